/*
 * Repeatedly calls GetAnchorInfo on anchorChannel for the request it was given, then writes the
 * final outcome into a caller-supplied AnchorResolveState builder and serializes it to the
 * callback. The same object is the executor task and the call's result receiver: run() counts the
 * attempt, fixes its timing fields on first use, and starts the call, and onFailure or onSuccess
 * then either reschedules this object or finishes. Because those fields survive each reschedule,
 * both limits and the reported latency are measured from the first run. Finishing writes
 * lookupResult plus stats, storing the run count and the total elapsed time.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import com.google.ar.persistence.AnchorServiceClient;
import com.google.ar.persistence.ServerCallbackHandler;

import java.util.concurrent.TimeUnit;

/**
 * Polls GetAnchorInfo with two limits. deadline is fixed at the first run and bounds retries of
 * status code 16. retryDeadline is fixed at the first run and bounds re-polls while the reported
 * state maps to 5.
 */
final class GetAnchorInfoPoller implements Runnable, StreamCallback {
    final AnchorServiceClient client;
    private final ItemList request;
    /**
     * Supplied by the caller and may already hold other fields; this class adds lookupResult and
     * stats, then serializes it when done.
     */
    private final ProtoBuilder responseBuilder;
    private final ServerCallbackHandler callback;
    /**
     * Number of run() calls, stored in the stats field errorCode on both finishing paths.
     */
    private int attempts;
    private long deadline;
    private long retryDeadline;
    /**
     * -1 means not yet started; the first run replaces it, and recordElapsedTime measures from it,
     * so the latency spans every attempt.
     */
    private long startTime;

    public GetAnchorInfoPoller(AnchorServiceClient client, ItemList request,
                            ProtoBuilder responseBuilder, ServerCallbackHandler callback) {
        this.client = client;
        this.startTime = -1;
        this.retryDeadline = 0;
        this.attempts = 0;
        this.request = request;
        this.responseBuilder = responseBuilder;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Throwable exception) {
        ServerStatus rpcStatus = AnchorServiceClient.statusFromException(exception);
        // The poll ends if the code is anything but 16, or if the retry window has passed.
        if (rpcStatus.a != StatusCodes.fromValue(16)
                || SystemClock.uptimeMillis() >= this.deadline) {
            Log.e("ARCore-AnchorServiceClient", "Error calling GetAnchorInfo RPC: ", exception);
            // maxLatency is written first; the stats are then rebuilt below to add errorCode,
            // keeping the value just written.
            recordElapsedTime();
            ProtoBuilder anchorResolveStateBuilder = this.responseBuilder;
            ProtoBuilder builder = AnchorStatusMessage.DEFAULT_INSTANCE.createBuilder();
            builder.copyOnWrite();
            AnchorStatusMessage anchorStatusMessage = (AnchorStatusMessage) builder.instance;
            if (rpcStatus == null) {
                throw null;
            }
            anchorStatusMessage.value = rpcStatus;
            // kind 2 marks value as a status; the success path uses kind 1 with the ItemGroup
            // reply.
            anchorStatusMessage.kind = 2;
            anchorResolveStateBuilder.copyOnWrite();
            AnchorResolveState anchorResolveState = (AnchorResolveState) anchorResolveStateBuilder.instance;
            AnchorStatusMessage builtValue = (AnchorStatusMessage) builder.build();
            AnchorResolveState prototype = AnchorResolveState.DEFAULT_INSTANCE;
            if (builtValue == null) {
                throw null;
            }
            anchorResolveState.lookupResult = builtValue;
            GeneratedMessageLite currentStats = ((AnchorResolveState) this.responseBuilder.instance).stats;
            // Reads the stats just written by recordElapsedTime so that adding errorCode keeps
            // maxLatency.
            ProtoBuilder requestStatsBuilder = (currentStats == null ? RequestStats.DEFAULT_INSTANCE : currentStats).toBuilder();
            requestStatsBuilder.copyOnWrite();
            ((RequestStats) requestStatsBuilder.instance).errorCode = this.attempts;
            anchorResolveStateBuilder.copyOnWrite();
            AnchorResolveState anchorResolveState3 = (AnchorResolveState) anchorResolveStateBuilder.instance;
            RequestStats builtValue2 = (RequestStats) requestStatsBuilder.build();
            if (builtValue2 == null) {
                throw null;
            }
            anchorResolveState3.stats = builtValue2;
            this.callback.onResponse(((AnchorResolveState) this.responseBuilder.build()).toByteArray());
            return;
        }
        // The warning uses a presized StringBuilder: message length, 11 for the separator text,
        // and id length; String.valueOf turns a null message into the text null.
        String exceptionText = exception.getMessage();
        // Logs the request's whole items list as text.
        String anchorId = String.valueOf(this.request.items);
        Log.w("ARCore-AnchorServiceClient", new StringBuilder(
                String.valueOf(exceptionText).length() + 11
                        + String.valueOf(anchorId).length())
                .append(exceptionText).append(" anchorId: ").append(anchorId).toString());
        AnchorServiceClient anchorServiceClient = this.client;
        // Rescheduling this object keeps startTime, deadline, retryDeadline and attempts.
        anchorServiceClient.executor.schedule(this, anchorServiceClient.delayMillis, TimeUnit.MILLISECONDS);
    }

