/*
 * Function0 that returns the static RenewalOfferBottomSheets descriptor each time it is invoked.
 */
package app.serialization;

import functions.Function0;

public final class AbstractValueProvider implements Function0 {
    @Override
    public final Object invoke() {
        return RenewalOfferBottomSheets.descriptor;
    }
}
