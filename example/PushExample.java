// Plays the Dart side of the push plugin's channels over an in-process messenger.
import io.appmetrica.analytics.push.flutter.pigeon.Pigeon.*;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import java.nio.ByteBuffer;
import java.util.*;

public class PushExample {
  /**
   * Channel name prefix; call appends the method name, so getTokens travels on P + "getTokens".
   */
  static final String P = "dev.flutter.pigeon.appmetrica_push_plugin.AppMetricaPushPigeon.";

  // Keeps one handler per channel and delivers each message to it directly.
  static class Messenger implements BinaryMessenger {
    final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
    public void send(String channel, ByteBuffer message, BinaryReply reply) {
      // Delivers synchronously on the caller's thread; a channel with no handler throws
      // NullPointerException here.
      handlers.get(channel).onMessage(message, reply);
    }
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
      // A null handler removes the channel rather than storing null.
      if (handler == null) handlers.remove(channel); else handlers.put(channel, handler);
    }
  }

  /**
   * Host-side stub: getTokens answers one fcm token, getLaunchPushInfo answers null,
   * requestPermission prints its options, and the other methods do nothing.
   */
  static class Api implements AppMetricaPushPigeon {
    public void activate() {}
    public void activateWithProviders(List<String> providers) {}
    public void saveAppMetricaConfig(String config) {}
    public void enableLogger() {}
    public void getTokens(Result<Map<String, String>> result) {
      result.success(Map.of("fcm", "token-1"));
    }
    public void getLaunchPushInfo(Result<AppMetricaPushInfoPigeon> result) { result.success(null); }
    public void requestPermission(PermissionOptions o) {
      System.out.println("host: requestPermission alert=" + o.getAlert() + " badge=" + o.getBadge()
          + " sound=" + o.getSound());
    }
  }

  // Encodes the arguments as the Dart side would, sends them and decodes the reply bytes.
  static Object call(Messenger m, String method, Object args) {
    // The same codec encodes the arguments and decodes the reply, so both ends agree on the bytes.
    MessageCodec<Object> codec = AppMetricaPushPigeon.getCodec();
    Object[] out = new Object[1];
    m.send(P + method, codec.encodeMessage(args), reply -> out[0] = codec.decodeMessage(reply));
    // This holds the reply only if the handler answered before send returned; otherwise it is
    // null.
    return out[0];
  }

  public static void main(String[] args) {
    Messenger m = new Messenger();
    // Must run before any call, or send finds no handler for the channel.
    AppMetricaPushPigeon.setup(m, new Api());
    PermissionOptions options =
        new PermissionOptions.Builder().setAlert(true).setBadge(false).setSound(true).build();
    // Arguments travel as a list with one element per method parameter.
    System.out.println("requestPermission -> " + call(m, "requestPermission", List.of(options)));
    System.out.println("getTokens -> " + call(m, "getTokens", null));
  }
}
