/*
 * Forwards a call, but before starting it copies every header from the owning interceptor's
 * provider into the outgoing metadata as ASCII values.
 */
package unnamed;

import java.util.Map;

final class HeaderInjectingCall extends ForwardingCall {
  final HeaderClientInterceptor owner;

  public HeaderInjectingCall(HeaderClientInterceptor owner, ClientCall delegate) {
    super(delegate);
    this.owner = owner;
  }

  @Override
  public final void start(
      CallListener listener, HeaderMetadata headers) {
    // Headers are fetched again on each start, so provider changes apply to later calls.
    Map headerValues = owner.headerProvider.getHeaders();
    for (Object name : headerValues.keySet()) {
      headers.put(MetadataKey.of((String) name, HeaderMetadata.ASCII_STRING_MARSHALLER),
          (String) headerValues.get(name));
    }
    delegate.start(listener, headers);
  }
}
