package renewal

/**
 * One row of a renewal cost overview: a label ([key]) with its amount ([value]) and an optional
 * caption under the label.
 */
data class RenewalRow(
    val key: String,
    val value: String,
    val keyCaption: String?,
)
