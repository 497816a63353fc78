/*
 * Wraps createMarkyMark in an object so callers can create a view-producing MarkyMark from an
 * activity.
 */
package ui

import android.app.Activity
import android.view.View
import com.jalsanix.markymark.MarkyMark
import markdown.createMarkyMark

/** Creates the markdown renderer bound to an activity. */
object MarkyMarkFactory {
    fun create(activity: Activity): MarkyMark<View> = createMarkyMark(activity)
}
