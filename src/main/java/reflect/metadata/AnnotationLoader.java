/*
 * Declares how annotations are loaded for each kind of declaration in Kotlin metadata: classes,
 * callables, value parameters, functions, properties, delegates, types, type parameters and enum
 * entries. Methods for members take a ProtoContainer for the owning declaration. The type and
 * type-parameter methods take a NameResolver instead, to read names from the proto directly.
 */
package reflect.metadata;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$EnumEntry;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Property;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Type;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$TypeParameter;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$ValueParameter;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotatedCallableKind;
import reflect.deserialization.NameResolver;

/**
 * An interface for loading annotations saved in Kotlin binaries.
 */
public interface AnnotationLoader<A> {
    /**
     * Returns a raw ArrayList rather than List<A>, so callers get no element type from the
     * signature and must cast.
     */
    ArrayList loadClassAnnotations(ProtoContainer.ClassContainer container);

    List<A> loadCallableAnnotations(ProtoContainer container,
                                    kotlin.reflect.jvm.internal.impl.protobuf.m_2 proto,
                                    AnnotatedCallableKind kind);

    /**
     * parameterIndex picks the parameter within callableProto, and kind tells which callable form
     * that proto is.
     */
    List<A> loadValueParameterAnnotations(ProtoContainer container,
                                          kotlin.reflect.jvm.internal.impl.protobuf.m_2 callableProto,
                                          AnnotatedCallableKind kind,
                                          int parameterIndex,
                                          ProtoBuf$ValueParameter proto);

    List<A> loadFunctionAnnotations(ProtoContainer container,
                                    kotlin.reflect.jvm.internal.impl.protobuf.m_2 proto,
                                    AnnotatedCallableKind kind);

    /**
     * Property and delegate annotations come from separate methods, so one property proto can be
     * queried for two distinct lists.
     */
    List<A> loadPropertyAnnotations(ProtoContainer container,
                                    ProtoBuf$Property proto);

    List<A> loadDelegateAnnotations(ProtoContainer container,
                                    ProtoBuf$Property proto);

    /**
     * Like the class variant, this returns a raw ArrayList, unlike the List<A> of the member
     * methods.
     */
    ArrayList loadTypeAnnotations(ProtoBuf$Type proto,
                                  NameResolver nameResolver);

    ArrayList loadTypeParameterAnnotations(ProtoBuf$TypeParameter proto,
                                           NameResolver nameResolver);

    List loadEnumEntryAnnotations(ProtoContainer.ClassContainer container,
                                  ProtoBuf$EnumEntry proto);
}
