package com.jalsanix.generic.content.compose.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalsanix.generic.content.compose.DefaultGenericContentUIMapper
import com.jalsanix.generic.content.compose.GenericContentUIMapper
import com.jalsanix.generic.content.compose.presentation.ContentPageTracker
import com.jalsanix.generic.content.core.domain.FetchContentPage

/**
 * Builds any view model by reflection; the requested class must declare a constructor taking
 * exactly a String, a ContentPageTracker, a FetchContentPage and a GenericContentUIMapper, as
 * ContentPageViewModel does, else getDeclaredConstructor throws NoSuchMethodException.
 */
class ContentPageViewModelFactory(val pageId: String) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The view model is expected to take (pageId, tracker, fetchContentPage, mapper)
        val constructor = modelClass.getDeclaredConstructor(
            String::class.java,
            ContentPageTracker::class.java,
            FetchContentPage::class.java,
            GenericContentUIMapper::class.java
        )

        // Requires GenericContentFactory.setConfiguration to have run first; the tracker passed
        // here may be null. The sections are mapped by the default mapper.
        return constructor.newInstance(pageId, GenericContentFactory.tracker, GenericContentFactory.fetchContentPage, DefaultGenericContentUIMapper())
    }
}
