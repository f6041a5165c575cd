// Stand-in for the Flutter engine's BinaryMessenger, which no package registry serves. The host
// engine hands the real one to a plug-in; this one only lets the plug-in's code build and run.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

/** Carries encoded messages between this side and the Dart side, by channel name. */
public interface BinaryMessenger {
    /** Where a channel's messages run; null runs them on the messenger's own thread. */
    interface TaskQueue {
    }

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    void send(String channel, ByteBuffer message, BinaryReply callback);

    /** A null handler clears the channel. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);
}
