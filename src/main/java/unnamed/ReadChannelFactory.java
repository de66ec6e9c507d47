/*
 * Wraps channel and options in a new ChannelStub, with a null byte[] third argument.
 */
package unnamed;

public final class ReadChannelFactory implements fub {
    @Override
    public final ChannelStub a(fec channel, feb options) {
        return new ChannelStub(channel, options, (byte[]) null);
    }
}
