/*
 * Sends one CreateAnchor request to the v1beta2 cloud anchor service and turns its outcome into a
 * serialized AnchorHostState for the ServerCallbackHandler. The executor runs run(), which parses
 * the stored request bytes, stamps the start time and retry deadline, and starts an async unary
 * call with this object as the receiver of its result. onFailure either reschedules the whole
 * object or writes an error result. onSuccess writes the reply and, when an auth token was given,
 * hands the same builder and callback to a ResolveAnchorPollTask instead of answering. Every
 * outcome, and recordElapsedTime, writes into the one responseBuilder.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import com.google.ar.persistence.AnchorServiceClient;
import com.google.ar.persistence.ServerCallbackHandler;

import java.util.concurrent.TimeUnit;

public final class CreateAnchorCallback implements Runnable, StreamCallback {
    final AnchorServiceClient client;
    private final ProtoBuilder responseBuilder;
    private final byte[] requestBytes;
    /**
     * May be null; when set, a successful create is followed by a ResolveAnchorPollTask rather
     * than an immediate answer.
     */
    private final byte[] authToken;
    private final ServerCallbackHandler callback;
    /**
     * Both are set in run(), not in the constructor, so a request that fails to parse reaches
     * onFailure with deadline still 0 and is reported without a retry.
     */
    private long startTime;
    private long deadline;

    public CreateAnchorCallback(AnchorServiceClient client, byte[] requestBytes, byte[] authToken, ServerCallbackHandler callback) {
        this.client = client;
        this.requestBytes = requestBytes;
        this.authToken = authToken;
        this.callback = callback;
        // The single builder every path writes into; this class serializes it just before calling
        // the callback, or passes it on to the poll task.
        this.responseBuilder = AnchorHostState.DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final void onFailure(Throwable exception) {
        Log.e("ARCore-AnchorServiceClient", "Error calling CreateAnchor RPC: ", exception);
        ServerStatus rpcStatus = AnchorServiceClient.statusFromException(exception);
        // Status code 16 is retried until the deadline has passed.
        if (rpcStatus.a == StatusCodes.fromValue(16)) {
            // The reschedule runs run() again, which resets startTime and deadline, so each retry
            // gets a fresh window of client.timeoutMillis from its own start.
            if (SystemClock.uptimeMillis() < this.deadline) {
                AnchorServiceClient anchorServiceClient = this.client;
                // The same object and builder are reused for the retry, after client.delayMillis.
                anchorServiceClient.executor.schedule(this, anchorServiceClient.delayMillis, TimeUnit.MILLISECONDS);
                return;
            }
        }
        // Latency is recorded only when a result is final, not on attempts that are rescheduled.
        recordElapsedTime();
        ProtoBuilder anchorHostStateBuilder = this.responseBuilder;
        ProtoBuilder createAnchorResultBuilder = CreateAnchorResultV1Beta2.DEFAULT_INSTANCE.createBuilder();
        // copyOnWrite comes before touching instance, so messages already built from this builder
        // keep their old values.
        createAnchorResultBuilder.copyOnWrite();
        CreateAnchorResultV1Beta2 createAnchorResultV1Beta2 = (CreateAnchorResultV1Beta2) createAnchorResultBuilder.instance;
        if (rpcStatus == null) {
            throw null;
        }
        createAnchorResultV1Beta2.value = rpcStatus;
        // kind selects what value holds: 2 marks the status error, while onSuccess uses 1 for the
        // server reply.
        createAnchorResultV1Beta2.kind = 2;
        CreateAnchorResultV1Beta2 errorResult = (CreateAnchorResultV1Beta2) createAnchorResultBuilder.build();
        anchorHostStateBuilder.copyOnWrite();
        AnchorHostState anchorHostState = (AnchorHostState) anchorHostStateBuilder.instance;
        AnchorHostState defaultAnchorHostState = AnchorHostState.DEFAULT_INSTANCE;
        if (errorResult == null) {
            throw null;
        }
        anchorHostState.hostRequest = errorResult;
        this.callback.onResponse(((AnchorHostState) this.responseBuilder.build()).toByteArray());
    }

    @Override
    public final void onSuccess(Object response) {
        // The unchecked cast matches the NamedValue2 response marshaller set in run().
        NamedValue2 responseProto = (NamedValue2) response;
        recordElapsedTime();
        ProtoBuilder anchorHostStateBuilder = this.responseBuilder;
        ProtoBuilder createAnchorResultBuilder = CreateAnchorResultV1Beta2.DEFAULT_INSTANCE.createBuilder();
        createAnchorResultBuilder.copyOnWrite();
        CreateAnchorResultV1Beta2 createAnchorResultV1Beta2 = (CreateAnchorResultV1Beta2) createAnchorResultBuilder.instance;
        if (responseProto == null) {
            throw null;
        }
        createAnchorResultV1Beta2.value = responseProto;
        createAnchorResultV1Beta2.kind = 1;
        CreateAnchorResultV1Beta2 pendingResult = (CreateAnchorResultV1Beta2) createAnchorResultBuilder.build();
        anchorHostStateBuilder.copyOnWrite();
        AnchorHostState anchorHostState = (AnchorHostState) anchorHostStateBuilder.instance;
        AnchorHostState defaultAnchorHostState = AnchorHostState.DEFAULT_INSTANCE;
        if (pendingResult == null) {
            throw null;
        }
        anchorHostState.hostRequest = pendingResult;
        // With a token, this method does not call the callback: the poll task receives the
        // operation name from the reply together with this builder and callback.
        if (this.authToken != null) {
            String operationName = responseProto.name;
            ResolveAnchorPollTask resolveTask =
                    new ResolveAnchorPollTask(this.client, operationName,
                            this.authToken, this.responseBuilder, this.callback);
            this.client.executor.execute(resolveTask);
            return;
        }
        this.callback.onResponse(((AnchorHostState) this.responseBuilder.build()).toByteArray());
    }

    @Override
    public final void run() {
        Placeholder requestProto;
        try {
            // Parsing runs on the executor thread, so a malformed request is reported through
            // onFailure, which serializes an error result to the callback.
            requestProto = (Placeholder) GeneratedMessageLite.parseFrom(Placeholder.DEFAULT_INSTANCE, this.requestBytes);
        } catch (InvalidProtoException exception) {
            Log.e("ARCore-AnchorServiceClient", "CreateAnchorRequest could not be parsed.", exception);
            onFailure(exception);
            return;
        }
        this.startTime = SystemClock.uptimeMillis();
        // Example: startTime 10000 and timeoutMillis 5000 give a deadline of 15000; a code 16
        // failure at 14999 is retried, one at 15000 is not.
        this.deadline = this.startTime + this.client.timeoutMillis;
        InterceptedChannel poseChannel = this.client.poseChannel;
        MethodDescriptor createAnchorMethod = CloudAnchorServiceMethods.createAnchorMethod;
        // The unlocked read skips the lock once the descriptor is cached; the locked re-read stops
        // a second thread from building another one.
        if (createAnchorMethod == null) {
            synchronized (CloudAnchorServiceMethods.class) {
                createAnchorMethod = CloudAnchorServiceMethods.createAnchorMethod;
                if (createAnchorMethod == null) {
                    MethodDescriptorBuilder newBuilder = MethodDescriptor.newBuilder();
                    newBuilder.type = MethodType.UNARY;
                    newBuilder.fullName = MethodDescriptor.generateFullMethodName("google.arcorecloudanchor.v1beta2.CloudAnchorService", "CreateAnchor");
                    newBuilder.idempotent = true;
                    newBuilder.requestMarshaller = ProtoMarshallers.marshaller(Placeholder.DEFAULT_INSTANCE);
                    newBuilder.responseMarshaller = ProtoMarshallers.marshaller(NamedValue2.DEFAULT_INSTANCE);
                    createAnchorMethod = newBuilder.build();
                    CloudAnchorServiceMethods.createAnchorMethod = createAnchorMethod;
                }
            }
        }
        // Each run opens a new call on poseChannel with its call options; the result arrives later
        // in onSuccess or onFailure on this object.
        ClientCalls.asyncUnaryCall(poseChannel.channel.newCall(createAnchorMethod, poseChannel.callOptions), requestProto, this);
    }

    private final void recordElapsedTime() {
        // Milliseconds since startTime, converted below to seconds; for example 2500 ms becomes
        // 2.5.
        double duration = SystemClock.uptimeMillis() - startTime;
        Double.isNaN(duration);
        double elapsedTimeSeconds = duration * 0.001d;
        ProtoBuilder anchorHostStateBuilder = this.responseBuilder;
        GeneratedMessageLite currentStats = ((AnchorHostState) anchorHostStateBuilder.instance).stats;
        // Starts from the existing stats when present so fields set elsewhere survive; only
        // minLatency is replaced.
        ProtoBuilder requestStatsBuilder = (currentStats == null ? RequestStats.DEFAULT_INSTANCE : currentStats).toBuilder();
        requestStatsBuilder.copyOnWrite();
        ((RequestStats) requestStatsBuilder.instance).minLatency = elapsedTimeSeconds;
        anchorHostStateBuilder.copyOnWrite();
        AnchorHostState anchorHostState2 = (AnchorHostState) anchorHostStateBuilder.instance;
        RequestStats builtValue = (RequestStats) requestStatsBuilder.build();
        AnchorHostState prototype2 = AnchorHostState.DEFAULT_INSTANCE;
        if (builtValue == null) {
            throw null;
        }
        anchorHostState2.stats = builtValue;
    }

    /**
     * Unary results arrive through onSuccess or onFailure, so completion needs no work.
     */
    @Override
    public final void onCompleted() {
    }
}
