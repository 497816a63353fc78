// Stand-in for FirebaseRemoteConfig (obfuscated `ze.f_2`; Firebase Remote Config is not served by
// any registry). There is no Remote Config backend: a fetch activates the in-app defaults that ship
// in res/xml/remote_config_defaults.xml (read as Firebase reads them: <entry><key/><value/></entry>),
// so every value answered is that default.
package ze

import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import flags.ExperimentFlags
import nl.fennotec.app.R
import org.xmlpull.v1.XmlPullParser

class f_2(context: Context, val namespace: String) : ExperimentFlags {
    private val defaults: Map<String, String> = readDefaults(context)

    @Volatile
    private var active: Map<String, String> = emptyMap()

    /** Status of the last fetch, as FirebaseRemoteConfigInfo.getLastFetchStatus() reports it. */
    @Volatile
    var lastFetchStatus: Int = LAST_FETCH_STATUS_NO_FETCH_YET
        private set

    /**
     * fetchAndActivate: completes with true when the fetched values were activated now, false when
     * they were already active.
     */
    @Synchronized
    fun a(): Task<Boolean> {
        val fetched = defaults
        val changed = active != fetched || lastFetchStatus != LAST_FETCH_STATUS_SUCCESS
        active = fetched
        lastFetchStatus = LAST_FETCH_STATUS_SUCCESS
        return Tasks.forResult(changed)
    }

    /** getString: the active value, else the default, else "" as Firebase answers a missing key. */
    fun f(key: String): String = active[key] ?: defaults[key] ?: DEFAULT_VALUE_FOR_STRING

    override fun getString(key: String): String = f(key)

    /**
     * getBoolean: the active value, else the default, that reads as a boolean ("1", "true", "t",
     * "yes", "y", "on" / "0", "false", "f", "no", "n", "off", "", any case), else false.
     */
    override fun getBoolean(key: String): Boolean =
        sequenceOf(active[key], defaults[key]).firstNotNullOfOrNull { value ->
            when {
                value == null -> null
                TRUE_REGEX.matches(value) -> true
                FALSE_REGEX.matches(value) -> false
                else -> null
            }
        } ?: DEFAULT_VALUE_FOR_BOOLEAN

    /** getLong: the active value, else the default, that parses as a Long, else 0. */
    override fun getLong(key: String): Long =
        sequenceOf(active[key], defaults[key]).firstNotNullOfOrNull { it?.toLongOrNull() }
            ?: DEFAULT_VALUE_FOR_LONG

    /** Without a backend a fetch is the fetch-and-activate of [a]. */
    override fun fetch(): Task<Boolean> = a()

    private fun readDefaults(context: Context): Map<String, String> {
        val values = HashMap<String, String>()
        try {
            val parser = context.resources.getXml(R.xml.remote_config_defaults)
            var tag: String? = null
            var key: String? = null
            var value: String? = null
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                when (event) {
                    XmlPullParser.START_TAG -> tag = parser.name
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = parser.text
                        "value" -> value = parser.text
                    }
                    XmlPullParser.END_TAG -> {
                        if (parser.name == "entry") {
                            if (key != null && value != null) values[key] = value
                            key = null
                            value = null
                        }
                        tag = null
                    }
                }
                event = parser.next()
            }
        } catch (e: Exception) {
            Log.e(TAG, "Could not read the Remote Config defaults XML", e)
        }
        return values
    }

    companion object {
        const val DEFAULT_VALUE_FOR_STRING = ""
        const val DEFAULT_VALUE_FOR_BOOLEAN = false
        const val DEFAULT_VALUE_FOR_LONG = 0L
        private val TRUE_REGEX = Regex("^(1|true|t|yes|y|on)$", RegexOption.IGNORE_CASE)
        private val FALSE_REGEX = Regex("^(0|false|f|no|n|off|)$", RegexOption.IGNORE_CASE)
        const val LAST_FETCH_STATUS_SUCCESS = -1
        const val LAST_FETCH_STATUS_NO_FETCH_YET = 0
        private const val TAG = "FirebaseRemoteConfig"
    }
}
