/*
 * Singleton exposing a Gson instance that Koin resolves lazily on first access.
 */
package nl.fennotec.app.data.contentful.model.faq

import com.google.gson.Gson
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object ContentfulFaqOverviewSectionMapper: KoinComponent {

    val gson: Gson by inject()
}
