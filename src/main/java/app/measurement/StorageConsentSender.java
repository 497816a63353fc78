/*
 * Sends the storage consent settings to the bound service once. It logs an error instead when no
 * binder is set or the call throws.
 */
package app.measurement;

import android.os.RemoteException;

public final class StorageConsentSender
        implements Runnable {
    public final ServiceClient connector;

    public StorageConsentSender(ServiceClient connector) {
        this.connector = connector;
    }

    @Override
    public final void run() {
        ServiceClient client = this.connector;
        RemoteServiceInterface service = client.service;
        // No retry is scheduled when the binder is missing; the settings are simply not sent.
        if (service == null) {
            client.getLog().error.log("Failed to send storage consent settings to service");
            return;
        }
        try {
            // lets the compiler accept the RemoteException handler below
            if (false) {
                throw (RemoteException) null;
            }
            service.setConsent(client.createRequestInfo(false));
            // Activity is recorded only after a successful call.
            client.onServiceActivity();
            return;
        } catch (RemoteException remoteException) {
            client.getLog().error.logValue("Failed to send storage consent settings to the service", remoteException);
            return;
        }
    }
}
