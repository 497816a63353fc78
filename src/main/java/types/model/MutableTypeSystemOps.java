/*
 * Type-system operations, plus state that callers can clear between uses.
 */
package types.model;

public interface MutableTypeSystemOps extends TypeSystemOps {
    void resetState();
}
