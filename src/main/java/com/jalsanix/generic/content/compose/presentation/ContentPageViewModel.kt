/*
 * Loads one content page by id, maps it to a UI model and exposes it with an error flag as
 * LiveData. The first read of page starts the load and tracks the screen. Quick-link clicks are
 * tracked, then forwarded as navigation events to a ContentPageNavigationListener.
 */
package com.jalsanix.generic.content.compose.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.event.EventHolder
import event.EventSource

import com.jalsanix.generic.content.compose.GenericContentUIMapper
import com.jalsanix.generic.content.compose.presentation.model.ContentPageUIModel
import com.jalsanix.generic.content.compose.presentation.model.QuickLinkUIModel
import com.jalsanix.generic.content.core.domain.FetchContentPage

import io.github.aakira.napier.Napier

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEmpty

open class ContentPageViewModel(
    private val pageId: String,
    private val tracker: ContentPageTracker?,
    private val fetchContentPage: FetchContentPage,
    private val mapper: GenericContentUIMapper,
) : ViewModel() {

    private val _navigation = EventHolder<ContentPageNavigationListener>()
    val navigation: EventSource<ContentPageNavigationListener> = _navigation

    private val _page = MutableLiveData<ContentPageUIModel>()

    /**
     * Starts false and is only ever set to true, never reset.
     */
    private val _error = MutableLiveData(false)

    /** Whether the page could not be shown: the content holds no page with this id, or reading it failed. */
    val error: LiveData<Boolean> = _error

    // Fetching and screen tracking start on first access of the page
    val page: LiveData<ContentPageUIModel> by lazy {
        // The lazy block runs once, so a repeated read of page neither refetches nor tracks again.
        startFetchContentPage()

        tracker?.trackScreen(pageId)

        _page
    }

    private fun startFetchContentPage() {
        viewModelScope.launch {
            fetchContentPage(pageId)
                .map(mapper::mapContentPage)
                .onEmpty { throw NoSuchElementException("No content page $pageId") }
                .catch { e ->
                    Napier.e("Failed to get content page $pageId", e)
                    // The catch sits above flowOn, so it runs on the IO dispatcher, where
                    // postValue is needed instead of setting value directly.
                    _error.postValue(true)
                }
                .flowOn(Dispatchers.IO)
                .collect(_page::postValue)
        }
    }

    fun onQuickLinkClicked(link: QuickLinkUIModel) {
        // With no tracker, the click still navigates.
        tracker?.trackQuickLink(link)

        _navigation.invokeWithValue { it.openQuickLink(link) }
    }
}
