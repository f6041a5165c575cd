/*
 * Handles an incoming message and answers through the Reply it is given.
 */
package messaging;

import messenger.Reply;

public interface MessageHandler {
    void onMessage(Object message, Reply reply);
}
