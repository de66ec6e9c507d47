package com.google.ar.persistence;

import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import unnamed.AnchorIdentity;
import unnamed.CreateAnchorCallback;
import unnamed.CreateAnchorsCallback;
import unnamed.ImageInfo2;
import unnamed.PerfStats;
import unnamed.ResolveAnchorStreamCallback;
import unnamed.ResolvePoseTask;
import unnamed.StatusDetailsMarshaller;
import unnamed.ByteString;
import unnamed.ProtoBuilder;
import unnamed.InvalidProtoException;
import unnamed.coq;
import unnamed.ServerStatus;
import unnamed.fgi;
import unnamed.fgo;
import unnamed.fgr;
import unnamed.fhu;
import unnamed.fhv;
import unnamed.fhw;
import unnamed.fuc;

/**
 * Client for the asynchronous Anchor Service.
 *
 * <p>Note that all methods on this class take callback objects that run on the threads of the
 * client's scheduled executor.
 */
public class AnchorServiceClient {

  // Trailer key carrying the serialized status details.
  private static final fgo statusDetailsKey =
      fgo.a("grpc-status-details-bin", new StatusDetailsMarshaller());

  public final fuc anchorChannel;
  public final fuc poseChannel;
  public final UploadServiceClient uploadClient;

  /**
   * These values are fixed at construction from PerfStats; within this class only delayMillis is
   * read, as the wait before create and host tasks run.
   */
  public final long timeoutMillis;
  public final long delayMillis;
  public final long backoffMillis;
  public final long maxAttempts;

  public final ScheduledExecutorService executor;

  public AnchorServiceClient(
      fuc anchorChannel,
      fuc poseChannel,
      PerfStats perfStats,
      UploadServiceClient uploadClient) {
    // All tasks and their callbacks run on these two threads, never on the caller's thread.
    executor = Executors.newScheduledThreadPool(2);
    this.anchorChannel = anchorChannel;
    this.poseChannel = poseChannel;
    this.timeoutMillis = perfStats.timeoutMillis;
    this.maxAttempts = perfStats.maxAttempts;
    this.backoffMillis = perfStats.backoffMillis;
    this.delayMillis = perfStats.delayMillis;
    this.uploadClient = uploadClient;
  }

  /**
   * Schedules the creation of an anchor on the server after the configured delay.
   *
   * @param request the serialized request describing the anchor.
   * @param callback a callback object to receive the response.
   */
  public void createAnchorV1beta2(byte[] request, ServerCallbackHandler callback) {
    CreateAnchorCallback task = new CreateAnchorCallback(this, request, null, callback);
    // No spatula header is passed here; hostAnchorV1beta2 schedules the same task type but passes
    // one.
    executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
  }

  /**
   * Copies the call status code and message into a new status proto. A null message is stored as
   * the empty string, so the getClass null check below never throws.
   */
  private static ServerStatus buildStatus(fhu status) {
    String message = status.m;
    ProtoBuilder statusBuilder = ServerStatus.DEFAULT_INSTANCE.createBuilder();
    int code = status.l.r;
    statusBuilder.copyOnWrite();
    ((ServerStatus) statusBuilder.instance).a = code;
    if (message == null) {
      message = "";
    }
    statusBuilder.copyOnWrite();
    ServerStatus statusProto = (ServerStatus) statusBuilder.instance;
    message.getClass();
    statusProto.b = message;
    return (ServerStatus) statusBuilder.build();
  }

  // Prefer the status details sent in the trailers. Without trailers or details, build the status
  // from the call status; when the detail code differs from the call status code, return null.
  private static ServerStatus resolveStatus(fhu status, fgr trailers) {
    if (trailers != null) {
      ServerStatus statusProto = (ServerStatus) trailers.a(statusDetailsKey);
      if (statusProto != null) {
        if (status.l.r != statusProto.a) {
          return null;
        }
        return statusProto;
      }
    }
    return buildStatus(status);
  }

  /**
   * Unlike the statuses built in statusFromException, this one carries a message as well as a
   * code.
   */
  public static ServerStatus okStatus() {
    ProtoBuilder statusBuilder = ServerStatus.DEFAULT_INSTANCE.createBuilder();
    statusBuilder.copyOnWrite();
    ((ServerStatus) statusBuilder.instance).a = coq.a(2);
    statusBuilder.copyOnWrite();
    ServerStatus statusProto = (ServerStatus) statusBuilder.instance;
    statusProto.b = "OK";

    return (ServerStatus) statusBuilder.build();
  }

  /**
   * Get the status proto from an exception.
   *
   * @param e exception. May be null.
   * @return status proto. Will be null if the status details do not match the call status.
   */
  public static ServerStatus statusFromException(Throwable e) {
    // For fhv the trailers are passed as null, so only the call status is used and the null return
    // for a code mismatch cannot happen.
    if (e instanceof fhv) {
      return resolveStatus(((fhv) e).a, null);
    } else if (e instanceof fhw) {
      fhw callException = (fhw) e;
      return resolveStatus(callException.a, callException.b);
    } else if (e instanceof InvalidProtoException) {
      ProtoBuilder statusBuilder = ServerStatus.DEFAULT_INSTANCE.createBuilder();
      statusBuilder.copyOnWrite();
      ((ServerStatus) statusBuilder.instance).a = coq.a(15);
      return (ServerStatus) statusBuilder.build();
    } else {
      ProtoBuilder statusBuilder = ServerStatus.DEFAULT_INSTANCE.createBuilder();
      statusBuilder.copyOnWrite();
      ((ServerStatus) statusBuilder.instance).a = coq.a(4);
      return (ServerStatus) statusBuilder.build();
    }
  }

