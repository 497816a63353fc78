package renewal

/**
 * A group of rows in a renewal section, with an optional header, a summary row after the rows
 * and a footer text at the end.
 */
data class RenewalSubsection(
    val title: String?,
    val rows: List<RenewalRow>,
    val summary: RenewalRow?,
    val footer: String?,
)
