/*
 * Holds a single BuyExtraCreditActivity reference, set once in the constructor.
 */
package nl.fennotec.app.dashboard.mobile.extracredit;

public final class BuyExtraCreditActivityHolder {

    public final BuyExtraCreditActivity activity;

    public BuyExtraCreditActivityHolder(BuyExtraCreditActivity activity) {
        this.activity = activity;
    }
}
