package app.content.ui

import com.jalsanix.generic.content.compose.presentation.ContentPageTracker
import com.jalsanix.generic.content.compose.presentation.ContentPageViewModel
import com.jalsanix.generic.content.core.domain.FetchContentPage

/**
 * The app's content page view model: the shared one, mapping the app's own sections (licenses,
 * wide image, news, banks) through [GenericContentSectionMapper].
 */
class BankSelectionViewModel(
    pageId: String,
    tracker: ContentPageTracker?,
    fetchContentPage: FetchContentPage,
) : ContentPageViewModel(pageId, tracker, fetchContentPage, GenericContentSectionMapper)
