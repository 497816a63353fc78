/*
 * Binder interface of the remote measurement service that ServiceClient calls. Most methods
 * identify the calling app through a RequestInfo. The ByOrigin variants and uploadEvent take an
 * explicit app id instead, and recordScreenView takes neither.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface RemoteServiceInterface
        extends IInterface {
    void unregisterListener(RequestInfo request);

    void resetData(RequestInfo request);

    void logEvent(EventParams event, RequestInfo request);

    void startCollection(RequestInfo request);

    void setConsent(RequestInfo request);

    AppInstanceInfo getAppInstanceId(RequestInfo request);

    /**
     * Returns a raw List, so callers must cast the elements themselves.
     */
    List getSessionEvents(Bundle params, RequestInfo request);

    void setDefaultParams(Bundle params, RequestInfo request);

    /**
     * includeInternal is passed through as given. This method and getUserPropertiesByOrigin differ
     * only in how the app is identified.
     */
    List<UserAttribute> getUserProperties(String origin, String name, boolean includeInternal, RequestInfo request);

    /**
     * Returns raw bytes, the only byte array result in this interface.
     */
    byte[] uploadEvent(EventParams event, String appId);

    String getAppName(RequestInfo request);

    List<UserAttribute> getUserPropertiesByOrigin(String appId, String origin, String name, boolean includeInternal);

    void endSession(RequestInfo request);

    void beginSession(RequestInfo request);

    void recordScreenView(long timestamp, String first, String second, String third);

    List<ConditionalProperty> getConditionalProperties(String origin, String name, RequestInfo request);

    void setConditionalProperty(ConditionalProperty property, RequestInfo request);

    List<ConditionalProperty> getConditionalPropertiesByOrigin(String appId, String origin, String name);

    void clearStorage(RequestInfo request);

    void setUserProperty(UserAttribute attribute, RequestInfo request);
}
