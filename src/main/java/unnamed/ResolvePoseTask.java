/*
 * Parses the stored request bytes into an EmptyMarker and starts an asynchronous unary
 * ResolvePoseForAnchors call, with this object as the stream callback. onResponse and onError each
 * write their payload into one FrameRecord builder, set its field a, and pass the serialized
 * record to the callback. A request that fails to parse goes through onError as well, so the
 * callback sees every outcome in the same form.
 */
package unnamed;

import android.util.Log;

import com.google.ar.persistence.AnchorServiceClient;
import com.google.ar.persistence.ServerCallbackHandler;

/** An asynchronous call to the AnchorService.ResolvePoseForAnchors method. */
public final class ResolvePoseTask implements Runnable, StreamCallback {
  final AnchorServiceClient client;
  private final byte[] requestBytes;
  private final ServerCallbackHandler callback;
  /**
   * Created per task, so a task's result never mixes with another task's record.
   */
  private final ProtoBuilder responseBuilder;

  public ResolvePoseTask(
      AnchorServiceClient client,
      byte[] requestBytes,
      ServerCallbackHandler callback) {
    this.client = client;
    this.requestBytes = requestBytes;
    this.callback = callback;
    this.responseBuilder = FrameRecord.DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  public final void onError(Throwable throwable) {
    Log.e("ARCore-AnchorServiceClient", "Failed on streaming receive: ", throwable);
    // The failure is converted into a ServerStatus before being stored in the record.
    ServerStatus status = AnchorServiceClient.statusFromException(throwable);
    ProtoBuilder protoBuilder = this.responseBuilder;
    protoBuilder.copyOnWrite();
    FrameRecord frameRecord = (FrameRecord) protoBuilder.instance;
    FrameRecord defaultRecord = FrameRecord.DEFAULT_INSTANCE;
    status.getClass();
    frameRecord.b = status;
    // onError stores 2 in a and onResponse stores 1, with the payload in b either way.
    frameRecord.a = 2;
    this.callback.onResponse(
        ((FrameRecord) this.responseBuilder.build()).toByteArray());
  }

  @Override
  public final void onResponse(Object response) {
    // The cast assumes the call's response marshaller produced an EmptyToken, matching the
    // descriptor built in run.
    EmptyToken emptyToken = (EmptyToken) response;
    ProtoBuilder protoBuilder = this.responseBuilder;
    protoBuilder.copyOnWrite();
    FrameRecord frameRecord = (FrameRecord) protoBuilder.instance;
    FrameRecord defaultRecord = FrameRecord.DEFAULT_INSTANCE;
    // getClass() throws on a null response before it is stored.
    emptyToken.getClass();
    frameRecord.b = emptyToken;
    frameRecord.a = 1;
    this.callback.onResponse(
        ((FrameRecord) this.responseBuilder.build()).toByteArray());
  }

  @Override
  public final void onComplete() {}

  @Override
  public final void run() {
    EmptyMarker emptyMarker;
    try {
      emptyMarker =
          (EmptyMarker) GeneratedMessageLite.parseFrom(EmptyMarker.DEFAULT_INSTANCE, requestBytes);
    } catch (InvalidProtoException e) {
      Log.e(
          "ARCore-AnchorServiceClient",
          "ResolvePoseForAnchorsRequest could not be parsed.",
          e);
      // Routing through onError gives the callback a FrameRecord with a converted status, as for
      // call failures.
      onError(e);
      return;
    }
    InterceptedChannel interceptedChannel = client.anchorChannel;
    Channel channel = interceptedChannel.channel;
    // The method descriptor is built once and cached.
    MethodDescriptor method = CloudAnchorServiceV1Beta1MethodDescriptors.resolvePoseForAnchorsMethod;
    // The field is read again inside the lock so that racing threads install one descriptor and
    // reuse it.
    if (method == null) {
      synchronized (CloudAnchorServiceV1Beta1MethodDescriptors.class) {
        method = CloudAnchorServiceV1Beta1MethodDescriptors.resolvePoseForAnchorsMethod;
        if (method == null) {
          MethodDescriptorBuilder builder = MethodDescriptor.newBuilder();
          builder.type = MethodType.UNARY;
          builder.fullMethodName = MethodDescriptor.generateFullMethodName(
              "google.arcorecloudanchor.v1beta1.CloudAnchorService",
              "ResolvePoseForAnchors");
          builder.sampledToLocalTracing = true;
          // Marshallers built from the default instances fix the request and response types, and
          // so the cast in onResponse.
          builder.requestMarshaller = ProtoMarshallers.marshaller(EmptyMarker.DEFAULT_INSTANCE);
          builder.responseMarshaller = ProtoMarshallers.marshaller(EmptyToken.DEFAULT_INSTANCE);
          method = builder.build();
          CloudAnchorServiceV1Beta1MethodDescriptors.resolvePoseForAnchorsMethod = method;
        }
      }
    }
    // The call options come from the same intercepted channel as the channel itself.
    ClientCall call = channel.newCall(method, interceptedChannel.callOptions);
    // Returns without waiting; the result arrives later on this object through onResponse or
    // onError.
    ClientCalls.asyncUnaryCall(call, emptyMarker, this);
  }
}
