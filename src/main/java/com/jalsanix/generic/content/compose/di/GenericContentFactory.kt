/*
 * Service locator holding one configuration and the repository built from it. setConfiguration
 * must run before any other member is read, since both fields are lateinit and throw
 * UninitializedPropertyAccessException otherwise. fetchContentPage and synchronizeContent build a
 * new use case on each read, all sharing that one repository.
 */
package com.jalsanix.generic.content.compose.di

import android.app.Activity
import android.view.View
import com.jalsanix.generic.content.compose.presentation.ContentPageTracker
import com.jalsanix.generic.content.core.data.ContentRepository
import com.jalsanix.generic.content.core.data.ContentfulContentRepository
import com.jalsanix.generic.content.core.data.GenericContentContentfulVault
import com.jalsanix.generic.content.core.domain.DefaultFetchContentPage
import com.jalsanix.generic.content.core.domain.DefaultSynchronizeContent
import com.jalsanix.generic.content.core.domain.FetchContentPage
import com.jalsanix.generic.content.core.domain.SynchronizeContent
import com.jalsanix.markymark.MarkyMark

object GenericContentFactory {

    private lateinit var configuration: GenericContentConfiguration
    private lateinit var contentRepository: ContentRepository

    /**
     * Calls the configured creator on each call, so every call gets a fresh MarkyMark, built by
     * the default creator when none was supplied.
     */
    fun createMarkyMark(activity: Activity): MarkyMark<View> = configuration.markyMarkCreator(activity)

    val fetchContentPage: FetchContentPage
        get() = DefaultFetchContentPage(contentRepository = contentRepository)

    val synchronizeContent: SynchronizeContent
        get() = DefaultSynchronizeContent(contentRepository = contentRepository)

    /**
     * Null unless a tracker was supplied in the configuration.
     */
    val tracker: ContentPageTracker?
        get() = configuration.tracker

    /**
     * Calling again replaces both the configuration and the repository; later reads of the use
     * cases then get the new repository.
     */
    fun setConfiguration(configuration: GenericContentConfiguration) {
        this.configuration = configuration
        contentRepository = ContentfulContentRepository(
            contentfulVault = GenericContentContentfulVault(
                vault = configuration.vault,
                syncConfig = configuration.syncConfig
            ),
            contentfulContentPageClass = configuration.contentfulContentPageClass,
            contentfulContentPageIdKey = configuration.contentfulContentPageIdKey,
            mapper = configuration.mapper
        )
    }
}
