/*
 * Declares per-value writes: one method for each listed primitive type, plus String, enum ordinal
 * and null. It also has two entry points, beginStructure and beginCollection, that take a
 * SerialDescriptor and return a ValueEncoder for indexed element writes.
 */
package codec;

import schema.SerialDescriptor;
import serialization.ValueWriter;

public interface StructureEncoder {

    public ValueEncoder beginStructure(SerialDescriptor descriptor);

    public void encodeChar(char value);

    public void encodeByte(byte value);

    public void encodeShort(short value);

    public void encodeFloat(float value);

    public void encodeDouble(double value);

    public void encodeLong(long value);

    public void encodeBoolean(boolean value);

    public void encodeElement(SerialDescriptor descriptor, int index);

    /**
     * Returns a StructureEncoder rather than a ValueEncoder, so an inline value goes back through
     * these per-value methods.
     */
    public StructureEncoder encodeInlineDescriptor(SerialDescriptor inlineDescriptor);

    public <T> void encodeSerializableValue(ValueWriter<? super T> serializer, T value);

    public void encodeString(String value);

    public void encodeEnum(int ordinal);

    public void encodeNull();

    public ValueEncoder beginCollection(SerialDescriptor descriptor);

    public androidx.compose.ui.modifier.e_2 getSerializersModule();

    public void endStructure();
}
