package app.melrero.model

/**
 * Usage values are whole numbers; every text field arrives ready to show, with units already
 * included.
 */
data class MelreRoItemUIModel(
    val actualUsageTillToday: Int,
    val estimatedUsageForToday: Int,
    val estimatedUsageForMelreRo: Int,
    val estimatedMelreRoAmountWithUnit: String,
    val melreRoDetailsBodyText: String,
    val usageLabel: String,
    val actualUsageAmountText: String,
    val melreRoUsageExplanationText: String,
) {
    // The names the price cap screen reads these by: the cap amount, highlighted in the summary.
    val name get() = estimatedMelreRoAmountWithUnit
    val summary get() = melreRoDetailsBodyText
    val explanation get() = melreRoUsageExplanationText
}
