/*
 * Follows the landing page's news and keeps the first item's title in LiveData for several
 * screens. load starts a single collection, onResume repeats load, and refresh cancels the
 * collection and starts it again.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import news.NewsRepository
import timber.log.Timber

/**
 * The news message shown on the splash, landing and dashboard screens: the title of the first news
 * item published for the app's landing page. It keeps following the news source once loaded.
 */
class PlaybackSessionViewModel(
    private val newsSource: NewsRepository,
) : ViewModel() {
    private val mutableNews = MutableLiveData<String?>()

    /** The current news message, null while there is none. */
    val news: LiveData<String?> = mutableNews

    /** The same message, for the data-bound news layout. */
    val text: LiveData<String?> = mutableNews

    private var observeJob: Job? = null

    /** Starts following the news unless it is followed already. */
    fun load() {
        // An active job means the news is already followed, so repeated onResume calls start no
        // second collector.
        if (observeJob?.isActive == true) return
        // viewModelScope collects on the main dispatcher, where setting a LiveData value is
        // allowed, and cancels the job when the view model is cleared.
        observeJob = viewModelScope.launch {
            // catch logs an upstream failure and ends the flow, so the job completes and the next
            // load starts over; an empty list sets null.
            newsSource.observeNews(NEWS_PAGE_ID)
                .catch { Timber.w(it, "Failed to load news") }
                .collect { items -> mutableNews.value = items.firstOrNull()?.title }
        }
    }

    /** Follows the news again from a fresh query. */
    fun refresh() {
        // Cancelling makes the job inactive, so the load below starts a fresh query instead of
        // returning early.
        observeJob?.cancel()
        observeJob = null
        load()
    }

    fun onResume() = load()

    private companion object {
        // The page id passed to observeNews.
        const val NEWS_PAGE_ID = "landing"
    }
}