    @Override
    public final void onSuccess(Object response) {
        // The cast matches the ItemGroup response marshaller set in run().
        ItemGroup responseProto = (ItemGroup) response;
        // Maps the server state of the first entry to a status number; 0 means unknown.
        int taskStatus = 0;
        // get(0) on an empty counters list throws, so the reply must carry at least one entry;
        // later entries are ignored.
        switch (((Counter) responseProto.counters.get(0)).state) {
            // Each state from 0 to 9 maps to itself plus 2, for example state 3 gives 5; any other
            // state leaves 0.
            case 0:
                taskStatus = 2;
                break;
            case 1:
                taskStatus = 3;
                break;
            case 2:
                taskStatus = 4;
                break;
            case 3:
                taskStatus = 5;
                break;
            case 4:
                taskStatus = 6;
                break;
            case 5:
                taskStatus = 7;
                break;
            case 6:
                taskStatus = 8;
                break;
            case 7:
                taskStatus = 9;
                break;
            case 8:
                taskStatus = 10;
                break;
            case 9:
                taskStatus = 11;
                break;
            default:
                break;
        }
        // Only status 5 re-polls, and only before retryDeadline; with startTime 1000 and
        // backoffMillis 8000, a status 5 reply at 8999 is polled again, one at 9000 is reported.
        if (taskStatus != 0 && taskStatus == 5 && SystemClock.uptimeMillis() < this.retryDeadline) {
            AnchorServiceClient anchorServiceClient = this.client;
            // The delay passed is client.maxAttempts, read as milliseconds, not delayMillis as on
            // the failure path.
            anchorServiceClient.executor.schedule(this, anchorServiceClient.maxAttempts, TimeUnit.MILLISECONDS);
            return;
        }
        // From here the reply is final whatever its state, including 5 after the window and states
        // that map to 0.
        recordElapsedTime();
        ProtoBuilder anchorResolveStateBuilder3 = this.responseBuilder;
        ProtoBuilder anchorStatusMessageBuilder = AnchorStatusMessage.DEFAULT_INSTANCE.createBuilder();
        anchorStatusMessageBuilder.copyOnWrite();
        AnchorStatusMessage anchorStatusMessage = (AnchorStatusMessage) anchorStatusMessageBuilder.instance;
        if (responseProto == null) {
            throw null;
        }
        // kind 1 stores the ItemGroup itself, so the caller receives the raw state rather than the
        // mapped number.
        anchorStatusMessage.value = responseProto;
        anchorStatusMessage.kind = 1;
        anchorResolveStateBuilder3.copyOnWrite();
        AnchorResolveState anchorResolveState4 = (AnchorResolveState) anchorResolveStateBuilder3.instance;
        AnchorStatusMessage builtValue3 = (AnchorStatusMessage) anchorStatusMessageBuilder.build();
        AnchorResolveState prototype3 = AnchorResolveState.DEFAULT_INSTANCE;
        if (builtValue3 == null) {
            throw null;
        }
        anchorResolveState4.lookupResult = builtValue3;
        GeneratedMessageLite currentStats2 = ((AnchorResolveState) this.responseBuilder.instance).stats;
        ProtoBuilder requestStatsBuilder2 = (currentStats2 == null ? RequestStats.DEFAULT_INSTANCE : currentStats2).toBuilder();
        requestStatsBuilder2.copyOnWrite();
        ((RequestStats) requestStatsBuilder2.instance).errorCode = this.attempts;
        anchorResolveStateBuilder3.copyOnWrite();
        AnchorResolveState anchorResolveState6 = (AnchorResolveState) anchorResolveStateBuilder3.instance;
        RequestStats builtValue4 = (RequestStats) requestStatsBuilder2.build();
        if (builtValue4 == null) {
            throw null;
        }
        anchorResolveState6.stats = builtValue4;
        this.callback.onResponse(((AnchorResolveState) this.responseBuilder.build()).toByteArray());
    }

