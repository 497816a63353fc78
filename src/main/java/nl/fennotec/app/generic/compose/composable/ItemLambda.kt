/*
 * One class serves two targets, chosen by the constructor that built it. The label and MarkyMark
 * constructor sets cond to 0 and leads to markdownItem. The support-contact constructor sets cond
 * to 1 and leads to supportContactContent. The shared model and extra fields hold the differently
 * typed values, and invoke casts them back according to cond.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.jalsanix.markymark.MarkyMark
import nl.fennotec.app.support.contact.supportContactContent
import uimodel.SupportContactUiModel

class ItemLambda : Function2<Composer, Int, Unit> {
    /**
     * Set to 0 or 1 by the constructors; invoke sends every value other than 0 to the else branch.
     */
    val cond: Int

    val model: Any

    val modifier: Modifier

    val extra: Any

    val changed: Int

    val changed1: Int

    constructor(label: String, modifier: Modifier, markyMark: MarkyMark<*>, changed: Int, changed1: Int) {
        this.cond = 0
        this.model = label
        this.modifier = modifier
        this.extra = markyMark
        this.changed = changed
        this.changed1 = changed1
    }

    constructor(uiModel: SupportContactUiModel, onClickStartChat: () -> Unit, modifier: Modifier, changed: Int, changed1: Int) {
        this.cond = 1
        this.model = uiModel
        this.extra = onClickStartChat
        this.modifier = modifier
        this.changed = changed
        this.changed1 = changed1
    }

    operator override fun invoke(p1: Composer, p2: Int) {
        when (this.cond) {
            // These casts hold because cond 0 is only ever set together with a String model and a
            // MarkyMark extra.
            0 -> markdownItem(model as String, modifier, extra as MarkyMark<*>, p1, updateChangedFlags(changed or 0x1), changed1)

            else -> supportContactContent(model as SupportContactUiModel, extra as () -> Unit, modifier, p1, updateChangedFlags(changed or 0x1), changed1)
        }
    }
}
