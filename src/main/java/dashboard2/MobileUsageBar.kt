/*
 * Bundles the text and bar state for one usage bar; ignoreUsageData defaults to false.
 */
package dashboard2

import ui.text.UiText

data class MobileUsageBar(
    val name: UiText,
    val usageCurrent: UiText.Raw,
    val usageLimit: UiText.Combined,
    val bar: UsageState,
    val caption: UiText?,
    val ignoreUsageData: Boolean = false
)
