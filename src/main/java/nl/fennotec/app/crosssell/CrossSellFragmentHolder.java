/*
 * Holds one CrossSellFragment reference in a final field that is set once at construction.
 */
package nl.fennotec.app.crosssell;

public final class CrossSellFragmentHolder {
    public final CrossSellFragment fragment;
    public CrossSellFragmentHolder(CrossSellFragment fragment) { this.fragment = fragment; }
}
