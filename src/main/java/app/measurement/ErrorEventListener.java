/*
 * Event handler that records events with no app id as automatic error events on the owner and
 * refuses all others.
 */
package app.measurement;

import android.os.Bundle;
import android.text.TextUtils;

public final class ErrorEventListener implements EventHandler {
    public final com.google.android.gms.measurement.internal.e_2 owner;

    public ErrorEventListener(com.google.android.gms.measurement.internal.e_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void handleEvent(String appId, String eventName, Bundle bundle) {
        boolean isEmpty = TextUtils.isEmpty(appId);
        com.google.android.gms.measurement.internal.e_2 owner = this.owner;
        // TextUtils.isEmpty is true for null or "", so only those continue; any other id throws
        // before logging.
        if (!isEmpty) {
            owner.a.getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        owner.a.n.getClass();
        // The event is stamped with wall-clock milliseconds.
        owner.E("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }
}
