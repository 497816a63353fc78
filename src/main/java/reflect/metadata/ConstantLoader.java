/*
 * Extends annotation loading with constants of type C, read for a property or for its delegate.
 */
package reflect.metadata;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Property;
import reflect.types.KotlinType;

/**
 * Loads property constants in addition to annotations.
 */
public interface ConstantLoader<A, C> extends AnnotationLoader<A> {
    /**
     * Both constant methods take the property's expected KotlinType along with its container and
     * proto.
     */
    C loadPropertyConstant(ProtoContainer container,
                           ProtoBuf$Property proto,
                           KotlinType expectedType);

    C loadDelegateConstant(ProtoContainer container,
                           ProtoBuf$Property proto,
                           KotlinType expectedType);
}
