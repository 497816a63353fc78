/*
 * Stores every argument of one DetailRow call and replays that call whenever it is invoked with a
 * Composer, so the row can be composed again with the same title, value, modifiers and colors.
 */
package nl.fennotec.app.more.contract

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class ContractInfoRow(
    val title: String,
    val value: String,
    val labelModifier: Modifier,
    val valueModifier: Modifier,
    val titleColor: Color,
    val valueColor: Color,
    val changed: Int,
    val defaults: Int
) : (Composer, Int) -> Unit {

    override fun invoke(
        it: Composer,
        p: Int
    ) {
        // The incoming Int is ignored; the stored changed flags go through a_2.o with their lowest
        // bit forced on by or 1.
        DetailRow(
            title,
            value,
            labelModifier,
            valueModifier,
            titleColor,
            valueColor,
            it,
            a_2.o(changed or 1),
            defaults
        )
    }
}
