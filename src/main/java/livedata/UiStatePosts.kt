package livedata

import androidx.lifecycle.MutableLiveData
import uistate.UiState

/** Posts the error state: loading failed. */
fun MutableLiveData<UiState?>.postError() = postValue(UiState.Error)

/** Posts the loading state. */
fun MutableLiveData<UiState?>.postLoading() = postValue(UiState.Loading)