  /**
   * Schedules hosting an anchor on the server after the configured delay.
   *
   * @param request the serialized request describing the anchor.
   * @param spatulaHeader the spatula header from the Google Play services authentication proxy.
   * @param callback a callback object to receive the response.
   */
  public void hostAnchor(
      byte[] request, byte[] spatulaHeader, ServerCallbackHandler callback) {
    CreateAnchorsCallback task =
        new CreateAnchorsCallback(this, request, spatulaHeader, callback);
    executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
  }

  /**
   * Schedules hosting an anchor on the server after the configured delay.
   *
   * @param request the serialized request describing the anchor.
   * @param spatulaHeader the spatula header from the Google Play services authentication proxy.
   * @param callback a callback object to receive the response.
   */
  public void hostAnchorV1beta2(
      byte[] request, byte[] spatulaHeader, ServerCallbackHandler callback) {
    CreateAnchorCallback task = new CreateAnchorCallback(this, request, spatulaHeader, callback);
    executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
  }

  /**
   * The same multiplexId fills both primaryId and secondaryId. With kind 2 and scope 1, the
   * identity's bitField0 ends as 1|2|4|8 = 15, and the request's as 1|2 = 3.
   */
  public static ImageInfo2 buildAnchorRequest(byte[] cloudAnchorId, String multiplexId) {
    ProtoBuilder builder = ImageInfo2.DEFAULT_INSTANCE.createBuilder();
    ByteString data = ByteString.copyFrom(cloudAnchorId);
    builder.copyOnWrite();
    ImageInfo2 request = (ImageInfo2) builder.instance;
    request.a |= 1;
    request.b = data;
    ProtoBuilder identityBuilder = AnchorIdentity.DEFAULT_INSTANCE.createBuilder();
    identityBuilder.copyOnWrite();
    AnchorIdentity identity = (AnchorIdentity) identityBuilder.instance;
    // Rejects a null id.
    multiplexId.getClass();
    identity.bitField0 |= 2;
    identity.secondaryId = multiplexId;
    identityBuilder.copyOnWrite();
    identity = (AnchorIdentity) identityBuilder.instance;
    multiplexId.getClass();
    identity.bitField0 |= 1;
    identity.primaryId = multiplexId;
    identityBuilder.copyOnWrite();
    identity = (AnchorIdentity) identityBuilder.instance;
    identity.kind = 2;
    identity.bitField0 |= 4;
    identityBuilder.copyOnWrite();
    identity = (AnchorIdentity) identityBuilder.instance;
    identity.scope = 1;
    identity.bitField0 |= 8;
    builder.copyOnWrite();
    request = (ImageInfo2) builder.instance;
    // The identity is built only after all four of its fields are set, so the request holds the
    // finished value.
    request.c = (AnchorIdentity) identityBuilder.build();
    request.a |= 2;
    return (ImageInfo2) builder.build();
  }

  /**
   * Asynchronously resolves anchors and localizes against them.
   *
   * @param request the serialized resolve request.
   * @param callback callback to receive response
   */
  public void resolveAnchorAndLocalizeV1beta2(byte[] request, ServerCallbackHandler callback) {
    ResolveAnchorStreamCallback task = new ResolveAnchorStreamCallback(this, request, callback);
    // Runs at once without delayMillis, unlike the create and host methods.
    executor.execute(task);
  }

  /**
   * Asynchronously requests the poses of previously hosted anchors.
   *
   * @param request the serialized pose request.
   * @param callback callback to receive a response.
   */
  public void resolvePoseForAnchors(byte[] request, ServerCallbackHandler callback) {
    ResolvePoseTask task = new ResolvePoseTask(this, request, callback);
    // Also runs at once without delayMillis.
    executor.execute(task);
  }

  public void shutdownChannel() {
    try {
      fgi anchorChannelBase = (fgi) anchorChannel.a;
      fgi poseChannelBase = (fgi) poseChannel.a;
      // Shut down both channels, then wait for them to terminate.
      anchorChannelBase.c();
      poseChannelBase.c();
      // Both shutdowns start before either wait, so the second channel can wind down during the
      // first wait.
      anchorChannelBase.a(TimeUnit.SECONDS);
      poseChannelBase.a(TimeUnit.SECONDS);
    } catch (InterruptedException e) {
      // An interrupt during the waits is only logged; the executor below is still shut down.
      Log.e("ARCore-AnchorServiceClient", "Exception thrown while shutting down channel", e);
    }
    // shutdownNow interrupts running tasks and drops queued ones, so a create or host call whose
    // delay has not yet passed never runs, and its callback is never called.
    executor.shutdownNow();
  }
}
