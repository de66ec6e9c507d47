/*
 * Sends one CreateAnchors request to the v1beta1 cloud anchor service over anchorChannel and
 * reports the outcome as a serialized AnchorResolveState. run() parses the request bytes, sets
 * startTime and the retry deadline, and issues an async unary call whose result comes back to
 * onSuccess or onFailure on this object. A code 16 failure before the deadline reschedules the
 * whole object, and any other failure is written as an error PoseResultMessage. On success, a
 * reply with exactly one non-empty anchor id hands the shared builder to a ResolveAnchorsPollTask;
 * other replies are answered at once.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import com.google.ar.persistence.AnchorServiceClient;
import com.google.ar.persistence.ServerCallbackHandler;

import java.util.concurrent.TimeUnit;

public final class CreateAnchorsCallback implements Runnable, StreamCallback {
    final AnchorServiceClient client;
    private final ProtoBuilder responseBuilder;
    private final byte[] requestBytes;
    /**
     * Passed to the poll task as is; whether it is null does not decide if polling starts, only
     * the reply's ids do.
     */
    private final byte[] authToken;
    private final ServerCallbackHandler callback;
    /**
     * Set by each run(), so a rescheduled retry restarts both; a request that fails to parse
     * reaches onFailure with both still 0 and is reported without a retry.
     */
    private long startTime;
    private long deadline;

    public CreateAnchorsCallback(AnchorServiceClient client, byte[] requestBytes, byte[] authToken, ServerCallbackHandler callback) {
        this.client = client;
        this.requestBytes = requestBytes;
        this.authToken = authToken;
        this.callback = callback;
        // Shared by every outcome and, after a single-id success, by the poll task.
        this.responseBuilder = AnchorResolveState.DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final void onFailure(Throwable exception) {
        Log.e("ARCore-AnchorServiceClient", "Error calling CreateAnchors RPC: ", exception);
        // Only field a is compared with code 16; the whole status object is stored in the error
        // result.
        ServerStatus rpcStatus = AnchorServiceClient.statusFromException(exception);
        // Status code 16 is retried until the deadline has passed.
        if (rpcStatus.a == StatusCodes.fromValue(16)) {
            if (SystemClock.uptimeMillis() < this.deadline) {
                AnchorServiceClient anchorServiceClient = this.client;
                // The same object is rescheduled after client.delayMillis, so run() parses the
                // request bytes again.
                anchorServiceClient.executor.schedule(this, anchorServiceClient.delayMillis, TimeUnit.MILLISECONDS);
                return;
            }
        }
        // Recorded only on the final answer, so rescheduled attempts leave stats untouched.
        recordElapsedTime();
        ProtoBuilder anchorResolveStateBuilder = this.responseBuilder;
        ProtoBuilder builder = PoseResultMessage.DEFAULT_INSTANCE.createBuilder();
        builder.copyOnWrite();
        PoseResultMessage poseResultMessage = (PoseResultMessage) builder.instance;
        if (rpcStatus == null) {
            throw null;
        }
        poseResultMessage.value = rpcStatus;
        // kind 2 means value holds a status; onSuccess uses kind 1 for the ItemHolder reply.
        poseResultMessage.kind = 2;
        anchorResolveStateBuilder.copyOnWrite();
        AnchorResolveState anchorResolveState = (AnchorResolveState) anchorResolveStateBuilder.instance;
        PoseResultMessage builtValue = (PoseResultMessage) builder.build();
        AnchorResolveState prototype = AnchorResolveState.DEFAULT_INSTANCE;
        if (builtValue == null) {
            throw null;
        }
        anchorResolveState.poseResult = builtValue;
        this.callback.onResponse(((AnchorResolveState) this.responseBuilder.build()).toByteArray());
    }

    @Override
    public final void onSuccess(Object response) {
        // The cast matches the ItemHolder response marshaller set in run().
        ItemHolder responseProto = (ItemHolder) response;
        recordElapsedTime();
        ProtoBuilder anchorResolveStateBuilder = this.responseBuilder;
        ProtoBuilder builder = PoseResultMessage.DEFAULT_INSTANCE.createBuilder();
        builder.copyOnWrite();
        PoseResultMessage poseResultMessage = (PoseResultMessage) builder.instance;
        if (responseProto == null) {
            throw null;
        }
        poseResultMessage.value = responseProto;
        poseResultMessage.kind = 1;
        anchorResolveStateBuilder.copyOnWrite();
        AnchorResolveState anchorResolveState = (AnchorResolveState) anchorResolveStateBuilder.instance;
        PoseResultMessage builtValue = (PoseResultMessage) builder.build();
        AnchorResolveState prototype = AnchorResolveState.DEFAULT_INSTANCE;
        if (builtValue == null) {
            throw null;
        }
        // The poll task, if one starts, receives the builder with poseResult and stats already
        // set.
        anchorResolveState.poseResult = builtValue;
        // Only a single non-empty anchor id is followed up by a resolve task.
        String cloudAnchorId = null;
        // Examples: an empty list or two items skip polling; one item with empty text also skips
        // it, while one item with a non-empty id starts the poll task.
        if (responseProto.items.size() == 1) {
            String cloudAnchorId2 = ((AnchorEntry) responseProto.items.get(0)).text;
            if (!cloudAnchorId2.isEmpty()) {
                cloudAnchorId = cloudAnchorId2;
            }
        }
        if (cloudAnchorId != null) {
            ResolveAnchorsPollTask resolveTask = new ResolveAnchorsPollTask(this.client, cloudAnchorId, this.authToken, this.responseBuilder, this.callback);
            // execute, not schedule, so polling starts without a delay; the callback is not called
            // here.
            this.client.executor.execute(resolveTask);
        } else {
            this.callback.onResponse(((AnchorResolveState) this.responseBuilder.build()).toByteArray());
        }
    }

    @Override
    public final void run() {
        EmptyPayload requestProto;
        try {
            requestProto = (EmptyPayload) GeneratedMessageLite.parseFrom(EmptyPayload.DEFAULT_INSTANCE, this.requestBytes);
        } catch (InvalidProtoException exception) {
            Log.e("ARCore-AnchorServiceClient", "CreateAnchorRequest could not be parsed.", exception);
            onFailure(exception);
            return;
        }
        this.startTime = SystemClock.uptimeMillis();
        // Example: with timeoutMillis 3000, a call started at uptime 20000 may retry code 16
        // failures until 20000 + 3000 = 23000.
        this.deadline = this.startTime + this.client.timeoutMillis;
        InterceptedChannel anchorChannel = this.client.anchorChannel;
        // Checked without the lock first; under the class lock it is read again so one thread
        // builds and stores it.
        MethodDescriptor createAnchorsMethod = CloudAnchorServiceV1Beta1MethodDescriptors.createAnchorsMethod;
        if (createAnchorsMethod == null) {
            synchronized (CloudAnchorServiceV1Beta1MethodDescriptors.class) {
                createAnchorsMethod = CloudAnchorServiceV1Beta1MethodDescriptors.createAnchorsMethod;
                if (createAnchorsMethod == null) {
                    MethodDescriptorBuilder newBuilder = MethodDescriptor.newBuilder();
                    newBuilder.type = MethodType.UNARY;
                    newBuilder.fullName = MethodDescriptor.generateFullMethodName("google.arcorecloudanchor.v1beta1.CloudAnchorService", "CreateAnchors");
                    newBuilder.idempotent = true;
                    newBuilder.requestMarshaller = ProtoMarshallers.marshaller(EmptyPayload.DEFAULT_INSTANCE);
                    newBuilder.responseMarshaller = ProtoMarshallers.marshaller(ItemHolder.DEFAULT_INSTANCE);
                    createAnchorsMethod = newBuilder.build();
                    CloudAnchorServiceV1Beta1MethodDescriptors.createAnchorsMethod = createAnchorsMethod;
                }
            }
        }
        // The v1beta1 call goes over anchorChannel; the request is the parsed EmptyPayload.
        ClientCalls.asyncUnaryCall(anchorChannel.channel.newCall(createAnchorsMethod, anchorChannel.callOptions), requestProto, this);
    }

    private final void recordElapsedTime() {
        double duration = SystemClock.uptimeMillis() - startTime;
        Double.isNaN(duration);
        // Elapsed time in seconds: a 750 ms call gives 0.75.
        double elapsedTimeSeconds = duration * 0.001d;
        ProtoBuilder anchorResolveStateBuilder = this.responseBuilder;
        GeneratedMessageLite currentStats = ((AnchorResolveState) anchorResolveStateBuilder.instance).stats;
        // Keeps any stats already present and overwrites minLatency only.
        ProtoBuilder requestStatsBuilder = (currentStats == null ? RequestStats.DEFAULT_INSTANCE : currentStats).toBuilder();
        requestStatsBuilder.copyOnWrite();
        ((RequestStats) requestStatsBuilder.instance).minLatency = elapsedTimeSeconds;
        anchorResolveStateBuilder.copyOnWrite();
        AnchorResolveState anchorResolveState2 = (AnchorResolveState) anchorResolveStateBuilder.instance;
        RequestStats builtValue = (RequestStats) requestStatsBuilder.build();
        AnchorResolveState prototype2 = AnchorResolveState.DEFAULT_INSTANCE;
        if (builtValue == null) {
            throw null;
        }
        anchorResolveState2.stats = builtValue;
    }

    /**
     * Nothing to do: the unary call reports through onSuccess or onFailure.
     */
    @Override
    public final void onCompleted() {
    }
}
