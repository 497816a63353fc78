/*
 * Single settings destination: serializer returns the value SettingsRouteFactory produces, kept in
 * serializerLazy under Kotlin's PUBLICATION mode, while all instances compare equal, share a fixed
 * hash and print as Settings.
 */
package nl.fennotec.app.more.navigation;

import kotlin.LazyThreadSafetyMode;

import ei.g_2;

import app.dashboard.actions.b_2;
import app.dashboard.actions.h;

@h
public final class SettingsRoute {
    public static final SettingsRoute INSTANCE = new SettingsRoute();
    public static final g_2<b_2<Object>> serializerLazy = kotlin.a_2.a(LazyThreadSafetyMode.PUBLICATION, new SettingsRouteFactory());

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingsRoute)) {
            return false;
        }
        // Any instance of this class matches.
        return true;
    }

    @Override
    public final int hashCode() {
        return 2003282878;
    }

    @Override
    public final String toString() {
        return "Settings";
    }

    public final b_2<SettingsRoute> serializer() {
        // Unchecked cast to this route's serializer type.
        return (b_2) serializerLazy.getValue();
    }
}
