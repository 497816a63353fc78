// Stand-in for the obfuscated name of the Phrase over-the-air translations SDK's `Phrase`
// composable (not served by any registry; its Compose part is in the tree) as the app's compiled
// Compose code calls it: with an explicit composer, changed flags and default mask.
package com.ixmevel.android.sdk

import androidx.compose.runtime.Composer

/** Phrase(contextWrapping, content) in lowered form; bit 1 of [defaults] leaves contextWrapping at its default. */
fun a(contextWrapping: Boolean, content: (Composer, Int) -> Unit, composer: Composer, changed: Int, defaults: Int) =
    PhraseComposeLowered.phrase(contextWrapping, content, composer, changed, defaults)
