/*
 * Holds a PreferredAppUpdateActivity and calls finish on it when b is invoked. The constructor
 * passes true to the t_2 superclass.
 */
package nl.fennotec.app.generic.bouncer;

import androidx.activity.t_2;

public final class UpdateBackCallback extends t_2 {
    public final PreferredAppUpdateActivity activity;

    public UpdateBackCallback(PreferredAppUpdateActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void b() {
        activity.finish();
    }
}
