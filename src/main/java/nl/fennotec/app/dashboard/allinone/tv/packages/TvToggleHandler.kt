/*
 * Turns the two-argument toggle callback into a one-argument function by fixing the item, so each
 * toggle value is forwarded together with that same item.
 */
package nl.fennotec.app.dashboard.allinone.tv.packages

import tv.packages.TvPackagesUIModel

internal class TvToggleHandler(
    private val onClickTvToggle: (Boolean, TvPackagesUIModel.Item) -> Unit,
    private val uiModel: TvPackagesUIModel.Item
) : Function1<Boolean, Unit> {
    override fun invoke(toggle: Boolean) {
        onClickTvToggle.invoke(toggle, uiModel)
    }
}
