// Stand-in for FirebaseRemoteConfig (obfuscated `ze.f_2`; Firebase Remote Config is not served by
// any registry). Until a fetch it answers the in-app defaults that ship in
// res/xml/remote_config_defaults.xml (read as Firebase reads them: <entry><key/><value/></entry>).
// A fetch activates what the provider's Firebase project serves, which the stand-in reads from the
// data file stubs/server/remote_config.json (its "values": key to value), over those defaults. A
// test can set a value for its own run with setTestValue, which wins over both.
package ze

import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.JsonParser
import flags.ExperimentFlags
import nl.fennotec.app.R
import org.xmlpull.v1.XmlPullParser
import java.io.File
import java.util.concurrent.ConcurrentHashMap

class f_2(context: Context, val namespace: String) : ExperimentFlags {
    /**
     * Defaults load here, when the instance is built, unlike Firebase, where in-app defaults apply
     * only after setDefaultsAsync is called with the XML resource.
     */
    private val defaults: Map<String, String> = readDefaults(context)

    /**
     * Activated values live only in this field and are lost with the instance, unlike Firebase,
     * which keeps activated values on disk across app restarts.
     */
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
        val fetched = defaults + readServedValues()
        val changed = active != fetched || lastFetchStatus != LAST_FETCH_STATUS_SUCCESS
        active = fetched
        lastFetchStatus = LAST_FETCH_STATUS_SUCCESS
        // The task is already complete when returned, unlike Firebase, whose fetch runs in the
        // background and can fail, leaving a failure or throttled status. Here fetch() also
        // activates, while in Firebase fetch only downloads until activate() is called.
        return Tasks.forResult(changed)
    }

    /** getString: a test's value, else the active value, else the default, else "" as Firebase answers a missing key. */
    fun f(key: String): String = testValues[key] ?: active[key] ?: defaults[key] ?: DEFAULT_VALUE_FOR_STRING

    override fun getString(key: String): String = f(key)

    /**
     * getBoolean: a test's value, else the active value, else the default, that reads as a boolean ("1", "true", "t",
     * "yes", "y", "on" / "0", "false", "f", "no", "n", "off", "", any case), else false.
     */
    override fun getBoolean(key: String): Boolean =
        sequenceOf(testValues[key], active[key], defaults[key]).firstNotNullOfOrNull { value ->
            when {
                value == null -> null
                TRUE_REGEX.matches(value) -> true
                FALSE_REGEX.matches(value) -> false
                else -> null
            }
        } ?: DEFAULT_VALUE_FOR_BOOLEAN

    /** getLong: a test's value, else the active value, else the default, that parses as a Long, else 0. */
    override fun getLong(key: String): Long =
        sequenceOf(testValues[key], active[key], defaults[key]).firstNotNullOfOrNull { it?.toLongOrNull() }
            ?: DEFAULT_VALUE_FOR_LONG

    /** Without a backend a fetch is the fetch-and-activate of [a]. */
    override fun fetch(): Task<Boolean> = a()

    /**
     * The values the Firebase project serves: the data file named by the system property
     * [SERVED_VALUES_PROPERTY], else server/remote_config.json on the classpath, else
     * stubs/server/remote_config.json under the working directory. Without one, a fetch activates
     * the defaults alone, as a project that serves nothing would.
     */
    private fun readServedValues(): Map<String, String> {
        val text = try {
            val path = System.getProperty(SERVED_VALUES_PROPERTY)
            when {
                !path.isNullOrEmpty() -> File(path).readText()
                else -> f_2::class.java.classLoader?.getResourceAsStream(SERVED_VALUES_RESOURCE)
                    ?.use { it.readBytes().toString(Charsets.UTF_8) }
                    ?: File(SERVED_VALUES_FILE).takeIf { it.isFile }?.readText()
            }
        } catch (e: Exception) {
            Log.e(TAG, "Could not read the served Remote Config values", e)
            null
        } ?: return emptyMap()
        val values = JsonParser.parseString(text).asJsonObject.getAsJsonObject("values") ?: return emptyMap()
        return values.entrySet().associate { (key, value) -> key to value.asString }
    }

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
        /** System property naming the data file of served values (a test or the start command may set it). */
        const val SERVED_VALUES_PROPERTY = "fennotec.remoteConfig"
        private const val SERVED_VALUES_RESOURCE = "server/remote_config.json"
        private const val SERVED_VALUES_FILE = "stubs/server/remote_config.json"

        private val testValues = ConcurrentHashMap<String, String>()

        /**
         * For tests only: answers [value] for [key] in every namespace, over the served and default
         * values, until it is set again; null removes the test's value.
         */
        @JvmStatic
        fun setTestValue(key: String, value: String?) {
            if (value == null) testValues.remove(key) else testValues[key] = value
        }

        /** For tests only: removes every value set with [setTestValue]. */
        @JvmStatic
        fun clearTestValues() {
            testValues.clear()
        }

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
