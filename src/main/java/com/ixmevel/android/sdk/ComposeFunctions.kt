package com.ixmevel.android.sdk

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.platform.LocalContext

/**
 * A wrapper that sets up both the Context when needed and the Phrase Context
 *
 * It allows for optionally disabling context wrapping.
 *
 * Be sure to wrap all of your content in this.
 *
 * @param [contextWrapping] allows for disabling of Context wrapping. When disabled, the wrapped Context is only
 * provided as [LocalPhraseContext] and not as [LocalContext].
 */
@Composable
public fun Phrase(
    contextWrapping: Boolean = true, // allow for disabling of Context wrapping
    content: @Composable () -> Unit,
) {
    // Returns the existing wrapper if the chain already has one, so nesting Phrase does not wrap
    // twice.
    val context = ContextUtils.wrapContext(LocalContext.current)

    // LocalPhraseContext is always provided; reading it outside Phrase throws the error from its
    // default factory.
    val providers = mutableListOf<ProvidedValue<*>>(LocalPhraseContext provides context)
    // Only when enabled does the wrapped Context also replace LocalContext for the content.
    if (contextWrapping) { providers.add(LocalContext provides context) }

    CompositionLocalProvider(*providers.toTypedArray(), content = content)
}
