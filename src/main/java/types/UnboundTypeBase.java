/*
 * Abstract TypeBase that always passes null to the TypeBase constructor.
 */
package types;

public abstract class UnboundTypeBase<T> extends TypeBase<T> {
    protected UnboundTypeBase() {
        super(null);
    }
}
