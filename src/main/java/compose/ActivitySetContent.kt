package compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable

/**
 * The name some activities use for [setActivityContent]: sets [content] as the activity's root
 * composable.
 */
fun ComponentActivity.setContent(content: @Composable () -> Unit) = setActivityContent(content)
