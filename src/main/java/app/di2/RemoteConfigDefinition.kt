/*
 * Builds and returns the remote config instance for the "firebase" namespace after seeding it with
 * defaults. The bundled defaults XML is walked with a pull parser into a key-to-value map, which
 * is wrapped as a JSON ConfigSnapshot and stored in the defaults cache. A task built from settings
 * with a zero minimum fetch interval is then handed to the config executor. Parse and I/O errors
 * are only logged, so the instance is still returned with whatever entries were read before the
 * failure.
 */
package app.di2

import android.util.Log
import app.parsers.KeysetAdapter
import appcore.AppHandle
import com.google.firebase.concurrent.FirebaseExecutors
import configdata.ConfigSnapshot
import java.io.IOException
import nl.fennotec.app.AppMarker
import nl.fennotec.app.R
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import remoteconfig.ConfigComponent
import remoteconfig.ConfigSettings
import remoteconfig.RemoteConfigInit
import taskutil.ConfigRegistry

class RemoteConfigDefinition(val module: AppMarker) : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, params: ParametersHolder): Any {
    val remoteConfig = AppHandle.getDefault().getComponent(ConfigComponent::class.java).forNamespace("firebase")
    val context = remoteConfig.context
    // Holds the parsed defaults, and stays empty if the resources are missing or parsing fails
    // before the first complete entry.
    val forever: MutableMap<String, String> = HashMap()
    // Collects the key/value pairs of each <entry> in the bundled defaults XML
    try {
      val resources = context.resources
      if (resources == null) {
        Log.e(
          "FirebaseRemoteConfig",
          "Could not find the resources of the current context while trying to set defaults from an XML."
        )
      } else {
        val resourceParser = resources.getXml(R.xml.remote_config_defaults)
        var currentFlag: String? = null
        var currentKey: String? = null
        var currentValue: String? = null
        var eventType = resourceParser.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
          if (eventType == 2) {
            // Remembering the open tag name lets the text event that follows decide whether it is
            // a key or a value.
            currentFlag = resourceParser.name
          } else if (eventType == XmlPullParser.END_TAG) {
            if ("entry" == resourceParser.name) {
              if (currentKey != null && currentValue != null) {
                forever[currentKey] = currentValue
              } else {
                Log.w(
                  "FirebaseRemoteConfig",
                  "An entry in the defaults XML has an invalid key and/or value tag."
                )
              }
              // Clearing after each entry keeps a key or value from leaking into the next entry,
              // and an entry missing either tag adds nothing: key "a" with no value only logs a
              // warning.
              currentKey = null
              currentValue = null
            }
            // Reset on every end tag, so text that appears after a tag has closed is not taken as
            // a key or value.
            currentFlag = null
          } else if (eventType == XmlPullParser.TEXT && currentFlag != null) {
            when (currentFlag) {
              "key" -> currentKey = resourceParser.text
              "value" -> currentValue = resourceParser.text
              else -> Log.w(
                "FirebaseRemoteConfig",
                "Encountered an unexpected tag while parsing the defaults XML."
              )
            }
          }
          eventType = resourceParser.next()
        }
      }
    } catch (e: XmlPullParserException) {
      Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
    } catch (e: IOException) {
      Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
    }
    try {
      // The map becomes the snapshot's defaults JSON, and the other arrays, objects and the 0L
      // value are passed empty.
      val defaultConfigsJson = JSONObject(forever)
      val container = ConfigSnapshot(
        defaultConfigsJson,
        ConfigSnapshot.defaultFetchTime,
        JSONArray(),
        JSONObject(),
        0L,
        JSONArray()
      )
      remoteConfig.defaultsCache.put(container)
        .addSuccessListener(FirebaseExecutors.directExecutor(), KeysetAdapter())
    } catch (e: JSONException) {
      Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
      // When the JSON step fails, nothing is put in the defaults cache, and
      // ConfigRegistry.completed is called with null instead.
      ConfigRegistry.completed(null)
    }
    // A minimum fetch interval of 0 lets fetches run with no wait between them, and the init task
    // is submitted to the config's own executor without being awaited before returning.
    val config = ConfigSettings(ConfigSettings.Builder().apply { setMinimumFetchInterval(0L) })
    ConfigRegistry.callOn(remoteConfig.executor, RemoteConfigInit(remoteConfig, config))
    return remoteConfig
  }
}
