// Stand-in for the Phrase over-the-air translations SDK (obfuscated `inject.a_2`, not served by any
// registry): the lazy resources initializer of PhraseContextWrapper. It hands the wrapper's base
// resources to the SDK's own AppCompatResourcesProvider.
package com.ixmevel.android.sdk.inject

import android.content.res.Resources
import app.ui.phrase.PhraseContextWrapper
import resources.ResourceSource

internal class a_2(private val wrapper: PhraseContextWrapper) : ResourceSource, () -> Resources {
    override val baseResources: Resources
        get() = PhraseContextWrapper.baseResources(wrapper)

    override fun invoke(): Resources = AppCompatResourcesProvider(this).invoke()
}