    @Override
    public final void run() {
        // Counted before the call is made, so the first run records 1.
        this.attempts++;
        if (this.startTime == -1) {
            this.startTime = SystemClock.uptimeMillis();
        }
        if (this.retryDeadline == 0) {
            // 0 doubles as not yet set; the window is measured from startTime.
            this.retryDeadline = this.startTime + this.client.backoffMillis;
        }
        // Set once, so code 16 retries are bounded from the first run.
        if (this.deadline == 0) {
            // Unlike retryDeadline, this reads the clock again instead of reusing startTime.
            this.deadline = SystemClock.uptimeMillis() + this.client.timeoutMillis;
        }
        InterceptedChannel anchorChannel = this.client.anchorChannel;
        ItemList request = this.request;
        MethodDescriptor getAnchorInfoMethod = CloudAnchorServiceV1Beta1MethodDescriptors.getAnchorInfoMethod;
        // Shared lazily built descriptor; re-read under the class lock so a single thread builds
        // and stores it.
        if (getAnchorInfoMethod == null) {
            synchronized (CloudAnchorServiceV1Beta1MethodDescriptors.class) {
                getAnchorInfoMethod = CloudAnchorServiceV1Beta1MethodDescriptors.getAnchorInfoMethod;
                if (getAnchorInfoMethod == null) {
                    MethodDescriptorBuilder newBuilder = MethodDescriptor.newBuilder();
                    newBuilder.type = MethodType.UNARY;
                    newBuilder.fullName = MethodDescriptor.generateFullMethodName("google.arcorecloudanchor.v1beta1.CloudAnchorService", "GetAnchorInfo");
                    newBuilder.idempotent = true;
                    newBuilder.requestMarshaller = ProtoMarshallers.marshaller(ItemList.DEFAULT_INSTANCE);
                    newBuilder.responseMarshaller = ProtoMarshallers.marshaller(ItemGroup.DEFAULT_INSTANCE);
                    CloudAnchorServiceV1Beta1MethodDescriptors.getAnchorInfoMethod = newBuilder.build();
                    getAnchorInfoMethod = CloudAnchorServiceV1Beta1MethodDescriptors.getAnchorInfoMethod;
                }
            }
        }
        // The same ItemList is resent on every attempt, and the result returns to this object.
        ClientCalls.asyncUnaryCall(anchorChannel.channel.newCall(getAnchorInfoMethod, anchorChannel.callOptions), request, this);
    }

    private final void recordElapsedTime() {
        // Measures from the first run, not the latest attempt: a first run at 1000 and a final
        // reply at 4200 give 3.2 seconds.
        double duration = SystemClock.uptimeMillis() - this.startTime;
        Double.isNaN(duration);
        double elapsedTimeSeconds = duration * 0.001d;
        ProtoBuilder anchorResolveStateBuilder = this.responseBuilder;
        GeneratedMessageLite currentStats = ((AnchorResolveState) anchorResolveStateBuilder.instance).stats;
        // Keeps existing stats; only maxLatency changes here, whereas the create callbacks set
        // minLatency.
        ProtoBuilder requestStatsBuilder = (currentStats == null ? RequestStats.DEFAULT_INSTANCE : currentStats).toBuilder();
        requestStatsBuilder.copyOnWrite();
        ((RequestStats) requestStatsBuilder.instance).maxLatency = elapsedTimeSeconds;
        anchorResolveStateBuilder.copyOnWrite();
        AnchorResolveState anchorResolveState2 = (AnchorResolveState) anchorResolveStateBuilder.instance;
        RequestStats builtValue = (RequestStats) requestStatsBuilder.build();
        AnchorResolveState prototype = AnchorResolveState.DEFAULT_INSTANCE;
        if (builtValue == null) {
            throw null;
        }
        anchorResolveState2.stats = builtValue;
    }

    /**
     * Unary results are delivered through onSuccess and onFailure only.
     */
    @Override
    public final void onCompleted() {
    }
}
