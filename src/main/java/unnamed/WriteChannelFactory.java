/*
 * Wraps channel and options in a new ChannelStub, with a null char[] third argument.
 */
package unnamed;

public final class WriteChannelFactory implements fub {
    @Override
    public final ChannelStub a(fec channel, feb options) {
        return new ChannelStub(channel, options, (char[]) null);
    }
}
