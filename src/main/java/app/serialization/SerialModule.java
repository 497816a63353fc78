/*
 * Abstract holder for a JsonBuilder, a serializers module and a cache that each instance creates
 * for itself. DefaultSerialModule fills it with a new JsonBuilder and the default settings object,
 * and one such instance is kept in a static field.
 */
package app.serialization;

import app.serialization2.SerializersModule;
import app.serialization2.SettingsDefaults;

public abstract class SerialModule {
    public final JsonBuilder serializersModule;
    public final androidx.compose.ui.modifier.e_2 modifiers;
    public final kotlinx.serialization.json.internal.k_2 cache;

    public SerialModule(JsonBuilder builder, SerializersModule module) {
        this.serializersModule = builder;
        this.modifiers = module;
        // A new cache is created per instance, so two modules never share one through this
        // constructor.
        this.cache = new kotlinx.serialization.json.internal.k_2();
    }
    
    public static final class DefaultSerialModule extends SerialModule {
        public DefaultSerialModule() {
            super(new JsonBuilder(), SettingsDefaults.INSTANCE);
        }
    }
    
    /**
     * Created once, during static initialization of SerialModule.
     */
    public static final DefaultSerialModule defaultModule = new DefaultSerialModule();
}
