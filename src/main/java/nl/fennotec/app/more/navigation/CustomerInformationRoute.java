/*
 * Single navigation destination for customer information: serializer returns the value
 * CustomerInformationRouteFactory produces, held in serializerLazy under Kotlin's PUBLICATION
 * mode, while equals, hashCode and toString make every instance behave alike.
 */
package nl.fennotec.app.more.navigation;

import kotlin.LazyThreadSafetyMode;

import ei.g_2;

import app.dashboard.actions.b_2;
import app.dashboard.actions.h;

@h
public final class CustomerInformationRoute {
    public static final CustomerInformationRoute INSTANCE = new CustomerInformationRoute();
    public static final g_2<b_2<Object>> serializerLazy = kotlin.a_2.a(LazyThreadSafetyMode.PUBLICATION, new CustomerInformationRouteFactory());

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomerInformationRoute)) {
            return false;
        }
        // Any instance matches, so a second one still equals INSTANCE.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1554348019;
    }

    @Override
    public final String toString() {
        return "CustomerInformation";
    }

    public final b_2<CustomerInformationRoute> serializer() {
        // Unchecked cast of the stored value to this route's serializer type.
        return (b_2) serializerLazy.getValue();
    }
}
