/*
 * Client-side proxy that turns each service method into one parcel transaction: g() supplies a
 * request parcel, the arguments are written in a fixed per-method order, then either h() sends it
 * and returns a reply parcel for methods with a result, or i() sends it for methods returning
 * nothing. Results are decoded from the reply and the reply is recycled before returning. Parcels
 * are positional, so write order here must match the order the service reads.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.u0_2;
import com.google.android.gms.internal.measurement.v0;

import java.util.ArrayList;
import java.util.List;

// Binder proxy for IMeasurementService; the numbers passed to h() and i() are transaction codes.
public final class MeasurementServiceProxy extends u0_2 implements RemoteServiceInterface {
    /**
     * Binds the proxy to the given binder under the service's interface descriptor string.
     */
    public MeasurementServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final List getSessionEvents(Bundle bundle, AppMetadata appMetadata) {
        Parcel data = g();
        // Metadata is written before the bundle here, the reverse of setDefaultParams; swapping
        // them would misalign the fields the service reads.
        v0.c(data, appMetadata);
        v0.c(data, bundle);
        Parcel reply = h(data, 24);
        // The list is built from the reply with EventRow.CREATOR before recycling, since recycling
        // first would lose the data.
        ArrayList result = reply.createTypedArrayList(EventRow.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void setDefaultParams(Bundle bundle, AppMetadata appMetadata) {
        Parcel data = g();
        v0.c(data, bundle);
        v0.c(data, appMetadata);
        i(data, 19);
    }

    @Override
    public final void unregisterListener(AppMetadata appMetadata) {
        Parcel data = g();
        v0.c(data, appMetadata);
        i(data, 20);
    }

    @Override
    public final void resetData(AppMetadata appMetadata) {
        Parcel data = g();
        v0.c(data, appMetadata);
        i(data, 26);
    }

    @Override
    public final void logEvent(EventParams eventParams, AppMetadata appMetadata) {
        Parcel data = g();
        v0.c(data, eventParams);
        v0.c(data, appMetadata);
        i(data, 1);
    }

    @Override
    public final void startCollection(AppMetadata appMetadata) {
        Parcel data = g();
        v0.c(data, appMetadata);
        i(data, 6);
    }

    @Override
    public final void setConsent(AppMetadata appMetadata) {
        Parcel data = g();
        v0.c(data, appMetadata);
        i(data, 25);
    }

    @Override
    public final AppInstanceInfo getAppInstanceId(AppMetadata appMetadata) {
        Parcel data = g();
        v0.c(data, appMetadata);
        Parcel reply = h(data, 21);
        // One parcelable result is decoded with AppInstanceInfo.CREATOR before the reply is
        // released.
        AppInstanceInfo result = v0.a(reply, AppInstanceInfo.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final List<UserAttribute> getUserProperties(String origin, String name, boolean includeAll, AppMetadata appMetadata) {
        Parcel data = g();
        data.writeString(origin);
        data.writeString(name);
        ClassLoader classLoader = v0.a;
        // The boolean travels as an int, for example includeAll true writes 1 and false writes 0.
        data.writeInt(includeAll ? 1 : 0);
        v0.c(data, appMetadata);
        Parcel reply = h(data, 14);
        ArrayList result = reply.createTypedArrayList(UserAttribute.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final byte[] uploadEvent(EventParams eventParams, String appId) {
        Parcel data = g();
        v0.c(data, eventParams);
        data.writeString(appId);
        Parcel reply = h(data, 9);
        // The result is the raw byte array the service wrote into the reply.
        byte[] result = reply.createByteArray();
        reply.recycle();
        return result;
    }

    @Override
    public final String getAppName(AppMetadata appMetadata) {
        Parcel data = g();
        v0.c(data, appMetadata);
        Parcel reply = h(data, 11);
        // Parcel.readString returns null when the service wrote a null string, so callers may get
        // null.
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final List<UserAttribute> getUserPropertiesByOrigin(String appId, String origin, String name, boolean includeAll) {
        Parcel data = g();
        data.writeString(appId);
        data.writeString(origin);
        data.writeString(name);
        ClassLoader classLoader = v0.a;
        data.writeInt(includeAll ? 1 : 0);
        Parcel reply = h(data, 15);
        ArrayList result = reply.createTypedArrayList(UserAttribute.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void endSession(AppMetadata appMetadata) {
        Parcel data = g();
        v0.c(data, appMetadata);
        i(data, 27);
    }

    @Override
    public final void beginSession(AppMetadata appMetadata) {
        Parcel data = g();
        v0.c(data, appMetadata);
        i(data, 4);
    }

    @Override
    public final void recordScreenView(long timestamp, String screenName, String screenClass, String appId) {
        Parcel data = g();
        data.writeLong(timestamp);
        data.writeString(screenName);
        data.writeString(screenClass);
        data.writeString(appId);
        i(data, 10);
    }

    @Override
    public final List<ConditionalProperty> getConditionalProperties(String origin, String name, AppMetadata appMetadata) {
        Parcel data = g();
        data.writeString(origin);
        data.writeString(name);
        v0.c(data, appMetadata);
        Parcel reply = h(data, 16);
        ArrayList result = reply.createTypedArrayList(ConditionalProperty.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void setConditionalProperty(ConditionalProperty conditionalProperty, AppMetadata appMetadata) {
        Parcel data = g();
        v0.c(data, conditionalProperty);
        v0.c(data, appMetadata);
        i(data, 12);
    }

    @Override
    public final List<ConditionalProperty> getConditionalPropertiesByOrigin(String appId, String origin, String name) {
        Parcel data = g();
        data.writeString(appId);
        data.writeString(origin);
        data.writeString(name);
        Parcel reply = h(data, 17);
        ArrayList result = reply.createTypedArrayList(ConditionalProperty.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void clearStorage(AppMetadata appMetadata) {
        Parcel data = g();
        v0.c(data, appMetadata);
        i(data, 18);
    }

    @Override
    public final void setUserProperty(UserAttribute userAttribute, AppMetadata appMetadata) {
        Parcel data = g();
        v0.c(data, userAttribute);
        v0.c(data, appMetadata);
        i(data, 2);
    }
}
