/*
 * Binds one bundle to the selection callback so it can serve as a no-argument click action.
 */
package nl.fennotec.app.dashboard.mobile.extradata

import nl.fennotec.app.presentation.dashboard.mobile.extradata.DataBundleUIModel as DataBundleUiModel
import kotlin.jvm.functions.Function0

class ItemSelectedAction(
    val onItemSelected: (DataBundleUiModel) -> Unit,
    val model: DataBundleUiModel,
) : Function0<Unit> {
    override fun invoke() {
        onItemSelected(model)
    }
}
