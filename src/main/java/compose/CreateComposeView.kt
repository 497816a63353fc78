package compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

/** [Fragment.createComposeView] with the fragment as first argument, as the personal advice fragment calls it. */
fun createComposeView(fragment: Fragment, content: @Composable () -> Unit): ComposeView = fragment.createComposeView(content)
