/*
 * Single landing destination of the more section: serializer returns the value MoreRouteSupplier
 * with kind 0 produces, kept in serializerLazy under Kotlin's PUBLICATION mode, and all instances
 * compare equal and print as Landing.
 */
package nl.fennotec.app.more.navigation;

import kotlin.LazyThreadSafetyMode;

import ei.g_2;

import app.dashboard.actions.b_2;
import app.dashboard.actions.h;

@h
public final class LandingRoute {
    public static final LandingRoute INSTANCE = new LandingRoute();
    public static final g_2<b_2<Object>> serializerLazy = kotlin.a_2.a(LazyThreadSafetyMode.PUBLICATION, new MoreRouteSupplier(0));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LandingRoute)) {
            return false;
        }
        // Any instance of this class counts as equal.
        return true;
    }

    @Override
    public final int hashCode() {
        return -1557828836;
    }

    @Override
    public final String toString() {
        return "Landing";
    }

    public final b_2<LandingRoute> serializer() {
        // Unchecked cast to this route's serializer type.
        return (b_2) serializerLazy.getValue();
    }
}
