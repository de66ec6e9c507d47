/*
 * Makes a single ResolveAnchorAndLocalize call on poseChannel and reports the outcome to the
 * callback as a serialized AnchorLookupResultMessage. run() parses the request bytes, lazily
 * builds the shared unary method descriptor, and starts the call with this object as its result
 * receiver. Unlike the create and poll classes, it records no timing, keeps no stats and has no
 * retry path, so each outcome goes straight to the callback.
 */
package unnamed;

import android.util.Log;

import com.google.ar.persistence.AnchorServiceClient;
import com.google.ar.persistence.ServerCallbackHandler;

public final class ResolveAnchorStreamCallback implements Runnable, StreamCallback {
    final AnchorServiceClient client;
    private final ProtoBuilder responseBuilder;
    private final byte[] requestBytes;
    private final ServerCallbackHandler callback;

    public ResolveAnchorStreamCallback(AnchorServiceClient client, byte[] requestBytes, ServerCallbackHandler callback) {
        this.client = client;
        this.requestBytes = requestBytes;
        this.callback = callback;
        // The builder is the top-level result; kind and value are set on it directly, with no
        // nested message.
        this.responseBuilder = AnchorLookupResultMessage.DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final void onFailure(Throwable exception) {
        Log.e("ARCore-AnchorServiceClient", "Failed on streaming receive: ", exception);
        // Any failure, including a parse failure passed in from run(), is reported at once as kind
        // 2 with the status.
        ServerStatus rpcStatus = AnchorServiceClient.statusFromException(exception);
        ProtoBuilder anchorLookupResultMessageBuilder = this.responseBuilder;
        anchorLookupResultMessageBuilder.copyOnWrite();
        AnchorLookupResultMessage anchorLookupResultMessage = (AnchorLookupResultMessage) anchorLookupResultMessageBuilder.instance;
        AnchorLookupResultMessage defaultAnchorLookupResultMessage = AnchorLookupResultMessage.DEFAULT_INSTANCE;
        if (rpcStatus == null) {
            throw null;
        }
        anchorLookupResultMessage.value = rpcStatus;
        anchorLookupResultMessage.kind = 2;
        this.callback.onResponse(((AnchorLookupResultMessage) this.responseBuilder.build()).toByteArray());
    }

    @Override
    public final void onSuccess(Object response) {
        // The cast matches the ResolveAnchorResponse marshaller set in run().
        ResolveAnchorResponse responseProto = (ResolveAnchorResponse) response;
        ProtoBuilder anchorLookupResultMessageBuilder = this.responseBuilder;
        anchorLookupResultMessageBuilder.copyOnWrite();
        AnchorLookupResultMessage anchorLookupResultMessage = (AnchorLookupResultMessage) anchorLookupResultMessageBuilder.instance;
        AnchorLookupResultMessage defaultAnchorLookupResultMessage = AnchorLookupResultMessage.DEFAULT_INSTANCE;
        if (responseProto == null) {
            throw null;
        }
        anchorLookupResultMessage.value = responseProto;
        // kind 1 marks value as the server reply.
        anchorLookupResultMessage.kind = 1;
        this.callback.onResponse(((AnchorLookupResultMessage) this.responseBuilder.build()).toByteArray());
    }

    @Override
    public final void run() {
        // The try also covers the call setup, but only InvalidProtoException is caught; it goes to
        // onFailure so the callback still gets an error result.
        try {
            ResolveAnchorRequest request = (ResolveAnchorRequest) GeneratedMessageLite.parseFrom(ResolveAnchorRequest.DEFAULT_INSTANCE, this.requestBytes);
            InterceptedChannel poseChannel = this.client.poseChannel;
            MethodDescriptor resolveAnchorMethod = CloudAnchorServiceMethods.resolveAnchorMethod;
            // The unlocked read skips the lock once cached; the locked re-read keeps a second
            // thread from building another descriptor.
            if (resolveAnchorMethod == null) {
                synchronized (CloudAnchorServiceMethods.class) {
                    resolveAnchorMethod = CloudAnchorServiceMethods.resolveAnchorMethod;
                    if (resolveAnchorMethod == null) {
                        MethodDescriptorBuilder newBuilder = MethodDescriptor.newBuilder();
                        newBuilder.type = MethodType.UNARY;
                        newBuilder.fullName = MethodDescriptor.generateFullMethodName("google.arcorecloudanchor.v1beta2.CloudAnchorService", "ResolveAnchorAndLocalize");
                        newBuilder.idempotent = true;
                        newBuilder.requestMarshaller = ProtoMarshallers.marshaller(ResolveAnchorRequest.DEFAULT_INSTANCE);
                        newBuilder.responseMarshaller = ProtoMarshallers.marshaller(ResolveAnchorResponse.DEFAULT_INSTANCE);
                        resolveAnchorMethod = newBuilder.build();
                        CloudAnchorServiceMethods.resolveAnchorMethod = resolveAnchorMethod;
                    }
                }
            }
            // The result returns to onSuccess or onFailure on this object.
            ClientCalls.asyncUnaryCall(poseChannel.channel.newCall(resolveAnchorMethod, poseChannel.callOptions), request, this);
        } catch (InvalidProtoException e) {
            Log.e("ARCore-AnchorServiceClient", "ResolveAnchorAndLocalizeRequest could not be parsed.", e);
            onFailure(e);
        }
    }

    /**
     * No-op: the unary result is handled in onSuccess and onFailure.
     */
    @Override
    public final void onCompleted() {
    }
}
