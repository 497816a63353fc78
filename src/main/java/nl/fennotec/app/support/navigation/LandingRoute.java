/*
 * A singleton navigation destination for the landing screen, serializable with
 * kotlinx.serialization. Every LandingRoute compares equal to every other and all share one fixed
 * hash code, matching the single INSTANCE. toString gives "Landing". The serializer is built on
 * the first serializer() call by LandingRouteProvider; PUBLICATION mode lets racing threads each
 * run the provider, keeping the first result.
 */
package nl.fennotec.app.support.navigation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.LazyThreadSafetyMode;

@Serializable
public final class LandingRoute {
    public static final LandingRoute INSTANCE = new LandingRoute();
    public static final Lazy<KSerializer<Object>> serializersLazy;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LandingRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 2077685694;
    }

    public final KSerializer<LandingRoute> serializer() {
        return (KSerializer<LandingRoute>) (KSerializer) serializersLazy.getValue();
    }

    @Override
    public final String toString() {
        return "Landing";
    }

    static {
        Lazy<KSerializer<Object>> lazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LandingRouteProvider());
        serializersLazy = lazy;
    }
}
