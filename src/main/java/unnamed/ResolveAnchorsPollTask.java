/*
 * Sends one anchor request synchronously and writes its duration and serialized size into the
 * RequestStats of the caller's AnchorResolveState builder. The upload status then decides the
 * path. Failures put a ServerStatus into the builder and deliver the serialized state straight to
 * the callback. Success stores an OK status, puts the anchor id into a single-entry ItemList, and
 * schedules a GetAnchorInfoPoller. That poller reuses the same builder and callback, so every
 * later result lands in the one shared state message.
 */
package unnamed;

import android.os.SystemClock;

import com.google.ar.persistence.AnchorServiceClient;
import com.google.ar.persistence.ServerCallbackHandler;

import java.util.concurrent.TimeUnit;

/** Sends the anchor request and, on success, schedules a GetAnchorInfoPoller. */
final class ResolveAnchorsPollTask implements Runnable {
  final AnchorServiceClient client;
  private final String anchorId;
  private final byte[] requestBytes;
  private final ServerCallbackHandler callback;
  /**
   * Shared with the poller scheduled on success. Each write is preceded by copyOnWrite.
   */
  private final ProtoBuilder responseBuilder;

  public ResolveAnchorsPollTask(
      AnchorServiceClient client,
      String anchorId,
      byte[] imageBytes,
      ProtoBuilder responseBuilder,
      ServerCallbackHandler callback) {
    this.client = client;
    this.anchorId = anchorId;
    this.requestBytes = imageBytes;
    this.callback = callback;
    this.responseBuilder = responseBuilder;
  }

  @Override
  public final void run() {
    ImageInfo2 anchorRequest =
        AnchorServiceClient.buildAnchorRequest(requestBytes, anchorId);
    // Measured before sending, and recorded on both the failure and the success paths.
    int size = anchorRequest.getSerializedSize();
    long uptimeMillis = SystemClock.uptimeMillis();
    EncodedBlock encodedBlock;
    // The send returns the response itself, so run waits on this thread until the upload
    // completes.
    encodedBlock = client.uploadClient.send(anchorRequest);

    double duration = SystemClock.uptimeMillis() - uptimeMillis;
    // Milliseconds of uptime become seconds; 1200 ms, for example, is stored as 1.2.
    double durationSeconds = duration * 0.001d;
    ProtoBuilder responseBuilder = this.responseBuilder;
    // Starting from any stats already in the builder keeps fields other than b and e as they were.
    GeneratedMessageLite currentStats = ((AnchorResolveState) responseBuilder.instance).d;
    if (currentStats == null) {
      currentStats = RequestStats.DEFAULT_INSTANCE;
    }
    ProtoBuilder statsBuilder = currentStats.toBuilder();
    statsBuilder.copyOnWrite();
    RequestStats requestStats = (RequestStats) statsBuilder.instance;
    requestStats.b = durationSeconds;
    statsBuilder.copyOnWrite();
    RequestStats sizedStats = (RequestStats) statsBuilder.instance;
    sizedStats.e = size;
    responseBuilder.copyOnWrite();
    AnchorResolveState anchorHostState = (AnchorResolveState) responseBuilder.instance;
    RequestStats builtStats = (RequestStats) statsBuilder.build();
    AnchorResolveState defaultState =
        AnchorResolveState.DEFAULT_INSTANCE;
    // getClass() throws on null here, before the stats are attached.
    builtStats.getClass();
    anchorHostState.d = builtStats;

    // After the zero-to-one remap and the decrement: 0 or 1 go to the code-13 branch, 2 is
    // success, 3 takes the integer-code branch, and anything higher also goes to code 13.
    int gRPCStatus = UploadStatus.forNumber(encodedBlock.d);
    if (gRPCStatus == 0) {
      gRPCStatus = 1;
    }
    if (--gRPCStatus != 1) {
      if (gRPCStatus != 2) {
        // Reported as code 13, with the response's message when it carries one.
        ProtoBuilder errorResponseBuilder = this.responseBuilder;
        ProtoBuilder statusBuilder = ServerStatus.DEFAULT_INSTANCE.createBuilder();
        statusBuilder.copyOnWrite();
        ServerStatus serverStatus = (ServerStatus) statusBuilder.instance;
        serverStatus.a = 13;
        String message =
            encodedBlock.b != 3 ? "" : (String) encodedBlock.c;
        statusBuilder.copyOnWrite();
        ServerStatus messageStatus = (ServerStatus) statusBuilder.instance;
        message.getClass();
        messageStatus.b = message;
        errorResponseBuilder.copyOnWrite();
        AnchorResolveState errorState = (AnchorResolveState) errorResponseBuilder.instance;
        ServerStatus status = (ServerStatus) statusBuilder.build();
        status.getClass();
        errorState.b = status;
      } else {
        ProtoBuilder errorResponseBuilder = this.responseBuilder;
        ProtoBuilder statusBuilder = ServerStatus.DEFAULT_INSTANCE.createBuilder();
        int grpcCode =
            encodedBlock.b != 2 ? 0 : (Integer) encodedBlock.c;
        statusBuilder.copyOnWrite();
        ServerStatus serverStatus = (ServerStatus) statusBuilder.instance;
        serverStatus.a = grpcCode;
        errorResponseBuilder.copyOnWrite();
        AnchorResolveState errorState = (AnchorResolveState) errorResponseBuilder.instance;
        ServerStatus status = (ServerStatus) statusBuilder.build();
        status.getClass();
        errorState.b = status;
      }
      // On any failure the callback receives the full state at once, and no poller is scheduled.
      callback.onResponse(((AnchorResolveState) responseBuilder.build()).toByteArray());
      return;
    }
    ProtoBuilder successBuilder = this.responseBuilder;
    ServerStatus okStatus =
        AnchorServiceClient.okStatus();
    successBuilder.copyOnWrite();
    AnchorResolveState successState = (AnchorResolveState) successBuilder.instance;
    okStatus.getClass();
    // Status OK is already in the builder when the poller receives it.
    successState.b = okStatus;
    ProtoBuilder builder = ItemList.DEFAULT_INSTANCE.createBuilder();
    String pendingAnchorId = anchorId;
    builder.copyOnWrite();
    ItemList itemList = (ItemList) builder.instance;
    pendingAnchorId.getClass();
    // The list may be a shared unmodifiable instance, such as the one in the default message.
    // Copying it first keeps the add from failing or leaking into other messages.
    if (!itemList.a.isModifiable()) {
      itemList.a = GeneratedMessageLite.mutableCopy(itemList.a);
    }
    itemList.a.add(pendingAnchorId);
    ItemList encodedItemList = (ItemList) builder.build();

    // Receives the same builder object as this.responseBuilder, so later updates accumulate in one
    // state.
    GetAnchorInfoPoller getAnchorInfoPoller =
        new GetAnchorInfoPoller(
            client,
            encodedItemList,
            successBuilder,
            callback);
    // The maxAttempts field of the client is used as the scheduling delay in milliseconds.
    client.executor.schedule(getAnchorInfoPoller, client.maxAttempts, TimeUnit.MILLISECONDS);
  }
}
