/*
 * Binder interface for an event's key-value fields. Typed setters store a value under a key with a
 * type tag, and typed getters read one back; the primitive getters take a defVal for when nothing
 * is found. Variants travel as object wrappers, entities travel as entity interfaces, and getId
 * returns the event's id.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface NativeEvent extends IInterface {
    void setString(String key, String value, String valTag) throws RemoteException;
    void setInt(String key, int value, String valTag) throws RemoteException;
    void setLong(String key, long value, String valTag) throws RemoteException;
    void setFloat(String key, float value, String valTag) throws RemoteException;
    void setDouble(String key, double value, String valTag) throws RemoteException;
    void setBoolean(String key, boolean value, String valTag) throws RemoteException;
    void setVariant(String key, IObjectWrapper value, String valTag) throws RemoteException;
    String getString(String key, String valTag) throws RemoteException;
    int getInt(String key, int defVal, String valTag) throws RemoteException;
    long getLong(String key, long defVal, String valTag) throws RemoteException;
    float getFloat(String key, float defVal, String valTag) throws RemoteException;
    double getDouble(String key, double defVal, String valTag) throws RemoteException;
    boolean getBoolean(String key, boolean defVal, String valTag) throws RemoteException;
    /**
     * valTyp is a class name; EventWrapper resolves it with Class.forName.
     */
    IObjectWrapper getVariant(String key, String valTyp, String valTag) throws RemoteException;
    /**
     * In EventWrapper, entityId becomes the registry handle used to rebuild the entity.
     */
    NativeEntity2 getEntity(String key, long entityId) throws RemoteException;
    long getId() throws RemoteException;
}
