/*
 * Navigation route for one content page, serialized under a fixed MoreGraph name.
 */
package nl.fennotec.app.more.navigation

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("nl.fennotec.app.more.navigation.MoreGraph.ContentPage")
data class ContentPage2(
    val contentPageId: String,
    @Required val isModel: Boolean = false,
)
