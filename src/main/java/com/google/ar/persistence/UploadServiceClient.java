package com.google.ar.persistence;

import android.util.Base64;

import java.util.Map;
import java.util.concurrent.ExecutionException;

import unnamed.AnchorHeaderProvider;
import unnamed.AnchorIdentity;
import unnamed.BufferedRequest;
import unnamed.ByteArrayBody;
import unnamed.EncodedBlock;
import unnamed.HeaderMap;
import unnamed.HttpBody;
import unnamed.HttpConfig;
import unnamed.HttpRequest;
import unnamed.HttpResponse;
import unnamed.HttpTransport;
import unnamed.ImageInfo2;
import unnamed.PerfStats;
import unnamed.StreamingRequest;
import unnamed.Transport;
import unnamed.ProtoBuilder;
import unnamed.us;

/**
 * Client for the ARCore Upload Service.
 */
public class UploadServiceClient {

  private final String endpoint;
  private final Transport httpTransport;
  private final AnchorHeaderProvider headerProvider;

  public UploadServiceClient(
      Transport httpTransport, AnchorHeaderProvider headerProvider, PerfStats perfStats) {
    this.httpTransport = httpTransport;
    this.headerProvider = headerProvider;
    this.endpoint = perfStats.endpoint;
  }

  /**
   * Sends the data and its identity to the Upload Service.
   *
   * @param uploadData required, bytes and identifier to send to the upload service.
   * @return a block with status 1 on success, 2 when the server answers with a status other than
   *     200, 3 when the request fails and 4 when waiting for the response fails.
   */
  public final EncodedBlock sendRequest(ImageInfo2 uploadData) {
    try {
      // The body holds only the raw data bytes; the identity is sent separately in Base64.
      HttpBody body = new ByteArrayBody(uploadData.b.toByteArray());
      AnchorIdentity identity = uploadData.c;
      if (identity == null) {
        // A missing identity is replaced by the default instance rather than rejected.
        identity = AnchorIdentity.DEFAULT_INSTANCE;
      }
      HeaderMap headers = new HeaderMap();
      // The headers are fetched fresh for each request.
      Map<String, String> headerValues = headerProvider.getHeaders();
      for (String name : headerValues.keySet()) {
        headers.add(name, headerValues.get(name));
      }
      String encodedIdentity =
          Base64.encodeToString(identity.toByteArray(), Base64.URL_SAFE | Base64.NO_WRAP);
      us.a("POST".equalsIgnoreCase("put") || "POST".equalsIgnoreCase("post"));
      HttpRequest request;
      // The streaming request is used only for a negative length other than -1. All other lengths
      // use the buffered request.
      if (body.getLength() != -1L && body.getLength() < 0L) {
        // Both branches need the transport to be an HttpTransport; otherwise the cast throws out
        // of this method.
        HttpConfig config = ((HttpTransport) httpTransport).config;
        request = new StreamingRequest(endpoint, "POST", headers, body, encodedIdentity, config);
      } else {
        HttpConfig config = ((HttpTransport) httpTransport).config;
        request = new BufferedRequest(endpoint, "POST", headers, body, encodedIdentity, config);
      }
      // get() blocks the calling thread until the response completes, with no timeout.
      HttpResponse response = (HttpResponse) request.execute().get();
      // A transport failure maps to status 3 with the cause's message. A null message makes the
      // getClass check throw out of this method.
      if (response.isFailure()) {
        ProtoBuilder result = EncodedBlock.DEFAULT_INSTANCE.createBuilder();
        result.copyOnWrite();
        EncodedBlock block = (EncodedBlock) result.instance;
        block.d = 3;
        block.a |= 1;
        String errorMessage = response.error.getCause().getMessage();
        result.copyOnWrite();
        block = (EncodedBlock) result.instance;
        // Rejects a null message.
        errorMessage.getClass();
        block.b = 3;
        block.c = errorMessage;
        return (EncodedBlock) result.build();
      }
      // Any code other than exactly 200, including other 2xx codes, maps to status 2 with the code
      // as detail. For example, 204 gives status 2.
      if (response.result.statusCode != 200) {
        ProtoBuilder result = EncodedBlock.DEFAULT_INSTANCE.createBuilder();
        result.copyOnWrite();
        EncodedBlock block = (EncodedBlock) result.instance;
        block.d = 2;
        block.a |= 1;
        int statusCode = response.result.statusCode;
        result.copyOnWrite();
        block = (EncodedBlock) result.instance;
        block.b = 2;
        block.c = statusCode;
        return (EncodedBlock) result.build();
      }
    } catch (InterruptedException | ExecutionException e) {
      // An interrupt or execution failure maps to status 4, using the cause's message (or the
      // exception itself when there is no cause) and the same detail kind 3 as a transport failure.
      ProtoBuilder result = EncodedBlock.DEFAULT_INSTANCE.createBuilder();
      result.copyOnWrite();
      EncodedBlock block = (EncodedBlock) result.instance;
      block.d = 4;
      block.a |= 1;
      Throwable cause = e.getCause() != null ? e.getCause() : e;
      String errorMessage = cause.getMessage() != null ? cause.getMessage() : cause.toString();
      result.copyOnWrite();
      block = (EncodedBlock) result.instance;
      errorMessage.getClass();
      block.b = 3;
      block.c = errorMessage;
      return (EncodedBlock) result.build();
    }
    // Success.
    ProtoBuilder result = EncodedBlock.DEFAULT_INSTANCE.createBuilder();
    result.copyOnWrite();
    EncodedBlock block = (EncodedBlock) result.instance;
    block.d = 1;
    block.a |= 1;
    return (EncodedBlock) result.build();
  }
}
