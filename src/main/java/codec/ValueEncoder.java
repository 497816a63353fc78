/*
 * Declares the element-wise write side paired with StructureEncoder.
 * StructureEncoder.beginStructure and beginCollection return this type, while encodeInline here
 * returns a StructureEncoder, so writing alternates between indexed element calls and per-value
 * calls. Each typed method takes a descriptor, an element index and the value.
 */
package codec;

import elements.ElementDescriptor;
import schema.SerialDescriptor;
import serialization.ValueSerializer;
import serialization.ValueWriter;

public interface ValueEncoder {

    public void beginEncoding(SerialDescriptor descriptor);

    public StructureEncoder encodeInline(ElementDescriptor descriptor, int index);

    public boolean shouldEncodeElementDefault(SerialDescriptor descriptor);

    public void encodeByteElement(ElementDescriptor descriptor, int index, byte value);

    public void encodeShortElement(ElementDescriptor descriptor, int index, short value);

    public void encodeLongElement(ElementDescriptor descriptor, int index, long value);

    public void encodeDoubleElement(ElementDescriptor descriptor, int index, double value);

    public void encodeFloatElement(ElementDescriptor descriptor, int index, float value);

    public void encodeBooleanElement(SerialDescriptor descriptor, int index, boolean value);

    public void encodeCharElement(ElementDescriptor descriptor, int index, char value);

    public void encodeStringElement(SerialDescriptor descriptor, int index, String value);

    /**
     * Takes the index first and the descriptor last, the reverse of the other element methods, so
     * callers must pass arguments in exactly this order.
     */
    public void encodeInlineIndexed(int index, int element, ElementDescriptor descriptor);

    public <T> void encodeSerializableElement(SerialDescriptor descriptor, int index, ValueWriter<? super T> serializationStrategy, T value);

    public void encodeContextualElement(SerialDescriptor descriptor, int index, ValueSerializer serializer, Object value);
}
