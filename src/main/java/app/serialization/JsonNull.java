/*
 * Shared null member of the JSON primitive hierarchy: its content is always the text "null", and
 * its serializer method returns the NullSerializer singleton named in the class annotation.
 */
package app.serialization;

import app.dashboard.actions.Serializable;
import app.dashboard.actions.Serializer;

@Serializable(with = NullSerializer.class)
public final class JsonNull extends JsonPrimitive {
    public static final JsonNull INSTANCE = new JsonNull();
    public static final String nullText;

    static {
        nullText = "null";
    }
    
    @Override
    public final String content() {
        return nullText;
    }
    
    public final Serializer<JsonNull> serializer() {
        return NullSerializer.INSTANCE;
    }
}
