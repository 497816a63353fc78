package activityresult;

import com.google.firebase.abt.component.AbtRegistrar;

import components.ComponentContainer;
import components.ComponentFactory;

public final class AbtComponentFactory implements ComponentFactory {
    // Starts a builder holding the three given parts in order.
    public static StringBuilder newBuilder(String s, String s1, String s2) {
        // Example: newBuilder("x", "y", "z") holds "xyz" and can take further appends.
        return new StringBuilder(s).append(s1).append(s2);
    }

    @Override
    public Object create(ComponentContainer container) {
        return AbtRegistrar.a(container);
    }
}
