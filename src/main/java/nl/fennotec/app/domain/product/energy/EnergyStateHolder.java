/*
 * Wraps one EnergyProductHolder, assigned once in the constructor.
 */
package nl.fennotec.app.domain.product.energy;

public final class EnergyStateHolder {
    public final EnergyProductHolder state;

    public EnergyStateHolder(EnergyProductHolder state) {
        this.state = state;
    }
}
