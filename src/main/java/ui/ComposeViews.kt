package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import compose.createComposeView

/** A [ComposeView] for this fragment showing [content]; the same as [createComposeView]. */
fun Fragment.composeView(content: @Composable () -> Unit): ComposeView = createComposeView(content)
