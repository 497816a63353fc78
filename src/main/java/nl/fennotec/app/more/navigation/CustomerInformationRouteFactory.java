/*
 * Builds CustomerInformationRoute's serializer value: a q1_2 holding the qualified
 * MoreGraph.CustomerInformation name, the route instance and no annotations.
 */
package nl.fennotec.app.more.navigation;

import java.lang.annotation.Annotation;

import ol.q1_2;

public final class CustomerInformationRouteFactory implements oi.a_2 {
    @Override
    public final Object invoke() {
        return new q1_2<>("nl.fennotec.app.more.navigation.MoreGraph.CustomerInformation", CustomerInformationRoute.INSTANCE, new Annotation[0]);
    }
}
