// Stand-in for an obfuscated class the app's minifier placed in androidx.compose.foundation.lazy:
// the Lorrovia SDK's reading of a default event's stored modules (the "modules" column's JSON
// array), which the percentage update rewrites.
package androidx.compose.foundation.lazy;

import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.Module;

import java.util.List;

import org.json.JSONArray;

public final class s_2 {
    private s_2() {
    }

    /** The stored modules, in stored order; a targeting module comes back as a TargetingModule. */
    public static List<Module> g(JSONArray modules) {
        return Module.Companion.fromJson(modules);
    }
}
