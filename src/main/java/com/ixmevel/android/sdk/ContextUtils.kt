/*
 * Makes a Context resolve its resources through a1_2, either by swapping the resources field in
 * place or by wrapping it in WrappedContext. unwrapContext walks the base-context chain first, so
 * a context that is already handled is returned instead of being wrapped again.
 */
package com.ixmevel.android.sdk

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.widget.a1_2
import androidx.compose.foundation.text.input.internal.m_2
import app.ui.phrase.PhraseContextWrapper as WrappedContext
import java.util.WeakHashMap

internal object ContextUtils {
    lateinit var translationService: TranslationService
    internal var listener: Listener? = null
    private val contextCache = WeakHashMap<Context, Context>()
    private val otaBaseUrl: String = "https://ota.phraseapp.com"

    private const val timeoutMillis: Long = 700L

    /**
     * @return the first Context in the wrapper chain that is already wrapped or uses the custom Resources, or null
     */
    fun unwrapContext(context: Context): Context? {
        // The current context is checked before its base, so the outermost match in the chain
        // wins. A ContextWrapper with a null base ends the walk with null.
        return when {
            context is WrappedContext || context.resources is a1_2 -> context
            context is ContextWrapper -> {
                val baseContext = context.baseContext
                if (baseContext != null) {
                    unwrapContext(baseContext)
                } else {
                    null
                }
            }
            else -> null
        }
    }

    fun wrapContext(context: Context): Context {
        // Returning an existing match keeps repeated calls from stacking wrappers.
        unwrapContext(context)?.let { return it }

        // A plain Context gets its resources field replaced by reflection and is returned itself;
        // any exception leaves its resources unchanged.
        if (context !is ContextWrapper) {
            try {
                /* replaces the context's resources field with the custom Resources instance */
                val customResources = a1_2(context.resources)
                val contextImplClass = context.javaClass
                val mResourcesField = m_2.f(contextImplClass).apply { isAccessible = true }

                mResourcesField.set(context, customResources)
                mResourcesField.apply { isAccessible = false }
            } catch (e: Exception) {
                // the original resources stay in use
            }
            return context
        }

        return WrappedContext(context)
    }
}
