/*
 * Single destination for reporting a move: serializer gives the value ReportMoveRouteFactory
 * produces, kept in serializerLazy under Kotlin's PUBLICATION mode, and every instance equals
 * INSTANCE, has one fixed hash and prints as ReportMove.
 */
package nl.fennotec.app.more.navigation;

import kotlin.LazyThreadSafetyMode;

import ei.g_2;

import app.dashboard.actions.b_2;
import app.dashboard.actions.h;

@h
public final class ReportMoveRoute {
    public static final ReportMoveRoute INSTANCE = new ReportMoveRoute();
    public static final g_2<b_2<Object>> serializerLazy = kotlin.a_2.a(LazyThreadSafetyMode.PUBLICATION, new ReportMoveRouteFactory());

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReportMoveRoute)) {
            return false;
        }
        // Any instance of this class matches.
        return true;
    }

    @Override
    public final int hashCode() {
        return -1350385664;
    }

    @Override
    public final String toString() {
        return "ReportMove";
    }

    public final b_2<ReportMoveRoute> serializer() {
        // Unchecked cast to this route's serializer type.
        return (b_2) serializerLazy.getValue();
    }
}
