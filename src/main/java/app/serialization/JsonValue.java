/*
 * Root abstract type of the JSON value tree; its companion returns the JsonValueSerializer
 * singleton, the same serializer named in the class annotation.
 */
package app.serialization;

import app.dashboard.actions.Serializable;
import app.dashboard.actions.Serializer;

@Serializable(with = JsonValueSerializer.class)
public abstract class JsonValue {
    
    public static final JsonValueCompanion Companion = new JsonValueCompanion();
    
    public static final class JsonValueCompanion {
        public final Serializer<JsonValue> serializer() {
            return JsonValueSerializer.INSTANCE;
        }
    }
}
