/*
 * Builds the object serializer for LandingRoute under a SupportGraph.Landing serial name, with no
 * class annotations; decoding yields LandingRoute.INSTANCE.
 */
package nl.fennotec.app.support.navigation;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

public final class LandingRouteProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new ObjectSerializer<>("nl.fennotec.app.support.navigation.SupportGraph.Landing", LandingRoute.INSTANCE, new Annotation[0]);
    }
}
