/*
 * Declares element-wise reading, in which each typed method takes a descriptor plus an element
 * index and returns one value of its type. The boolean, string, serializable and contextual reads
 * take a SerialDescriptor. The remaining primitive reads and decodeInline take an
 * ElementDescriptor.
 */
package codec;

import elements.ElementDescriptor;
import schema.SerialDescriptor;
import serialization.ValueProvider;
import serialization.ValueSerializer;

public interface ValueDecoder {

    public void beginDecoding(SerialDescriptor descriptor);

    public int decodeCollectionSize(SerialDescriptor descriptor);

    public int decodeIntElement(ElementDescriptor descriptor, int index);

    public byte decodeByteElement(ElementDescriptor descriptor, int index);

    public short decodeShortElement(ElementDescriptor descriptor, int index);

    public long decodeLongElement(ElementDescriptor descriptor, int index);

    public double decodeDoubleElement(ElementDescriptor descriptor, int index);

    public boolean decodeBooleanElement(SerialDescriptor descriptor, int index);

    public char decodeCharElement(ElementDescriptor descriptor, int index);

    public float decodeFloatElement(ElementDescriptor descriptor, int index);

    public String decodeStringElement(SerialDescriptor descriptor, int index);

    /**
     * Returns a Keyed rather than a primitive, unlike the other typed reads.
     */
    public Keyed decodeInline(ElementDescriptor descriptor, int index);

    /**
     * Takes a previousValue of the same type T that it returns.
     */
    public <T> T decodeSerializableElement(SerialDescriptor descriptor, int index, ValueProvider<? extends T> deserializer, T previousValue);

    public Object decodeContextualElement(SerialDescriptor descriptor, int index, ValueSerializer deserializer, Object previousValue);

    public androidx.compose.ui.modifier.e_2 getSerializersModule();

    public void endDecoding();
}
