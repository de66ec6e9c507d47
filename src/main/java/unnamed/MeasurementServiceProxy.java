/*
 * Implements MeasurementServiceApi by marshalling each call into a Parcel for the remote binder.
 * Every method starts a request with the interface token, writes its arguments in a fixed order
 * and sends them under a numeric transaction code. Void calls use
 * transactAndReadExceptionReturnVoid; the rest read their result from the reply and recycle it.
 * Argument order and codes form the contract with the service, so neither can change on one side
 * alone.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends BinderProxy implements MeasurementServiceApi {
    public MeasurementServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    /**
     * Sends only the RequestInfo under code 4; nothing is read back.
     */
    @Override
    public final void initialize(RequestInfo callback) {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelUtils.writeParcelable(parcel, callback);
        transactAndReadExceptionReturnVoid(4, parcel);
    }

    /**
     * Code 11; the reply holds one string, read before the reply is recycled.
     */
    @Override
    public final String getAppInstanceId(RequestInfo callback) {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelUtils.writeParcelable(parcel, callback);
        Parcel reply = transactAndReadException(11, parcel);
        String instanceId = reply.readString();
        reply.recycle();
        return instanceId;
    }

    /**
     * Event first, then RequestInfo, under code 1; the service must read them in that order.
     */
    @Override
    public final void logEvent(EventParcel eventParams, RequestInfo callback) {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelUtils.writeParcelable(parcel, eventParams);
        ParcelUtils.writeParcelable(parcel, callback);
        transactAndReadExceptionReturnVoid(1, parcel);
    }

    /**
     * Writes appId, origin and RequestInfo, then decodes the code 16 reply into
     * ConditionalUserProperty objects with its CREATOR.
     */
    @Override
    public final List getConditionalUserProperties(String appId, String origin, RequestInfo params) {
        Parcel parcel = obtainAndWriteInterfaceToken();
        parcel.writeString(appId);
        parcel.writeString(origin);
        ParcelUtils.writeParcelable(parcel, params);
        Parcel reply = transactAndReadException(16, parcel);
        ArrayList conditionalUserProperties = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
        reply.recycle();
        return conditionalUserProperties;
    }

    /**
     * Same reply handling as the RequestInfo variant, but a third string is sent in its place,
     * under code 17.
     */
    @Override
    public final List getConditionalUserPropertiesByOrigin(String appId, String origin, String string) {
        Parcel parcel = obtainAndWriteInterfaceToken();
        parcel.writeString(appId);
        parcel.writeString(origin);
        parcel.writeString(string);
        Parcel reply = transactAndReadException(17, parcel);
        ArrayList conditionalUserProperties = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
        reply.recycle();
        return conditionalUserProperties;
    }

    /**
     * The boolean goes through ParcelUtils.writeBoolean between the strings and RequestInfo; the
     * code 14 reply is decoded with UserProperty.CREATOR.
     */
    @Override
    public final List getUserProperties(String appId, String origin, boolean flag, RequestInfo params) {
        Parcel parcel = obtainAndWriteInterfaceToken();
        parcel.writeString(appId);
        parcel.writeString(origin);
        ParcelUtils.writeBoolean(parcel, flag);
        ParcelUtils.writeParcelable(parcel, params);
        Parcel reply = transactAndReadException(14, parcel);
        ArrayList userProperties = reply.createTypedArrayList(UserProperty.CREATOR);
        reply.recycle();
        return userProperties;
    }

    /**
     * Three strings then the boolean under code 15; the reply holds UserProperty objects.
     */
    @Override
    public final List getUserPropertiesByOrigin(String appId, String origin, String string, boolean flag) {
        Parcel parcel = obtainAndWriteInterfaceToken();
        parcel.writeString(appId);
        parcel.writeString(origin);
        parcel.writeString(string);
        ParcelUtils.writeBoolean(parcel, flag);
        Parcel reply = transactAndReadException(15, parcel);
        ArrayList userProperties = reply.createTypedArrayList(UserProperty.CREATOR);
        reply.recycle();
        return userProperties;
    }

    /**
     * Property then RequestInfo under code 12, with no reply data.
     */
    @Override
    public final void setConditionalUserProperty(ConditionalUserProperty params, RequestInfo callback) {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelUtils.writeParcelable(parcel, params);
        ParcelUtils.writeParcelable(parcel, callback);
        transactAndReadExceptionReturnVoid(12, parcel);
    }

    /**
     * The only call that writes a long: timestamp then three strings in parameter order, under
     * code 10.
     */
    @Override
    public final void logEventWithTimestamp(long timestamp, String origin, String appId, String params) {
        Parcel parcel = obtainAndWriteInterfaceToken();
        parcel.writeLong(timestamp);
        parcel.writeString(origin);
        parcel.writeString(appId);
        parcel.writeString(params);
        transactAndReadExceptionReturnVoid(10, parcel);
    }

    /**
     * UserProperty then RequestInfo under code 2.
     */
    @Override
    public final void setUserProperty(UserProperty userProperty, RequestInfo callback) {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelUtils.writeParcelable(parcel, userProperty);
        ParcelUtils.writeParcelable(parcel, callback);
        transactAndReadExceptionReturnVoid(2, parcel);
    }
}
