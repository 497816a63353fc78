/*
 * Dispatches on `$id`: 0 reports GasUsage to a callback, 1 passes a BuyExtraDataArg built from the
 * activity intent to a_2.p, and other ids start fetchInsight and then return r1_2.c of stateFlow.
 */
package nl.fennotec.app.dashboard.energy.insight

import androidx.compose.runtime.r1_2
import nl.fennotec.app.dashboard.mobile.extradata.BuyExtraDataActivity
import nl.fennotec.app.presentation.dashboard.energy.free.details.TelnoRaDetailsViewModel
import nl.fennotec.app.presentation.dashboard.energy.model.insight.EnergyInsightType
import nl.fennotec.app.presentation.dashboard.mobile.extradata.BuyExtraDataArg
import p9.a_2

// Runs one of several actions, selected by id, on the captured object.
class ExtraDataActions(
  public val `$id`: Int,
  public val `$this`: Any?,
) : () -> Any {
  public override operator fun invoke(): Any {
    when (`$id`) {
        // There is no return here, so id 0 falls through to the final return Unit.
        0 -> (`$this` as (EnergyInsightType) -> Unit).invoke(EnergyInsightType.GasUsage)
        // A missing ExtraDataDaysLeft extra gives 0, and a null intent makes the safe call pass
        // null.
        1 -> return a_2.p(BuyExtraDataArg((`$this` as
            BuyExtraDataActivity).getIntent()?.getIntExtra("ExtraDataDaysLeft", 0)))
        else -> {
            (`$this` as TelnoRaDetailsViewModel).fetchInsight()
            return r1_2.c(`$this`.stateFlow)
        }
    }
    return Unit
  }
}
