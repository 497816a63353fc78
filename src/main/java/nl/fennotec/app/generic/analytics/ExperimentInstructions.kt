package nl.fennotec.app.generic.analytics

/**
 * The parameters of an experiment event: [mapper] applied to the instruction group and key, or
 * null when either is blank, as there is then no instruction to report.
 */
fun getExperimentInstructionMap(
    instructionGroup: String,
    instructionKey: String,
    mapper: (String, String) -> Map<String, String>,
): Map<String, String>? =
    if (instructionGroup.isBlank() || instructionKey.isBlank()) null else mapper(instructionGroup, instructionKey)
