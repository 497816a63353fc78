/*
 * Groups a deeplink's token, encoded email and destination as one Serializable value.
 */
package nl.fennotec.app.presentation.deeplink

import java.io.Serializable

data class DeeplinkArgs(
    val token: String,
    val encodedEmail: String,
    val deeplinkDestination: DeeplinkDestination
) : Serializable
