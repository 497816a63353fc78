/*
 * Runs one of three captured actions picked by kind: 0 passes TariffSplit.Electricity to a
 * callback, 1 calls r() on a NavController and returns Unit, and any other kind calls i(true) on
 * the splash view model's isLoading and returns that result.
 */
package nl.fennotec.app.dashboard.energy.tariffs

import androidx.navigation.NavController
import nl.fennotec.app.presentation.dashboard.energy.tariffs.model.TariffSplit
import nl.fennotec.app.splash.SplashActivity

class EnergyTariffsClickLambda(val kind: Int, val captured: Any?) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> captured.let {
            it as (Any?) -> Unit
            it(TariffSplit.Electricity)
        }
        1 -> captured.let {
            it as NavController
            it.r()
            Unit
        }
        else -> captured.let {
            it as SplashActivity
            it.splashViewModel.value.isLoading.i(true)
        }
    }
}
