/*
 * Bundles what the content stack needs: the vault with its sync settings, the content page class
 * and its id key, plus overridable defaults for building a MarkyMark per activity, the Contentful
 * mapper and an optional tracker.
 */
package com.jalsanix.generic.content.compose.di

import android.app.Activity
import android.view.View
import com.contentful.vault.SyncConfig
import com.contentful.vault.Vault
import com.jalsanix.generic.content.compose.GlideImageLoader
import com.jalsanix.generic.content.compose.presentation.ContentPageTracker
import com.jalsanix.generic.content.core.data.ContentfulMapper
import com.jalsanix.generic.content.core.data.DefaultContentfulMapper
import com.jalsanix.generic.content.core.data.model.ContentfulContentPage
import com.jalsanix.markymark.MarkyMark
import com.jalsanix.markymarkandroid.MarkyMarkAndroid
import com.jalsanix.markymarkcontentful.ContentfulFlavor
import kotlin.reflect.KClass

data class GenericContentConfiguration(
    val vault: Vault,
    val syncConfig: SyncConfig,
    val contentfulContentPageClass: KClass<out ContentfulContentPage>,
    val contentfulContentPageIdKey: String,
    val markyMarkCreator: (Activity) -> MarkyMark<View> = ::createDefaultMarkyMark,
    val mapper: ContentfulMapper = DefaultContentfulMapper(),
    val tracker: ContentPageTracker? = null
) {
    companion object {
        /**
         * Default markyMarkCreator: the Contentful flavor with Glide image loading tied to the
         * given activity, and null for the two getMarkyMark parameters between them.
         */
        internal fun createDefaultMarkyMark(activity: Activity): MarkyMark<View> =
            MarkyMarkAndroid.getMarkyMark(
                activity,
                ContentfulFlavor(),
                null,
                null,
                GlideImageLoader(activity)
            )
    }
}
