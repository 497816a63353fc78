/*
 * Combines the structure and value encoder interfaces and adds no methods.
 */
package app.serialization;

import codec.StructureEncoder;
import codec.ValueEncoder;

public interface SerialFormat extends StructureEncoder, ValueEncoder { }
