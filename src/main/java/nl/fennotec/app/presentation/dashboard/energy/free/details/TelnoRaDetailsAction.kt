/*
 * Actions the details screen emits: open a URL, or show reasons content for a page id.
 */
package nl.fennotec.app.presentation.dashboard.energy.free.details

internal sealed interface TelnoRaDetailsAction {
  data class OpenUrl(val url: String) : TelnoRaDetailsAction

  data class ReasonsForTelnoRa(val pageId: String) : TelnoRaDetailsAction
}
