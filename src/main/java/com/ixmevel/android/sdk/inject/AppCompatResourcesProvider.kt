/*
 * Returns the source's base resources as an a1_2, reusing them if they already are one, otherwise
 * building a new one.
 */
package com.ixmevel.android.sdk.inject

import androidx.appcompat.widget.a1_2
import resources.ResourceSource

class AppCompatResourcesProvider(private val resourceSource: ResourceSource) :
    Function0<Any?> {
            override fun invoke() = resourceSource.baseResources.let { resources ->
        resources as? a1_2 ?: a1_2(resources)
    }
}
