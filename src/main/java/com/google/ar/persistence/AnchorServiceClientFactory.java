package com.google.ar.persistence;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

import unnamed.AnchorServiceHeaderShim;
import unnamed.ContextUtils;
import unnamed.HeaderClientInterceptor;
import unnamed.HttpConfig;
import unnamed.HttpOptions;
import unnamed.HttpTransport;
import unnamed.HttpTransportBuilder;
import unnamed.PerfStats;
import unnamed.ReadChannelFactory;
import unnamed.WriteChannelFactory;
import unnamed.GeneratedMessageLite;
import unnamed.InvalidProtoException;
import unnamed.feg;
import unnamed.fgi;
import unnamed.fif;
import unnamed.frs;
import unnamed.fuc;

/** Creates a client for the Anchor Service. */
public class AnchorServiceClientFactory {

  /**
   * Creates {@link AnchorServiceClient}
   *
   * @param context Android context.
   * @param authenticationManager the spatula header generator.
   * @param apiKey the key passed to the request header setup.
   * @param configBytes the serialized flags proto with the service configuration.
   * @return AnchorServiceClient that can be used to issue anchor service requests, or null if the
   *     flags proto cannot be parsed.
   */
  public AnchorServiceClient create(
      Context context,
      AuthenticationManagerInterface authenticationManager,
      String apiKey,
      byte[] configBytes) {
    PerfStats perfStats;
    try {
      // Only InvalidProtoException is caught. On a parse failure this returns null before any channel, interceptor
      // or transport is built.
      perfStats = (PerfStats) GeneratedMessageLite.parseFrom(PerfStats.DEFAULT_INSTANCE, configBytes);
    } catch (InvalidProtoException e) {
      Log.e("ARCore-AnchorServiceClientFactory", "Invalid Phenotype flags proto: ", e);
      return null;
    }

    String serviceUri = perfStats.serviceName;
    // One builder makes both channels, so both use the same service name and the interceptor added
    // below.
    fif builder = new frs(serviceUri);

    ContextUtils utils = new ContextUtils(apiKey);
    // The same shim goes to the channel interceptor and to the upload client, which reads its
    // headers for each upload.
    AnchorServiceHeaderShim apiHeaderShim =
        new AnchorServiceHeaderShim(utils, context, authenticationManager);
    List<feg> interceptors =
        Arrays.asList(
            new HeaderClientInterceptor(apiHeaderShim));

    // This runs before either channel is built from this builder.
    builder.e.addAll(interceptors);

    HttpOptions options = new HttpOptions();
    HttpConfig config = new HttpTransportBuilder(options).config;
    HttpTransport transport = new HttpTransport(config);
    UploadServiceClient uploadClient =
        new UploadServiceClient(transport, apiHeaderShim, perfStats);
    // Anchor Channels.
    fgi anchorChannel = builder.a();
    fuc anchorInterceptedChannel =
        fuc.a(new ReadChannelFactory(), anchorChannel);
    // Pose Channels
    fgi poseChannel = builder.a();
    fuc poseInterceptedChannel =
        fuc.a(new WriteChannelFactory(), poseChannel);

    return new AnchorServiceClient(
        anchorInterceptedChannel, poseInterceptedChannel, perfStats, uploadClient);
  }
}
