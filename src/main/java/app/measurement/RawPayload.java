/*
 * Immutable holder of a name, a type and a byte array; the array reference is stored as given, not
 * copied.
 */
package app.measurement;

public final class RawPayload {

    public RawPayload(String name, String type, byte[] data) {
        this.data = data;
        this.name = name;
        this.type = type;
    }

    public final byte[] data;
	public final String name;
    public final String type;
}
