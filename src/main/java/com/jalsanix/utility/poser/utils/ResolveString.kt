package com.jalsanix.utility.poser.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import ui.text.UiText

/** [text] as a String: [resolve] under the name the personal advice screen calls it by. */
@Composable
@ReadOnlyComposable
fun resolveString(text: UiText): String = resolve(text)
