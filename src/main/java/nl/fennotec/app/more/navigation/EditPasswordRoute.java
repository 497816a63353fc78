/*
 * Single navigation destination for editing the password: serializer hands back the value
 * EditPasswordRouteFactory produces, kept in serializerLazy under Kotlin's PUBLICATION mode, and
 * every instance is equal, shares one hash and prints as EditPassword.
 */
package nl.fennotec.app.more.navigation;

import kotlin.LazyThreadSafetyMode;

import ei.g_2;

import app.dashboard.actions.b_2;
import app.dashboard.actions.h;

@h
public final class EditPasswordRoute {
    public static final EditPasswordRoute INSTANCE = new EditPasswordRoute();
    public static final g_2<b_2<Object>> serializerLazy = kotlin.a_2.a(LazyThreadSafetyMode.PUBLICATION, new EditPasswordRouteFactory());

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditPasswordRoute)) {
            return false;
        }
        // Any instance of this class matches INSTANCE.
        return true;
    }

    @Override
    public final int hashCode() {
        return -1605399328;
    }

    @Override
    public final String toString() {
        return "EditPassword";
    }

    public final b_2<EditPasswordRoute> serializer() {
        // Unchecked cast to this route's serializer type.
        return (b_2) serializerLazy.getValue();
    }
}
