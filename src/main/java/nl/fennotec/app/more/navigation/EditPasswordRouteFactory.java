/*
 * Produces EditPasswordRoute's serializer value: a q1_2 with the qualified MoreGraph.EditPassword
 * name, the route instance and no annotations.
 */
package nl.fennotec.app.more.navigation;

import java.lang.annotation.Annotation;

import ol.q1_2;

public final class EditPasswordRouteFactory implements oi.a_2 {
    @Override
    public final Object invoke() {
        return new q1_2<>("nl.fennotec.app.more.navigation.MoreGraph.EditPassword", EditPasswordRoute.INSTANCE, new Annotation[0]);
    }
}
