/*
 * Supplies the morning, afternoon and evening greeting texts by resolving string resources through
 * the held Android Context on every call, so each result follows that Context's configuration.
 */
package app.greeting

import android.content.Context
import nl.fennotec.app.R
import app.domain.greeting.GreetingProvider

class AndroidGreetingProvider(val context: Context) : GreetingProvider {

    override fun getMorningGreeting(): String =
        context.getString(R.string.dashboard_navigation_greeting_morning)

    override fun getAfternoonGreeting(): String =
        context.getString(R.string.dashboard_navigation_greeting_after_noon)

    override fun getEveningGreeting(): String =
        context.getString(R.string.dashboard_navigation_greeting_evening)
}
