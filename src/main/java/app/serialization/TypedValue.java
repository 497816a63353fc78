/*
 * Keyed value decoder that also exposes a JsonValue through value().
 */
package app.serialization;

import codec.Keyed;
import codec.ValueDecoder;

public interface TypedValue extends Keyed, ValueDecoder {
    JsonValue value();
}
