/*
 * When the banner is shown, calls markBannerShown on the holder's source in viewModelScope,
 * passing Timber's error logger to launchCatching to handle failures.
 */
package nl.fennotec.app.presentation.dashboard.energy.free.banner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalsanix.utility.utils.android.extensions.launchCatching
import nl.fennotec.app.domain.product.energy.EnergyContractHolder
import timber.log.Timber

class TelnoRaBannerViewModel(
    private val telnoRaUseCase: EnergyContractHolder
) : ViewModel() {

    fun onBannerShown() {
        viewModelScope.launchCatching(Timber::e) {
            telnoRaUseCase.source.markBannerShown()
        }
    }
}
