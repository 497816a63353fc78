/*
 * Packages a toolbar scope and its text as a reusable composable lambda that draws ToolbarText.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.layout.p0_2
import androidx.compose.runtime.Composable

class ToolbarTextContent(
	private val toolbarScope: p0_2,
	private val text: String,
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		toolbarScope.ToolbarText(text)
	}


}
