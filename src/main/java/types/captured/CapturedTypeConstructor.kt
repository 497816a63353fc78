/*
 * Type constructor for a captured type projection. It has no parameters, is not denotable, has no
 * declaration descriptor, and takes its built-ins from the projected type.
 */
package types.captured

import builtins.KotlinBuiltIns
import descriptors.ClassifierDescriptor
import descriptors.TypeParameterDescriptor
import types.KotlinType
import types.TypeProjection
import types.checker.CapturedTypeCache

import kotlin.reflect.jvm.internal.impl.types.Variance

class CapturedTypeConstructor(override val projection: TypeProjection) : TypeConstructor {
    var cache: CapturedTypeCache? = null

    init {
        // The projection kind is read here, but the result is not used.
        projection.projectionKind
        val invariant = Variance.INVARIANT
    }

    override val parameters: List<TypeParameterDescriptor>
        get() = emptyList()

    override val supertypes: Collection<KotlinType>
        get() {
            // An out-projection contributes its own type to the supertypes; every other projection
            // kind falls back to nullable Any.
            val type: KotlinType =
                if (projection.projectionKind == Variance.OUT_VARIANCE) projection.type else builtIns.nullableAnyType
            return androidx.compose.runtime.snapshots.a_2.l(type)
        }

    override val isDenotable: Boolean
        get() = false

    override val declarationDescriptor: ClassifierDescriptor?
        get() = null

    /**
     * Read through projection.type, so supertypes takes nullable Any from the projected type's own
     * built-ins.
     */
    override val builtIns: KotlinBuiltIns
        get() = projection.type.constructor.builtIns

    override fun toString(): String {
        return "CapturedTypeConstructor($projection)"
    }
}
