/*
 * Wraps an accordion section, its item and its MarkyMark renderer into a two-argument Compose
 * callback that draws that section.
 */
package nl.fennotec.app.generic.content.view

import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.jalsanix.generic.content.compose.presentation.model.GenericContentSectionUIModel
import com.jalsanix.markymark.MarkyMark

class AccordionSectionContent(
    private val item: GenericContentSectionUIModel.AccordionSectionUIModel,
    private val markyMark: MarkyMark<View>,
    private val changed: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        // Uses the changed flags given at construction with bit 0 set, so a stored 4 becomes 5
        // before updateChangedFlags. The incoming flags argument does not affect the call.
        AccordionSection(item, markyMark, composer, updateChangedFlags(changed or 1))
    }
}
