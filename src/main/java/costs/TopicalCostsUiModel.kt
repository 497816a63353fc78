package costs

import app.dashboard.graph.CostsGraphUIModel
import org.joda.time.LocalDate

/** The dashboard's graph of the costs of the last days, up to [date]. */
data class TopicalCostsUiModel(
    val date: LocalDate,
    val graph: CostsGraphUIModel,
)
