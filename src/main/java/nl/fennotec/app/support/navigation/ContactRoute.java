/*
 * A singleton navigation destination for the contact screen, serializable with
 * kotlinx.serialization. Every ContactRoute compares equal to every other and all share one fixed
 * hash code, matching the single INSTANCE. toString gives "Contact". The serializer is built on
 * the first serializer() call by ContactRouteProvider; PUBLICATION mode lets racing threads each
 * run the provider, keeping the first result.
 */
package nl.fennotec.app.support.navigation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.LazyThreadSafetyMode;

@Serializable
public final class ContactRoute {
    public static final ContactRoute INSTANCE = new ContactRoute();
    public static final Lazy<KSerializer<Object>> serializersLazy;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ContactRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1213603385;
    }

    public final KSerializer<ContactRoute> serializer() {
        return (KSerializer<ContactRoute>) (KSerializer) serializersLazy.getValue();
    }

    @Override
    public final String toString() {
        return "Contact";
    }

    static {
        Lazy<KSerializer<Object>> lazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ContactRouteProvider());
        serializersLazy = lazy;
    }
}
