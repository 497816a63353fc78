package com.jalsanix.generic.content.compose.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalsanix.generic.content.compose.presentation.ContentPageTracker
import com.jalsanix.generic.content.core.domain.FetchContentPage

/**
 * Builds any view model by reflection; the requested class must declare a constructor taking
 * exactly a ContentPageTracker, a FetchContentPage and a String, else getDeclaredConstructor
 * throws NoSuchMethodException.
 */
class ContentPageViewModelFactory(val pageId: String) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The view model is expected to take (tracker, fetchContentPage, pageId)
        val constructor = modelClass.getDeclaredConstructor(
            ContentPageTracker::class.java,
            FetchContentPage::class.java,
            String::class.java
        )

        // Requires GenericContentFactory.setConfiguration to have run first; the tracker passed
        // here may be null.
        return constructor.newInstance(GenericContentFactory.tracker, GenericContentFactory.fetchContentPage, pageId)
    }
}
