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
  static final String P = "dev.flutter.pigeon.appmetrica_push_plugin.";
  static final MessageCodec<Object> C = AppMetricaPushPigeon.getCodec();

  static class M implements BinaryMessenger {
    final Map<String, BinaryMessageHandler> h = new HashMap<>();
    String ch;
    ByteBuffer msg;
    BinaryReply rep;
    public void send(String c, ByteBuffer m, BinaryReply r) { ch = c; msg = m; rep = r; }
    public void setMessageHandler(String c, BinaryMessageHandler x) {
      if (x == null) h.remove(c); else h.put(c, x);
    }
  }

  static class A implements AppMetricaPushPigeon {
    final List<Object> log = new ArrayList<>();
    RuntimeException fail;
    void r(Object o) { log.add(o); if (fail != null) throw fail; }
    public void activate() { r("a"); }
    public void activateWithProviders(List<String> p) { r(p); }
    public void saveAppMetricaConfig(String c) { r(c); }
    public void enableLogger() { r("l"); }
    public void getTokens(Result<Map<String, String>> res) {
      if (fail != null) res.error(fail); else res.success(Map.of("fcm", "t"));
    }
    public void getLaunchPushInfo(Result<AppMetricaPushInfoPigeon> res) {
      if (fail != null) res.error(fail); else res.success(info("p"));
    }
    public void requestPermission(PermissionOptions o) { r(o.toList()); }
  }

  static AppMetricaPushInfoPigeon info(String p) {
    return new AppMetricaPushInfoPigeon.Builder().setPayload(p).build();
  }

  static PermissionOptions opts() {
    return new PermissionOptions.Builder().setAlert(true).setBadge(false).setSound(true).build();
  }

  static List<?> call(M m, String method, Object args) {
    Object[] out = new Object[1];
    m.h.get(P + "AppMetricaPushPigeon." + method)
        .onMessage(C.encodeMessage(args), r -> out[0] = C.decodeMessage(r));
    return (List<?>) out[0];
  }

  static Object[][] voids() {
    return new Object[][] {{"activate", null, "a"},
        {"activateWithProviders", asList(asList("hms", "fcm")), asList("hms", "fcm")},
        {"saveAppMetricaConfig", asList("{k}"), "{k}"}, {"enableLogger", null, "l"},
        {"requestPermission", asList(opts()), asList(true, false, true)}};
  }

  @Test
  public void hostCallsReachApiAndReply() {
    M m = new M();
    A a = new A();
    AppMetricaPushPigeon.setup(m, a);
    assertEquals(7, m.h.size());
    for (Object[] v : voids()) {
      assertEquals(asList((Object) null), call(m, (String) v[0], v[1]));
      assertEquals(v[2], a.log.get(a.log.size() - 1));
    }
    assertEquals(5, a.log.size());
    assertEquals(asList(Map.of("fcm", "t")), call(m, "getTokens", null));
    List<?> r = call(m, "getLaunchPushInfo", null);
    assertEquals("p", ((AppMetricaPushInfoPigeon) r.get(0)).getPayload());
    AppMetricaPushPigeon.setup(m, null);
    assertTrue(m.h.isEmpty());
  }

  @Test
  public void apiFailuresReplyWrappedErrors() {
    M m = new M();
    A a = new A();
    AppMetricaPushPigeon.setup(m, a);
    a.fail = new FlutterError("c", "msg", asList(1L));
    for (Object[] v : voids()) {
      assertEquals(asList("c", "msg", asList(1L)), call(m, (String) v[0], v[1]));
    }
    assertEquals(asList("c", "msg", asList(1L)), call(m, "getTokens", null));
    assertEquals(asList("c", "msg", asList(1L)), call(m, "getLaunchPushInfo", null));
    a.fail = new IllegalStateException("x");
    List<?> r = call(m, "activate", null);
    assertEquals(asList("java.lang.IllegalStateException: x", "IllegalStateException"), r.subList(0, 2));
    assertTrue((String) r.get(2), ((String) r.get(2))
        .startsWith("Cause: null, Stacktrace: java.lang.IllegalStateException: x"));
  }

  @Test
  public void codecsRoundTrip() {
    ByteBuffer b = C.encodeMessage(opts());
    assertEquals((byte) 129, b.get(0));
    assertEquals(asList(true, false, true), ((PermissionOptions) C.decodeMessage(b)).toList());
    for (MessageCodec<Object> c : asList(C, PushReceiverApi.getCodec())) {
      b = c.encodeMessage(info("x"));
      assertEquals((byte) 128, b.get(0));
      assertEquals("x", ((AppMetricaPushInfoPigeon) c.decodeMessage(b)).getPayload());
    }
    PermissionOptions o = new PermissionOptions();
    o.setAlert(true);
    o.setSound(true);
    ByteBuffer bad = C.encodeMessage(o);
    try {
      C.decodeMessage(bad);
      fail();
    } catch (IllegalStateException e) {
      assertEquals("Nonnull field \"badge\" is null.", e.getMessage());
    }
  }

  @Test
  public void flutterApisSendAndAwaitReply() {
    M m = new M();
    Object[] got = {"none", "none"};
    new PushReceiverApi(m).onPushReceived(info("q"), r -> got[0] = r);
    assertEquals(P + "PushReceiverApi.onPushReceived", m.ch);
    List<?> sent = (List<?>) PushReceiverApi.getCodec().decodeMessage(m.msg);
    assertEquals("q", ((AppMetricaPushInfoPigeon) sent.get(0)).getPayload());
    assertEquals("none", got[0]);
    m.rep.reply(C.encodeMessage(asList("e", "m", null)));
    assertNull(got[0]);
    new TokenUpdateApi(m).onTokenUpdated(Map.of("fcm", "t"), r -> got[1] = r);
    assertEquals(P + "TokenUpdateApi.onTokenUpdated", m.ch);
    assertEquals(asList(Map.of("fcm", "t")), new StandardMessageCodec().decodeMessage(m.msg));
    assertEquals("none", got[1]);
    m.rep.reply(null);
    assertNull(got[1]);
  }
}
