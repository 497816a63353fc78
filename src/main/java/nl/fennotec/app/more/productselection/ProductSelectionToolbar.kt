package nl.fennotec.app.more.productselection

import androidx.compose.runtime.Composable
import nl.fennotec.app.generic.compose.composable.Toolbar as TitleBar

/**
 * The screen's title bar; its back button calls [onBack]. (The shared package's two-argument
 * Toolbar is the customer information's, whose button closes.)
 */
@Composable
fun Toolbar(title: String, onBack: () -> Unit) = TitleBar(text = title, onBackClick = onBack)
