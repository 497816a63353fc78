/*
 * Builds the object serializer for ContactRoute under a SupportGraph.Contact serial name, with no
 * class annotations; decoding yields ContactRoute.INSTANCE.
 */
package nl.fennotec.app.support.navigation;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

public final class ContactRouteProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new ObjectSerializer<>("nl.fennotec.app.support.navigation.SupportGraph.Contact", ContactRoute.INSTANCE, new Annotation[0]);
    }
}
