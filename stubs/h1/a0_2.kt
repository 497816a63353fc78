// Stand-in for the obfuscated androidx.core.app.TaskStackBuilder (package h1): a holds the intents
// of the stack, d adds the next one, h starts them all, handing on to the real TaskStackBuilder.
package h1

import android.content.Context
import android.content.Intent
import androidx.core.app.TaskStackBuilder

class a0_2(private val context: Context) {
    @JvmField
    val a: ArrayList<Intent> = ArrayList()

    fun d(nextIntent: Intent): a0_2 {
        a.add(nextIntent)
        return this
    }

    fun h() {
        val builder = TaskStackBuilder.create(context)
        a.forEach { builder.addNextIntent(it) }
        builder.startActivities()
    }
}
