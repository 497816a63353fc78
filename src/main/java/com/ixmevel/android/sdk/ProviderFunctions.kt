package com.ixmevel.android.sdk

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * CompositionLocal holding the wrapped Context provided by [Phrase].
 */
public val LocalPhraseContext: ProvidableCompositionLocal<Context> = staticCompositionLocalOf { error("CompositionLocal LocalPhrase not present") }
