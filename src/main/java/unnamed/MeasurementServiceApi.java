/*
 * Lists the remote calls a client can make to the measurement service over binder: logging events,
 * setting user properties and conditional user properties, fetching the app instance id, and
 * reading stored properties for an app and origin. MeasurementServiceProxy implements it by
 * marshalling arguments into parcels.
 */
package unnamed;

import android.os.IInterface;

import java.util.List;

public interface MeasurementServiceApi extends IInterface {
    void initialize(RequestInfo callback);

    void logEvent(EventParcel eventParams, RequestInfo callback);

    void setUserProperty(UserProperty userProperty, RequestInfo callback);

    String getAppInstanceId(RequestInfo callback);

    void setConditionalUserProperty(ConditionalUserProperty params, RequestInfo callback);

    void logEventWithTimestamp(long timestamp, String origin, String appId, String params);

    List getConditionalUserProperties(String appId, String origin, RequestInfo callback);

    List getUserProperties(String appId, String origin, boolean flag, RequestInfo params);

    List getConditionalUserPropertiesByOrigin(String appId, String origin, String string);

    List getUserPropertiesByOrigin(String appId, String origin, String string, boolean flag);
}
