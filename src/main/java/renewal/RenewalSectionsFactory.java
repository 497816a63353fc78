/*
 * Implements oi.a_2 so that each call to invoke returns the result of
 * RenewalSectionsController.create() as an Object.
 */
package renewal;

import nl.fennotec.app.renewal.view.RenewalSectionsController;

public final class RenewalSectionsFactory implements oi.a_2 {
    @Override
    public final Object invoke() {
        return RenewalSectionsController.create();
    }

    public RenewalSectionsFactory() {
        super();

    }
}
