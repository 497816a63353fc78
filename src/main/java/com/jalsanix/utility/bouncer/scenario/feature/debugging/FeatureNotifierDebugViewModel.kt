/*
 * Holds the version list the debug screen observes and turns each selection into an emission on a
 * shared flow. The emission is launched in viewModelScope, so it is cancelled when the view model
 * is cleared.
 */
package com.jalsanix.utility.bouncer.scenario.feature.debugging

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalsanix.utility.bouncer.scenario.feature.debugging.model.VersionUIModel
import com.jalsanix.utility.utils.android.extensions.launchSafely
import kotlinx.coroutines.flow.MutableSharedFlow
import logging.Logger

class FeatureNotifierDebugViewModel : ViewModel() {

    val versions = MutableLiveData<List<VersionUIModel>>()

    private val selectedVersion = MutableSharedFlow<VersionUIModel>()

    private fun handleError(t: Throwable) {
        Logger.error(t)
    }

    fun onVersionSelected(uiModel: VersionUIModel) {
        // handleError is handed to launchSafely together with the block, and handleError logs any
        // throwable it receives.
        viewModelScope.launchSafely(::handleError) {
            selectedVersion.emit(uiModel)
        }
    }

}
