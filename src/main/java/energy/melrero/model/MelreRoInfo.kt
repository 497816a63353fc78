package energy.melrero.model

import json.JsonKey
import org.joda.time.LocalDate

/**
 * A null connections list is kept as is and must be handled before it is passed to
 * MelreRoAggregator.
 */
data class MelreRoInfo (
    @JsonKey("connections")val connections: List<Connection>?,
    @JsonKey("contractId") val contractId: Int,
    @JsonKey("state") val state: String?,
    @JsonKey("endDate") val endDate: LocalDate,
    @JsonKey("lastActualUsageDate") val lastActualUsageDate: LocalDate?,
    @JsonKey("startDate") val startDate: LocalDate
)
