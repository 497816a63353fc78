/*
 * Wraps a ReaderHolder, adding a second layer around its EnergyConfig.
 */
package app.di;

public final class NestedHolder {


    public final ReaderHolder value;

    public NestedHolder(ReaderHolder readerHolder) {
        this.value = readerHolder;
    }
}
