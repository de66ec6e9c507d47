/*
 * Factory whose createMessage returns a new MessageImpl built with true.
 */
package unnamed;

final class ProtoMessageFactory implements MessageFactory {
    public ProtoMessageFactory() {
    }

    @Override
    public final Message2 createMessage() {
        return new MessageImpl(true);
    }
}
