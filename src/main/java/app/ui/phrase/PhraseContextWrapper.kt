package app.ui.phrase

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources

/**
 * Context wrapper that serves lazily created resources instead of the base ones.
 */
internal class PhraseContextWrapper(base: Context) : ContextWrapper(base) {

    /**
     * Built on first use, not in the constructor. Every later getResources call returns this same
     * instance.
     */
    private val wrappedResources: Resources by lazy(com.ixmevel.android.sdk.inject.a_2(this))

    override fun getResources(): Resources = wrappedResources

    private fun superResources(): Resources = super.getResources()

    /**
     * super.getResources() cannot be reached from outside the class, so it is exposed here.
     */
    companion object {
        // Lets the resources initializer reach the base resources.
        @JvmStatic
        fun baseResources(wrapper: PhraseContextWrapper): Resources = wrapper.superResources()
    }
}
