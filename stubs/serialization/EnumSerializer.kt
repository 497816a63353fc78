// Stand-in for kotlinx-serialization's EnumSerializer where the shrunk build moved it (package
// `serialization`): an enum's values as the served library's enum kind, by ordinal.
package serialization

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(InternalSerializationApi::class)
class EnumSerializer<T : Enum<T>>(serialName: String, private val values: Array<T>) : KSerializer<T> {
    override val descriptor: SerialDescriptor = buildSerialDescriptor(serialName, SerialKind.ENUM) {
        values.forEach { element(it.name, buildSerialDescriptor("$serialName.${it.name}", StructureKind.OBJECT)) }
    }

    override fun serialize(encoder: Encoder, value: T) = encoder.encodeEnum(descriptor, value.ordinal)

    /**
     * A decoded index outside values throws ArrayIndexOutOfBoundsException here, where
     * kotlinx-serialization's EnumSerializer throws a SerializationException.
     */
    override fun deserialize(decoder: Decoder): T = values[decoder.decodeEnum(descriptor)]
}
