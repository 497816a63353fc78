/*
 * Converts the modality stored in Kotlin metadata protos into the descriptor Modality, using
 * lookup tables built once in a nested static initializer. mapModality turns the proto constant's
 * ordinal into a case number through the first table, then branches on that number. The JVM
 * initializes SwitchMaps on first access, so the tables are always built before the first lookup.
 */
package reflect.metadata;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Class;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Modality;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Type;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$TypeParameter;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Visibility;
import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class ModalityMapper {
    /**
     * Null input, and any ordinal whose table slot was left at zero, both fall through to FINAL,
     * so the method never returns null.
     */
    public static Modality mapModality(ProtoBuf$Modality protoModality) {
        int index;
        if (protoModality == null) {
            index = -1;
        } else {
            // Example: ordinal 2 reads protoModalityMap[2], which is 3, and so returns ABSTRACT;
            // ordinal 0 reads 1 and returns FINAL.
            index = SwitchMaps.$SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$Modality[protoModality.ordinal()];
        }
        // Case 1 skips the checks and shares the final return with every unmatched case, including
        // -1.
        if (index != 1) {
            if (index == 2) {
                return Modality.OPEN;
            }
            if (index == 3) {
                return Modality.ABSTRACT;
            }
            if (index == 4) {
                return Modality.SEALED;
            }
        }
        return Modality.FINAL;
    }

    // Ordinal lookup tables; only the modality table is read above.
    public static final class SwitchMaps {
        /**
         * Indexed by ProtoBuf$Modality ordinal, it holds case numbers 1 to 4 for ordinals 0 to 3,
         * and 0 in any other slot.
         */
        public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$Modality;
        /**
         * Receives the table built on ProtoBuf$Class.Kind ordinals, which sends ordinals 0 to 6 to
         * case numbers 1 to 7.
         */
        public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$descriptors$Modality;

        static {
            // Sized from the enum's constant count, so it needs at least four constants; with
            // fewer, the write to slot 3 throws ArrayIndexOutOfBoundsException, which no catch
            // here covers, and SwitchMaps fails to initialize.
            int[] protoModalityMap = new int[ProtoBuf$Modality.values().length];
            try {
                // Each write sits in its own try, so a NoSuchFieldError stops only that entry,
                // leaving its slot at zero while the remaining tables are still built.
                protoModalityMap[0] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                protoModalityMap[1] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                protoModalityMap[2] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                protoModalityMap[3] = 4;
            } catch (NoSuchFieldError e) {}
            // Assigned only after all four entries have been tried, as a final static field, so
            // lookups see the finished table.
            $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$Modality = protoModalityMap;
            // Slots are filled out of order: slots 0, 2, 3 and 1 receive 1, 2, 3 and 4.
            int[] modalityMap = new int[Modality.values().length];
            try {
                modalityMap[0] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                // Reading Modality.a is a field access at run time; if the field is absent, the
                // NoSuchFieldError is caught and slot 2 stays zero.
                Modality.a_2 modalityRef = Modality.a;
                modalityMap[2] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                Modality.a_2 modalityRef = Modality.a;
                modalityMap[3] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                Modality.a_2 modalityRef = Modality.a;
                modalityMap[1] = 4;
            } catch (NoSuchFieldError e) {}
            // Ordinals 0, 1, 4, 2, 3 and 5 receive case numbers 1 through 6 in that order; this
            // array is held only in a local.
            int[] visibilityMap = new int[ProtoBuf$Visibility.values().length];
            try {
                visibilityMap[0] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                visibilityMap[1] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                visibilityMap[4] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                visibilityMap[2] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                visibilityMap[3] = 5;
            } catch (NoSuchFieldError e) {}
            try {
                visibilityMap[5] = 6;
            } catch (NoSuchFieldError e) {}
            int[] protoClassKindMap = new int[ProtoBuf$Class.Kind.values().length];
            try {
                protoClassKindMap[0] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                protoClassKindMap[1] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                protoClassKindMap[2] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                protoClassKindMap[3] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                protoClassKindMap[4] = 5;
            } catch (NoSuchFieldError e) {}
            try {
                protoClassKindMap[5] = 6;
            } catch (NoSuchFieldError e) {}
            try {
                protoClassKindMap[6] = 7;
            } catch (NoSuchFieldError e) {}
            $SwitchMap$kotlin$reflect$jvm$internal$impl$descriptors$Modality = protoClassKindMap;
            // Six slots filled in ordinal order; ordinal 6 and any later slots stay zero.
            int[] classKindMap = new int[ClassKind.values().length];
            try {
                classKindMap[0] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                // ClassKind.CLASS is read only as a field access; the slot written does not depend
                // on it.
                ClassKind kind = ClassKind.CLASS;
                classKindMap[1] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                ClassKind kind = ClassKind.CLASS;
                classKindMap[2] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                ClassKind kind = ClassKind.CLASS;
                classKindMap[3] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                ClassKind kind = ClassKind.CLASS;
                classKindMap[4] = 5;
            } catch (NoSuchFieldError e) {}
            try {
                ClassKind kind = ClassKind.CLASS;
                classKindMap[5] = 6;
            } catch (NoSuchFieldError e) {}
            // Three variance slots, numbered 1 to 3 in ordinal order.
            int[] typeParameterVarianceMap = new int[ProtoBuf$TypeParameter.Variance.values().length];
            try {
                typeParameterVarianceMap[0] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                typeParameterVarianceMap[1] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                typeParameterVarianceMap[2] = 3;
            } catch (NoSuchFieldError e) {}
            // Four projection slots, numbered 1 to 4 in ordinal order.
            int[] projectionMap = new int[ProtoBuf$Type.Argument.Projection.values().length];
            try {
                projectionMap[0] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                projectionMap[1] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                projectionMap[2] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                projectionMap[3] = 4;
            } catch (NoSuchFieldError e) {}
            // Slot 1 gets 1, slot 2 gets 2 and slot 0 gets 3, so here the case numbers do not
            // follow ordinal order.
            int[] varianceMap = new int[Variance.values().length];
            try {
                varianceMap[1] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                Variance variance = Variance.INVARIANT;
                varianceMap[2] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                Variance variance = Variance.INVARIANT;
                varianceMap[0] = 3;
            } catch (NoSuchFieldError e) {}
        }
    }
}
