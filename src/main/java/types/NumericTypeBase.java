/*
 * Abstract TypeBase whose constructor takes a Number and passes it to TypeBase.
 */
package types;

public abstract class NumericTypeBase<T> extends TypeBase<T> {
    public NumericTypeBase(Number value) {
        super(value);
    }
}
