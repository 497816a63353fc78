/*
 * Binds one quick link to a click callback, so a parameterless click handler can report which link
 * was tapped.
 */
package nl.fennotec.app.generic.content.view

import com.jalsanix.generic.content.compose.presentation.model.QuickLinkUIModel

class QuickLinkClickAction(
  private val onQuickLinkClick: (QuickLinkUIModel) -> Unit,
  private val link: QuickLinkUIModel,
) : () -> Unit {
  override fun invoke() {
    // Passes the stored link to the callback each time the action runs.
    onQuickLinkClick.invoke(link)
  }
}
