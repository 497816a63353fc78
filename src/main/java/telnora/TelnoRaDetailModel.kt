package telnora

import ui.text.UiText

/** One cell of the free-energy countdown: its value (such as "07") and its unit label. */
data class TelnoRaDetailModel(
    val label: UiText,
    val value: String,
)
