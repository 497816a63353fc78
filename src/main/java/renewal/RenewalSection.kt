package renewal

/** A section of a renewal cost overview: an optional header above its subsections. */
data class RenewalSection(
    val title: String?,
    val subsections: List<RenewalSubsection>,
)
