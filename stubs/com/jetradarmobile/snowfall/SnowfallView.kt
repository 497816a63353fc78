// Stand-in for the snowfall view of the jetradarmobile android-snowfall library (not served by any
// registry): the splash layout holds it and the app only shows or hides it, so it is a plain view.
package com.jetradarmobile.snowfall

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * A plain view that draws nothing, unlike the library's SnowfallView, which animates falling
 * snowflakes.
 */
class SnowfallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs)
