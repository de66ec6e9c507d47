/*
 * Wraps each call created by the next channel in a HeaderInjectingCall, which adds this
 * interceptor's provider headers when the call starts.
 */
package unnamed;

public final class HeaderClientInterceptor implements ClientInterceptor {
  public final AnchorHeaderProvider headerProvider;

  public HeaderClientInterceptor(AnchorHeaderProvider headerProvider) {
    this.headerProvider = headerProvider;
  }

  @Override
  public final ClientCall interceptCall(
      MethodDescriptor method, ClientOptions callOptions, Channel next) {
    ClientCall newCall = next.newCall(method, callOptions);
    return new HeaderInjectingCall(this, newCall);
  }
}
