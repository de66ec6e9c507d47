/*
 * Polls the v1beta2 GetAnchor call on poseChannel for one anchor and writes the final reply or
 * error into a caller-supplied AnchorHostState builder, which it then serializes to the callback.
 * This object is both the executor task and the call's result receiver: run() counts the attempt,
 * fixes startTime, retryDeadline and deadline on first use, and sends the request. onFailure
 * decides between rescheduling and reporting, using an error code from the first status detail,
 * bounded by retryDeadline, or status code 16, bounded by deadline. onSuccess always finishes,
 * with no check of the reply's content.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import com.google.ar.persistence.AnchorServiceClient;
import com.google.ar.persistence.ServerCallbackHandler;

import java.util.concurrent.TimeUnit;

final class GetAnchorPoller implements Runnable, StreamCallback {
    final AnchorServiceClient client;
    /**
     * Holds the caller's AnchorHostState builder; results go into hostResponse and stats.
     */
    private final ProtoBuilder responseBuilder;
    private final Wrapper request;
    private final ServerCallbackHandler callback;
    /**
     * deadline and retryDeadline stay 0 and startTime -1 until the first run sets them; later runs
     * keep those values.
     */
    private long deadline;
    private long retryDeadline;
    private long startTime;
    /**
     * Count of run() calls, stored in the stats field errorCode.
     */
    private int attempts;

    public GetAnchorPoller(AnchorServiceClient client, Wrapper request, ProtoBuilder responseBuilder, ServerCallbackHandler callback) {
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
        ServerStatus encodedStatus = AnchorServiceClient.statusFromException(exception);
        boolean shouldRetry = false;
        boolean detailParseFailed = false;
        // The first status detail may carry an error code that still allows a retry.
        if (encodedStatus.c.size() > 0) {
            int errorCode = 0;
            // The first detail's value bytes are parsed as Status2 and mapped through
            // AnchorErrorCode.forNumber; any later details are ignored.
            try {
                errorCode = AnchorErrorCode.forNumber(
                        ((Status2) GeneratedMessageLite.parseFrom(
                                Status2.DEFAULT_INSTANCE,
                                ((AnyProto) encodedStatus.c.get(0)).value)).a);
            } catch (InvalidProtoException parseException) {
                // errorCode stays 0 here, so the detail cannot cause a retry.
                detailParseFailed = true;
            }
            // Example: error code 2 at uptime 4000 with retryDeadline 6000 retries; the same code
            // at 6000 falls through to the code 16 check.
            if (errorCode != 0 && errorCode == 2 && SystemClock.uptimeMillis() < this.retryDeadline) {
                shouldRetry = true;
            }
        }
        // An unreadable status detail is reported as an error without retrying.
        if (!shouldRetry && !detailParseFailed && encodedStatus.a == StatusCodes.fromValue(16)) {
            if (SystemClock.uptimeMillis() < this.deadline) {
                shouldRetry = true;
            }
        }
        if (shouldRetry) {
            String exceptionText = exception.getMessage();
            AnchorReference anchorReference = this.request.anchor;
            // Falls back to the default reference's anchorId when the request has no anchor set.
            String anchorId = (anchorReference == null ? AnchorReference.DEFAULT_INSTANCE : anchorReference).anchorId;
            // Capacity is the message length plus 11 for the separator plus the id length.
            Log.w("ARCore-AnchorServiceClient", new StringBuilder(
                    String.valueOf(exceptionText).length() + 11
                            + String.valueOf(anchorId).length())
                    .append(exceptionText).append(" anchorId: ").append(anchorId).toString());
            AnchorServiceClient anchorServiceClient = this.client;
            // Reusing this object keeps attempts, startTime, deadline and retryDeadline across retries.
            anchorServiceClient.executor.schedule(this, anchorServiceClient.delayMillis, TimeUnit.MILLISECONDS);
            return;
        }
        // Reached on a detail parse failure, on a code that allows no retry, or once the relevant
        // limit has passed.
        Log.e("ARCore-AnchorServiceClient", "Error calling GetAnchor RPC: ", exception);
        // maxLatency is written first; the stats rebuild further down reads it back so it is kept.
        recordElapsedTime();
        ProtoBuilder anchorResolveStateBuilder =
                this.responseBuilder;
        ProtoBuilder createAnchorResultBuilder =
                CreateAnchorResultV1Beta2.DEFAULT_INSTANCE
                        .createBuilder();
        createAnchorResultBuilder.copyOnWrite();
        CreateAnchorResultV1Beta2 createAnchorResultV1Beta2 =
                (CreateAnchorResultV1Beta2) createAnchorResultBuilder.instance;
        if (encodedStatus == null) {
            throw null;
        }
        createAnchorResultV1Beta2.value = encodedStatus;
        // kind 2 means value is the status; success uses kind 1 with the NamedValue2 reply.
        createAnchorResultV1Beta2.kind = 2;
        CreateAnchorResultV1Beta2 errorResult =
                (CreateAnchorResultV1Beta2) createAnchorResultBuilder.build();
        anchorResolveStateBuilder.copyOnWrite();
        // The caller's builder holds an AnchorHostState; the error goes into its hostResponse
        // field.
        AnchorHostState anchorHostState = (AnchorHostState) anchorResolveStateBuilder.instance;
        AnchorHostState defaultAnchorHostState = AnchorHostState.DEFAULT_INSTANCE;
        if (errorResult == null) {
            throw null;
        }
        anchorHostState.hostResponse = errorResult;
        GeneratedMessageLite currentStats = ((AnchorHostState) this.responseBuilder.instance).stats;
        ProtoBuilder requestStatsBuilder = (currentStats == null ? RequestStats.DEFAULT_INSTANCE : currentStats).toBuilder();
        requestStatsBuilder.copyOnWrite();
        ((RequestStats) requestStatsBuilder.instance).errorCode = this.attempts;
        anchorResolveStateBuilder.copyOnWrite();
        AnchorHostState anchorHostState3 = (AnchorHostState) anchorResolveStateBuilder.instance;
        RequestStats builtValue = (RequestStats) requestStatsBuilder.build();
        if (builtValue == null) {
            throw null;
        }
        anchorHostState3.stats = builtValue;
        this.callback.onResponse(((AnchorHostState) this.responseBuilder.build()).toByteArray());
    }

    @Override
    public final void onSuccess(Object response) {
        // The cast matches the NamedValue2 response marshaller set in run().
        NamedValue2 responseProto = (NamedValue2) response;
        // Every success is final: no field of the reply triggers another poll.
        recordElapsedTime();
        ProtoBuilder anchorHostStateBuilder = this.responseBuilder;
        ProtoBuilder createAnchorResultBuilder =
                CreateAnchorResultV1Beta2.DEFAULT_INSTANCE
                        .createBuilder();
        createAnchorResultBuilder.copyOnWrite();
        CreateAnchorResultV1Beta2 createAnchorResultV1Beta22 =
                (CreateAnchorResultV1Beta2) createAnchorResultBuilder.instance;
        if (responseProto == null) {
            throw null;
        }
        createAnchorResultV1Beta22.value = responseProto;
        createAnchorResultV1Beta22.kind = 1;
        CreateAnchorResultV1Beta2 pendingResult =
                (CreateAnchorResultV1Beta2) createAnchorResultBuilder.build();
        anchorHostStateBuilder.copyOnWrite();
        AnchorHostState anchorHostState = (AnchorHostState) anchorHostStateBuilder.instance;
        AnchorHostState defaultAnchorHostState = AnchorHostState.DEFAULT_INSTANCE;
        if (pendingResult == null) {
            throw null;
        }
        anchorHostState.hostResponse = pendingResult;
        GeneratedMessageLite currentStats2 = ((AnchorHostState) this.responseBuilder.instance).stats;
        ProtoBuilder requestStatsBuilder2 = (currentStats2 == null ? RequestStats.DEFAULT_INSTANCE : currentStats2).toBuilder();
        requestStatsBuilder2.copyOnWrite();
        ((RequestStats) requestStatsBuilder2.instance).errorCode = this.attempts;
        anchorHostStateBuilder.copyOnWrite();
        AnchorHostState anchorHostState3 = (AnchorHostState) anchorHostStateBuilder.instance;
        RequestStats builtValue2 = (RequestStats) requestStatsBuilder2.build();
        if (builtValue2 == null) {
            throw null;
        }
        anchorHostState3.stats = builtValue2;
        this.callback.onResponse(((AnchorHostState) this.responseBuilder.build()).toByteArray());
    }

    @Override
    public final void run() {
        // Incremented before the call, so the first attempt counts as 1.
        this.attempts++;
        if (this.startTime == -1) {
            this.startTime = SystemClock.uptimeMillis();
        }
        if (this.retryDeadline == 0) {
            // backoffMillis bounds retries for detail error code 2; timeoutMillis below bounds
            // code 16 retries.
            this.retryDeadline = this.startTime + this.client.backoffMillis;
        }
        // Set once, so code 16 retries are bounded from the first run.
        if (this.deadline == 0) {
            // Reads the clock again instead of reusing startTime.
            this.deadline = SystemClock.uptimeMillis() + this.client.timeoutMillis;
        }
        InterceptedChannel poseChannel = this.client.poseChannel;
        Wrapper request = this.request;
        MethodDescriptor getAnchorMethod = CloudAnchorServiceMethods.getAnchorMethod;
        // The unlocked read skips the lock once cached; the locked re-read stops a second build.
        if (getAnchorMethod == null) {
            synchronized (CloudAnchorServiceMethods.class) {
                getAnchorMethod = CloudAnchorServiceMethods.getAnchorMethod;
                if (getAnchorMethod == null) {
                    MethodDescriptorBuilder newBuilder =
                            MethodDescriptor.newBuilder();
                    newBuilder.type = MethodType.UNARY;
                    newBuilder.fullName =
                            MethodDescriptor.generateFullMethodName(
                                    "google.arcorecloudanchor.v1beta2.CloudAnchorService",
                                    "GetAnchor");
                    newBuilder.idempotent = true;
                    newBuilder.requestMarshaller =
                            ProtoMarshallers.marshaller(Wrapper.DEFAULT_INSTANCE);
                    newBuilder.responseMarshaller =
                            ProtoMarshallers.marshaller(NamedValue2.DEFAULT_INSTANCE);
                    CloudAnchorServiceMethods.getAnchorMethod = newBuilder.build();
                    getAnchorMethod = CloudAnchorServiceMethods.getAnchorMethod;
                }
            }
        }
        // Resends the same Wrapper request on every attempt; its result comes back to this object.
        ClientCalls.asyncUnaryCall(
                poseChannel.channel.newCall(getAnchorMethod, poseChannel.callOptions), request, this);
    }

    private final void recordElapsedTime() {
        double duration = SystemClock.uptimeMillis() - startTime;
        Double.isNaN(duration);
        // Spans from the first run to now: a first run at 500 and a final reply at 2500 give 2.0
        // seconds.
        double elapsedTimeSeconds = duration * 0.001d;
        ProtoBuilder anchorHostStateBuilder = this.responseBuilder;
        GeneratedMessageLite currentStats = ((AnchorHostState) anchorHostStateBuilder.instance).stats;
        // Keeps existing stats and replaces maxLatency only.
        ProtoBuilder requestStatsBuilder = (currentStats == null ? RequestStats.DEFAULT_INSTANCE : currentStats).toBuilder();
        requestStatsBuilder.copyOnWrite();
        ((RequestStats) requestStatsBuilder.instance).maxLatency = elapsedTimeSeconds;
        anchorHostStateBuilder.copyOnWrite();
        AnchorHostState anchorHostState2 = (AnchorHostState) anchorHostStateBuilder.instance;
        RequestStats builtValue = (RequestStats) requestStatsBuilder.build();
        AnchorHostState prototype = AnchorHostState.DEFAULT_INSTANCE;
        if (builtValue == null) {
            throw null;
        }
        anchorHostState2.stats = builtValue;
    }

    /**
     * No work on completion; the unary outcome arrives in onSuccess or onFailure.
     */
    @Override
    public final void onCompleted() {
    }
}
