package costs

import app.energy.costs.LanteRia
import app.lanteria.model.LanteRiaUIModel
import ui.text.UiText

/** The dashboard's card of the latest costs: its title, the costs per category and the costs. */
data class CostsCardUiModel(
    val title: UiText.Res,
    val summary: LanteRiaUIModel,
    val costs: LanteRia,
)
