/*
 * Checks the Pigeon bridge between the plug-in and Dart, using a messenger that records handlers
 * and outgoing sends and an API that records each call. For host-to-plug-in calls, the test
 * encodes the arguments with the API codec, calls the handler registered for the channel, and
 * decodes the reply. A success reply is a one-element list, and an error reply is a [code,
 * message, details] list. The Dart-bound APIs are checked by reading what they sent and then
 * answering through the captured callback.
 */
package io.appmetrica.analytics.push.flutter.pigeon;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import io.appmetrica.analytics.push.flutter.pigeon.Pigeon.*;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;
import java.nio.ByteBuffer;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PigeonTest {
  /**
   * Channel names are this prefix, then the API name, a dot and the method name.
   */
  static final String CHANNEL_PREFIX = "dev.flutter.pigeon.appmetrica_push_plugin.";
  /**
   * Used both to encode the call arguments and to decode replies, so both directions go through
   * the same custom type tags.
   */
  static final MessageCodec<Object> CODEC = AppMetricaPushPigeon.getCodec();

  /**
   * Keeps handlers by channel as a real messenger would, but send only stores the last channel,
   * message and callback; a test answers by invoking sentCallback itself.
   */
  static class RecordingMessenger implements BinaryMessenger {
    final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
    String sentChannel;
    ByteBuffer sentMessage;
    BinaryReply sentCallback;
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
      sentChannel = channel;
      sentMessage = message;
      sentCallback = callback;
    }
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
      if (handler == null) handlers.remove(channel); else handlers.put(channel, handler);
    }
  }

  /**
   * The void methods go through record, which appends before throwing, so calls still grows when a
   * failure is set. The two result-based getters record nothing and report failure through
   * Result.error.
   */
  static class RecordingApi implements AppMetricaPushPigeon {
    final List<Object> calls = new ArrayList<>();
    RuntimeException failure;
    void record(Object call) { calls.add(call); if (failure != null) throw failure; }
    public void activate() { record("a"); }
    public void activateWithProviders(List<String> providers) { record(providers); }
    public void saveAppMetricaConfig(String config) { record(config); }
    public void enableLogger() { record("l"); }
    public void getTokens(Result<Map<String, String>> result) {
      if (failure != null) result.error(failure); else result.success(Map.of("fcm", "t"));
    }
    public void getLaunchPushInfo(Result<AppMetricaPushInfoPigeon> result) {
      if (failure != null) result.error(failure); else result.success(pushInfo("p"));
    }
    public void requestPermission(PermissionOptions options) { record(options.toList()); }
  }

  static AppMetricaPushInfoPigeon pushInfo(String payload) {
    return new AppMetricaPushInfoPigeon.Builder().setPayload(payload).build();
  }

  static PermissionOptions permissionOptions() {
    return new PermissionOptions.Builder().setAlert(true).setBadge(false).setSound(true).build();
  }

  /**
   * Relies on the handler replying before onMessage returns; a later reply would leave null here.
   * The lookup fails with a NullPointerException if setup registered no handler for the method.
   */
  static List<?> call(RecordingMessenger messenger, String method, Object arguments) {
    Object[] reply = new Object[1];
    messenger.handlers.get(CHANNEL_PREFIX + "AppMetricaPushPigeon." + method)
        .onMessage(CODEC.encodeMessage(arguments), encoded -> reply[0] = CODEC.decodeMessage(encoded));
    return (List<?>) reply[0];
  }

  /**
   * Each row holds the method name, the encoded argument list (null for no arguments) and the
   * value the API should record; requestPermission records toList(), which for alert/badge/sound
   * gives [true, false, true].
   */
  static Object[][] voidCalls() {
    return new Object[][] {{"activate", null, "a"},
        {"activateWithProviders", asList(asList("hms", "fcm")), asList("hms", "fcm")},
        {"saveAppMetricaConfig", asList("{k}"), "{k}"}, {"enableLogger", null, "l"},
        {"requestPermission", asList(permissionOptions()), asList(true, false, true)}};
  }

  @Test
  public void hostCallsReachApiAndReply() {
    RecordingMessenger messenger = new RecordingMessenger();
    RecordingApi api = new RecordingApi();
    AppMetricaPushPigeon.setup(messenger, api);
    // Seven channels: the five void methods plus getTokens and getLaunchPushInfo.
    assertEquals(7, messenger.handlers.size());
    for (Object[] voidCall : voidCalls()) {
      assertEquals(asList((Object) null), call(messenger, (String) voidCall[0], voidCall[1]));
      assertEquals(voidCall[2], api.calls.get(api.calls.size() - 1));
    }
    // Five calls, because the two getters answer through Result and never call record.
    assertEquals(5, api.calls.size());
    assertEquals(asList(Map.of("fcm", "t")), call(messenger, "getTokens", null));
    List<?> reply = call(messenger, "getLaunchPushInfo", null);
    assertEquals("p", ((AppMetricaPushInfoPigeon) reply.get(0)).getPayload());
    // Setting up with a null API unregisters every channel, which RecordingMessenger shows as
    // removed map entries.
    AppMetricaPushPigeon.setup(messenger, null);
    assertTrue(messenger.handlers.isEmpty());
  }

  @Test
  public void apiFailuresReplyWrappedErrors() {
    RecordingMessenger messenger = new RecordingMessenger();
    RecordingApi api = new RecordingApi();
    AppMetricaPushPigeon.setup(messenger, api);
    // A FlutterError reaches the reply unchanged as [code, message, details].
    api.failure = new FlutterError("c", "msg", asList(1L));
    List<Object> wrapped = asList("c", "msg", asList(1L));
    for (Object[] voidCall : voidCalls()) {
      assertEquals(wrapped, call(messenger, (String) voidCall[0], voidCall[1]));
    }
    assertEquals(wrapped, call(messenger, "getTokens", null));
    assertEquals(wrapped, call(messenger, "getLaunchPushInfo", null));
    // Any other exception is reported as [toString(), simple class name, "Cause: …, Stacktrace:
    // …"].
    api.failure = new IllegalStateException("x");
    List<?> reply = call(messenger, "activate", null);
    assertEquals("java.lang.IllegalStateException: x", reply.get(0));
    assertEquals("IllegalStateException", reply.get(1));
    assertTrue((String) reply.get(2), ((String) reply.get(2))
        .startsWith("Cause: null, Stacktrace: java.lang.IllegalStateException: x"));
  }

  @Test
  public void codecsRoundTrip() {
    ByteBuffer buffer = CODEC.encodeMessage(permissionOptions());
    // Custom types use tags of 128 and above: 129 for PermissionOptions, and 128 for push info in
    // both codecs.
    assertEquals((byte) 129, buffer.get(0));
    assertEquals(asList(true, false, true), ((PermissionOptions) CODEC.decodeMessage(buffer)).toList());
    for (MessageCodec<Object> codec : asList(CODEC, PushReceiverApi.getCodec())) {
      buffer = codec.encodeMessage(pushInfo("x"));
      assertEquals((byte) 128, buffer.get(0));
      assertEquals("x", ((AppMetricaPushInfoPigeon) codec.decodeMessage(buffer)).getPayload());
    }
    // badge is never set, so encoding succeeds but decoding throws when it finds the non-null
    // field empty.
    PermissionOptions withoutBadge = new PermissionOptions();
    withoutBadge.setAlert(true);
    withoutBadge.setSound(true);
    ByteBuffer withoutBadgeBuffer = CODEC.encodeMessage(withoutBadge);
    try {
      CODEC.decodeMessage(withoutBadgeBuffer);
      fail();
    } catch (IllegalStateException e) {
      assertEquals("Nonnull field \"badge\" is null.", e.getMessage());
    }
  }

  @Test
  public void flutterApisSendAndAwaitReply() {
    RecordingMessenger messenger = new RecordingMessenger();
    // The "none" marker tells a callback that never ran apart from one that ran with null.
    Object[] replies = {"none", "none"};
    new PushReceiverApi(messenger).onPushReceived(pushInfo("q"), reply -> replies[0] = reply);
    assertEquals(CHANNEL_PREFIX + "PushReceiverApi.onPushReceived", messenger.sentChannel);
    List<?> sent = (List<?>) PushReceiverApi.getCodec().decodeMessage(messenger.sentMessage);
    assertEquals("q", ((AppMetricaPushInfoPigeon) sent.get(0)).getPayload());
    assertEquals("none", replies[0]);
    // An error triple as the reply still results in null being passed to the callback.
    messenger.sentCallback.reply(CODEC.encodeMessage(asList("e", "m", null)));
    assertNull(replies[0]);
    new TokenUpdateApi(messenger).onTokenUpdated(Map.of("fcm", "t"), reply -> replies[1] = reply);
    assertEquals(CHANNEL_PREFIX + "TokenUpdateApi.onTokenUpdated", messenger.sentChannel);
    // The token map holds only strings, so plain StandardMessageCodec can decode what was sent.
    assertEquals(asList(Map.of("fcm", "t")), new StandardMessageCodec().decodeMessage(messenger.sentMessage));
    assertEquals("none", replies[1]);
    // A missing (null) reply also results in null being passed to the callback.
    messenger.sentCallback.reply(null);
    assertNull(replies[1]);
  }
}
