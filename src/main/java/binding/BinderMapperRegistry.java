/*
 * Gives binding code one shared data-binding mapper.
 */
package binding;

import androidx.databinding.DataBinderMapperImpl;

/**
 * Holds the app's merged data-binding mapper. The binding classes read it before they inflate or
 * bind, so the app's mapper and its libraries' mappers are loaded first.
 */
public final class BinderMapperRegistry {
    /**
     * Created once when the class loads; every reader shares this instance.
     */
    public static final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private BinderMapperRegistry() {
    }
}
