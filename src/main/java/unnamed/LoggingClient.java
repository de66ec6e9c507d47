/*
 * Pairs a binder stub that receives logging calls with the AppInfoClient the stub forwards them to
 * through the connector field.
 */
package unnamed;

import android.content.Context;

public class LoggingClient
{
    public final LoggingServiceStub stub;
    AppInfoClient connector;
    
    static {
        LoggingClient.class.getSimpleName();
    }
    
    public LoggingClient(final Context context) {
        this.stub = new LoggingServiceStubImpl(this);
        this.connector = new AppInfoClient(context);
    }
}
