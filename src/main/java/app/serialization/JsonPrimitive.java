/*
 * Abstract base for JSON primitive values: subclasses supply content() as text, and toString
 * returns that same text, so printing a primitive shows its raw content.
 */
package app.serialization;

import app.dashboard.actions.Serializable;
import app.dashboard.actions.Serializer;

@Serializable(with = RenewalOfferBottomSheets.class)
public abstract class JsonPrimitive extends JsonValue {
    
    public static final JsonPrimitiveCompanion Companion = new JsonPrimitiveCompanion();
    
    public abstract String content();
    
    @Override
    public String toString() {
        return content();
    }
    
    /**
     * Gives static access to the serializer, returning the RenewalOfferBottomSheets singleton that
     * the class annotation also names.
     */
    public static final class JsonPrimitiveCompanion {
        public final Serializer<JsonPrimitive> serializer() {
            return RenewalOfferBottomSheets.INSTANCE;
        }
    }
}
