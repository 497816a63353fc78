// Stand-in for the Phrase over-the-air translations SDK's wrapping activity delegate (obfuscated
// `g.z_2`; not served by any registry). Phrase would wrap the activity's AppCompatDelegate so its
// resources come from over-the-air translations; there are none, so the activity keeps the
// AppCompatDelegate it has.
package g

import android.app.Activity
import androidx.appcompat.app.AppCompatDelegate

fun z_2(superDelegate: AppCompatDelegate, activity: Activity, repository: Any?): b0_2 = superDelegate
