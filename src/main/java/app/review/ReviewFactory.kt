/*
 * Lazy initializer whose result depends on kind. A kind of 0 builds a PromptFlow for a
 * PromptPresenter, and 1 wraps a VoipPackagesActivity in a holder. Any other kind calls target as
 * a TariffSplit callback with GasPostSix and returns Unit. target must have the type that kind
 * expects, or the cast throws ClassCastException.
 */
package app.review

import f6.PromptFlow
import h6.ReviewManager
import nl.fennotec.app.dashboard.allinone.voip.VoipPackagesActivityHolder
import nl.fennotec.app.dashboard.allinone.voip.packages.VoipPackagesActivity
import nl.fennotec.app.presentation.dashboard.energy.tariffs.model.TariffSplit

class ReviewFactory(val kind:Int, val target:Any):() -> Any {
    override fun invoke(): Any {
        when(kind){
            0-> {
                val presenter = target as PromptPresenter
                // Reads the shared manager under the class lock and fails fast if it was never
                // created.
                val manager = synchronized(ReviewManager::class.java) {
                    ReviewManager.sharedInstance
                        ?: throw IllegalStateException("You must call initSharedInstance before calling getSharedInstance.")
                }
                return PromptFlow(manager, presenter)
            }
            1-> return VoipPackagesActivityHolder(target as VoipPackagesActivity)
            else->{
                @Suppress("UNCHECKED_CAST")
                val onTariffLegendClick=target as (TariffSplit) -> Unit
                onTariffLegendClick(TariffSplit.GasPostSix)
                return Unit
            }
        }
    }
}
