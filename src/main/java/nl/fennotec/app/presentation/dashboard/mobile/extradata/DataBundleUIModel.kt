/*
 * Holds one bundle row's id, size text, price text and selection state.
 */
package nl.fennotec.app.presentation.dashboard.mobile.extradata

import ui.text.UiText

data class DataBundleUIModel(
    val id: Int,
    val sizeInMB: UiText,
    val price: UiText,
    val isSelected: Boolean,
)
