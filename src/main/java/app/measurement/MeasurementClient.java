/*
 * Binder client for the remote measurement service. It passes the context's ServiceSupervisor, the
 * API availability singleton and the constant 93 to ServiceClient, and supplies the service
 * version, the start action, the interface descriptor, and how a bound IBinder becomes a
 * RemoteServiceInterface.
 */
package app.measurement;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import availability.ApiAvailability;
import common.ServiceClient;
import common.ServiceSupervisor;

public final class MeasurementClient extends ServiceClient {

    public MeasurementClient(Context context, Looper looper, ConnectionListener connectionListener, ConnectionListener failureListener) {
        super(context, looper, ServiceSupervisor.getInstance(context), ApiAvailability.INSTANCE, 93, connectionListener, failureListener, null);
    }

    @Override
    public final int getServiceVersion() {
        return 12451000;
    }

    @Override
    public final IInterface asInterface(IBinder binder) {
        // A null binder yields null rather than a proxy.
        if(binder == null) {
            return null;
        }
        // Must be the same descriptor string that getInterfaceDescriptor returns. A binder in the
        // same process may already hold a RemoteServiceInterface, which is used directly;
        // otherwise, for example across processes, calls go through a new MeasurementServiceProxy.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        return localInterface instanceof RemoteServiceInterface ? ((RemoteServiceInterface)localInterface) : new MeasurementServiceProxy(binder);
    }

    @Override
    public final String getInterfaceDescriptor() {
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override
    public final String getStartAction() {
        return "com.google.android.gms.measurement.START";
    }
}
