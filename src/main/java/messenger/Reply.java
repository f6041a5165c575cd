/*
 * Single-method interface that a MessageHandler uses to send back a reply message.
 */
package messenger;

public interface Reply {
    void reply(Object message);
}
