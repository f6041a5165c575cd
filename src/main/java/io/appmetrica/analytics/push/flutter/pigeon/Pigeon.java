/*
 * Bridges Flutter platform channels for push features in both directions. Dart calls into
 * AppMetricaPushPigeon: setup opens one BasicMessageChannel per method, and the handle method
 * chosen for that channel reads arguments from the message list, calls the implementation and
 * replies with a list. That list is one element (result or null) on success, or three elements
 * from wrapError on failure. PushReceiverApi and TokenUpdateApi send in the other direction, from
 * Java to Dart. The custom codecs tag AppMetricaPushInfoPigeon and PermissionOptions with a type
 * byte and carry their fields as lists through toList and fromList.
 */
package io.appmetrica.analytics.push.flutter.pigeon;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Generated class from Pigeon that represents Flutter messages that can be called from Java.
 */
@SuppressWarnings("unchecked")
public class Pigeon {

  /**
   * Error class for passing custom error details to Flutter.
   */
  public static class FlutterError extends RuntimeException {
    /** The error code. */
    public final String code;

    /** The error details. Must be a datatype supported by the api codec. */
    public final Object details;

    /**
     * The message goes to the RuntimeException constructor, so wrapError reads it back through
     * getMessage.
     */
    public FlutterError(@NonNull String code, @Nullable String message, @Nullable Object details) {
      super(message);
      this.code = code;
      this.details = details;
    }
  }

  /**
   * Produces the three-slot error reply [code, message, details] sent back to Dart in place of a
   * one-element success list.
   */
  @NonNull
  public static ArrayList<Object> wrapError(@NonNull Throwable exception) {
    ArrayList<Object> errorList = new ArrayList<>(3);
    if (exception instanceof FlutterError) {
      FlutterError error = (FlutterError) exception;
      errorList.add(error.code);
      errorList.add(error.getMessage());
      errorList.add(error.details);
    } else {
      // A plain Throwable has no code, so slot 0 holds its toString and slot 1 its simple class
      // name; for example, IllegalStateException("x") gives ["java.lang.IllegalStateException: x",
      // "IllegalStateException", "Cause: null, Stacktrace: ..."].
      errorList.add(exception.toString());
      errorList.add(exception.getClass().getSimpleName());
      errorList.add(
          "Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
    }
    return errorList;
  }

  /**
   * Carries three permission flags; each setter rejects null, so build and fromList throw unless
   * all three are present.
   */
  public static final class PermissionOptions {
    private @Nullable Boolean alert;
    public @NonNull Boolean getAlert() {
      return alert;
    }

    public void setAlert(@NonNull Boolean setterArg) {
      // Builder.build and fromList both pass through this check, so a missing alert surfaces here
      // as IllegalStateException.
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"alert\" is null.");
      }
      this.alert = setterArg;
    }

    private @Nullable Boolean badge;
    public @NonNull Boolean getBadge() {
      return badge;
    }

    public void setBadge(@NonNull Boolean setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"badge\" is null.");
      }
      this.badge = setterArg;
    }

    private @Nullable Boolean sound;
    public @NonNull Boolean getSound() {
      return sound;
    }

    public void setSound(@NonNull Boolean setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"sound\" is null.");
      }
      this.sound = setterArg;
    }

    public static final class Builder {

      private @Nullable Boolean alert;
      public @NonNull Builder setAlert(@NonNull Boolean setterArg) {
        this.alert = setterArg;
        return this;
      }
      private @Nullable Boolean badge;
      public @NonNull Builder setBadge(@NonNull Boolean setterArg) {
        this.badge = setterArg;
        return this;
      }
      private @Nullable Boolean sound;
      public @NonNull Builder setSound(@NonNull Boolean setterArg) {
        this.sound = setterArg;
        return this;
      }
      /**
       * Setters run in the order alert, badge, sound, so when several fields were never set the
       * exception names the first of them in that order.
       */
      public @NonNull PermissionOptions build() {
        PermissionOptions pigeonReturn = new PermissionOptions();
        pigeonReturn.setAlert(alert);
        pigeonReturn.setBadge(badge);
        pigeonReturn.setSound(sound);
        return pigeonReturn;
      }
    }

    /**
     * The order alert, badge, sound must match the indices fromList reads (0, 1, 2); reordering
     * one without the other swaps flags.
     */
    @NonNull
    public ArrayList<Object> toList() {
      ArrayList<Object> toListResult = new ArrayList<Object>(3);
      toListResult.add(alert);
      toListResult.add(badge);
      toListResult.add(sound);
      return toListResult;
    }
    /**
     * Expects at least three elements; a non-Boolean element throws ClassCastException and a null
     * element throws IllegalStateException from the setter.
     */
    public static @NonNull PermissionOptions fromList(@NonNull ArrayList<Object> list) {
      PermissionOptions pigeonResult = new PermissionOptions();
      Object alert = list.get(0);
      pigeonResult.setAlert((Boolean)alert);
      Object badge = list.get(1);
      pigeonResult.setBadge((Boolean)badge);
      Object sound = list.get(2);
      pigeonResult.setSound((Boolean)sound);
      return pigeonResult;
    }
  }

  /**
   * Holds a single optional payload string; unlike PermissionOptions it accepts null and performs
   * no checks.
   */
  public static final class AppMetricaPushInfoPigeon {
    private @Nullable String payload;
    public @Nullable String getPayload() {
      return payload;
    }

    public void setPayload(@Nullable String setterArg) {
      this.payload = setterArg;
    }

    public static final class Builder {

      private @Nullable String payload;
      public @NonNull Builder setPayload(@Nullable String setterArg) {
        this.payload = setterArg;
        return this;
      }
      public @NonNull AppMetricaPushInfoPigeon build() {
        AppMetricaPushInfoPigeon pigeonReturn = new AppMetricaPushInfoPigeon();
        pigeonReturn.setPayload(payload);
        return pigeonReturn;
      }
    }

    @NonNull
    public ArrayList<Object> toList() {
      ArrayList<Object> toListResult = new ArrayList<Object>(1);
      toListResult.add(payload);
      return toListResult;
    }
    /**
     * Reads index 0 only, so a one-element list such as [null] yields an instance with a null
     * payload.
     */
    public static @NonNull AppMetricaPushInfoPigeon fromList(@NonNull ArrayList<Object> list) {
      AppMetricaPushInfoPigeon pigeonResult = new AppMetricaPushInfoPigeon();
      Object payload = (String)list.get(0);
      pigeonResult.setPayload((String)payload);
      return pigeonResult;
    }
  }
  /**
   * Deferred callback used by getTokens and getLaunchPushInfo; their handlers reply to Dart only
   * when the implementation calls success or error.
   */
  public interface Result<T> {
    void success(T result);
    void error(@NonNull Throwable error);
  }
  public static class AppMetricaPushPigeonCodec extends StandardMessageCodec {
    /**
     * Shared single instance; the private constructor keeps callers on INSTANCE, which getCodec
     * returns.
     */
    public static final AppMetricaPushPigeonCodec INSTANCE = new AppMetricaPushPigeonCodec();
    private AppMetricaPushPigeonCodec() {}
    @Override
    public Object readValueOfType(byte type, @NonNull ByteBuffer buffer) {
      // Tag 128 decodes an AppMetricaPushInfoPigeon and 129 a PermissionOptions: readValue first
      // decodes the nested list, then fromList builds the object. Any other tag goes to the
      // standard codec.
      switch (type) {
        case (byte)128:         
          return AppMetricaPushInfoPigeon.fromList((ArrayList<Object>) readValue(buffer));
        
        case (byte)129:         
          return PermissionOptions.fromList((ArrayList<Object>) readValue(buffer));
        
        default:        
          return super.readValueOfType(type, buffer);
        
      }
    }
    @Override
    public void writeValue(@NonNull ByteArrayOutputStream stream, Object value)     {
      if (value instanceof AppMetricaPushInfoPigeon) {
        stream.write(128);
        writeValue(stream, ((AppMetricaPushInfoPigeon) value).toList());
      } else 
      if (value instanceof PermissionOptions) {
        stream.write(129);
        writeValue(stream, ((PermissionOptions) value).toList());
      } else 
      {
        super.writeValue(stream, value);
      }
    }
  }

  /** Should be implemented in mobile and called from dart. */
  public interface AppMetricaPushPigeon {

    void activate();

    void activateWithProviders(@NonNull List<String> providers);

    void saveAppMetricaConfig(@NonNull String config);

    void enableLogger();

    /**
     * Asynchronous: the reply is sent from within result, so if the implementation calls neither
     * success nor error, Dart never gets an answer.
     */
    void getTokens(@NonNull Result<Map<String, String>> result);

    void getLaunchPushInfo(@NonNull Result<AppMetricaPushInfoPigeon> result);

    /**
     * Receives an already decoded PermissionOptions, since the codec turns tag 129 into the object
     * before the handler runs.
     */
    void requestPermission(@NonNull PermissionOptions options);

    /** The codec used by AppMetricaPushPigeon. */
    static @NonNull MessageCodec<Object> getCodec() {
      return AppMetricaPushPigeonCodec.INSTANCE;
    }

    /** Sets up an instance of {@link AppMetricaPushPigeon} to handle messages through the {@code binaryMessenger}. */
    static void setup(@NonNull BinaryMessenger binaryMessenger, @Nullable AppMetricaPushPigeon api) {
      {
        // The channel name must match the name used on the Dart side; the handler id given here is
        // what onMessage switches on to reach handleActivate.
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.appmetrica_push_plugin.AppMetricaPushPigeon.activate", getCodec(), null);
        // A null api removes the handler from every one of the seven channels, so setup(messenger,
        // null) unregisters them all.
        if (api != null) {
          channel.setMessageHandler(new AppMetricaPushHandler(api, 0));
        } else {
          channel.setMessageHandler(null);
        }
      }
      {
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.appmetrica_push_plugin.AppMetricaPushPigeon.activateWithProviders", getCodec(), null);
        if (api != null) {
          channel.setMessageHandler(new AppMetricaPushHandler(api, 1));
        } else {
          channel.setMessageHandler(null);
        }
      }
      {
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.appmetrica_push_plugin.AppMetricaPushPigeon.saveAppMetricaConfig", getCodec(), null);
        if (api != null) {
          channel.setMessageHandler(new AppMetricaPushHandler(api, 2));
        } else {
          channel.setMessageHandler(null);
        }
      }
      {
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.appmetrica_push_plugin.AppMetricaPushPigeon.enableLogger", getCodec(), null);
        if (api != null) {
          channel.setMessageHandler(new AppMetricaPushHandler(api, 3));
        } else {
          channel.setMessageHandler(null);
        }
      }
      {
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.appmetrica_push_plugin.AppMetricaPushPigeon.getTokens", getCodec(), null);
        if (api != null) {
          channel.setMessageHandler(new AppMetricaPushHandler(api, 4));
        } else {
          channel.setMessageHandler(null);
        }
      }
      {
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.appmetrica_push_plugin.AppMetricaPushPigeon.getLaunchPushInfo", getCodec(), null);
        if (api != null) {
          channel.setMessageHandler(new AppMetricaPushHandler(api, 5));
        } else {
          channel.setMessageHandler(null);
        }
      }
      {
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.appmetrica_push_plugin.AppMetricaPushPigeon.requestPermission", getCodec(), null);
        if (api != null) {
          // Id 6 reaches handleRequestPermission through the default branch of onMessage.
          channel.setMessageHandler(new AppMetricaPushHandler(api, 6));
        } else {
          channel.setMessageHandler(null);
        }
      }
    }
    /**
     * The message is ignored because activate takes no arguments; any Throwable from the call
     * becomes a wrapError list instead of escaping the channel.
     */
    static void handleActivate(AppMetricaPushPigeon api, Object message, BasicMessageChannel.Reply<Object> result) {
      ArrayList<Object> wrapped = new ArrayList<>();
      try {
        api.activate();
        // A single null element marks success for a void method, as opposed to the three-element
        // error list.
        wrapped.add(0, null);
      } catch (Throwable exception) {
        wrapped = wrapError(exception);
      }
      result.reply(wrapped);
    }
    static void handleActivateWithProviders(AppMetricaPushPigeon api, Object message, BasicMessageChannel.Reply<Object> result) {
      ArrayList<Object> wrapped = new ArrayList<>();
      // Arguments arrive as a list with the first parameter at index 0; this decoding sits outside
      // the try, so only exceptions from the api call itself are turned into error replies.
      ArrayList<Object> args = (ArrayList<Object>) message;
      List<String> providersArg = (List<String>) args.get(0);
      try {
        api.activateWithProviders(providersArg);
        wrapped.add(0, null);
      } catch (Throwable exception) {
        wrapped = wrapError(exception);
      }
      result.reply(wrapped);
    }
    static void handleSaveAppMetricaConfig(AppMetricaPushPigeon api, Object message, BasicMessageChannel.Reply<Object> result) {
      ArrayList<Object> wrapped = new ArrayList<>();
      ArrayList<Object> args = (ArrayList<Object>) message;
      // The config string is passed through as received; any parsing is left to the
      // implementation.
      String configArg = (String) args.get(0);
      try {
        api.saveAppMetricaConfig(configArg);
        wrapped.add(0, null);
      } catch (Throwable exception) {
        wrapped = wrapError(exception);
      }
      result.reply(wrapped);
    }
    static void handleEnableLogger(AppMetricaPushPigeon api, Object message, BasicMessageChannel.Reply<Object> result) {
      ArrayList<Object> wrapped = new ArrayList<>();
      try {
        api.enableLogger();
        wrapped.add(0, null);
      } catch (Throwable exception) {
        wrapped = wrapError(exception);
      }
      result.reply(wrapped);
    }
    /**
     * There is no try here: the reply is deferred to the callback, so an exception thrown
     * synchronously by api.getTokens is not wrapped. wrapped is final so the anonymous class can
     * capture it.
     */
    static void handleGetTokens(AppMetricaPushPigeon api, Object message, BasicMessageChannel.Reply<Object> result) {
      final ArrayList<Object> wrapped = new ArrayList<>();
      api.getTokens(
        new Result<Map<String, String>>() {
          @Override
          public void success(Map<String, String> tokens) {
            // Success reply is [tokens], the string map encoded by the standard codec.
            wrapped.add(0, tokens);
            result.reply(wrapped);
          }

          @Override
          public void error(Throwable error) {
            ArrayList<Object> wrappedError = wrapError(error);
            result.reply(wrappedError);
          }
        });
    }
    /**
     * Same deferred pattern as handleGetTokens; a non-null pushInfo is written with tag 128 by
     * AppMetricaPushPigeonCodec.
     */
    static void handleGetLaunchPushInfo(AppMetricaPushPigeon api, Object message, BasicMessageChannel.Reply<Object> result) {
      final ArrayList<Object> wrapped = new ArrayList<>();
      api.getLaunchPushInfo(
        new Result<AppMetricaPushInfoPigeon>() {
          @Override
          public void success(AppMetricaPushInfoPigeon pushInfo) {
            // A null pushInfo gives [null], which the caller receives as a successful empty
            // result.
            wrapped.add(0, pushInfo);
            result.reply(wrapped);
          }

          @Override
          public void error(Throwable error) {
            ArrayList<Object> wrappedError = wrapError(error);
            result.reply(wrappedError);
          }
        });
    }
    static void handleRequestPermission(AppMetricaPushPigeon api, Object message, BasicMessageChannel.Reply<Object> result) {
      ArrayList<Object> wrapped = new ArrayList<>();
      ArrayList<Object> args = (ArrayList<Object>) message;
      // Already a PermissionOptions, because the codec decoded it from tag 129 before dispatch.
      PermissionOptions optionsArg = (PermissionOptions) args.get(0);
      try {
        api.requestPermission(optionsArg);
        wrapped.add(0, null);
      } catch (Throwable exception) {
        wrapped = wrapError(exception);
      }
      result.reply(wrapped);
    }
  }
  /**
   * Knows only tag 128, since the only custom type PushReceiverApi sends is
   * AppMetricaPushInfoPigeon.
   */
  public static class PushReceiverApiCodec extends StandardMessageCodec {
    public static final PushReceiverApiCodec INSTANCE = new PushReceiverApiCodec();
    private PushReceiverApiCodec() {}
    @Override
    public Object readValueOfType(byte type, @NonNull ByteBuffer buffer) {
      switch (type) {
        case (byte)128:         
          return AppMetricaPushInfoPigeon.fromList((ArrayList<Object>) readValue(buffer));
        
        default:        
          return super.readValueOfType(type, buffer);
        
      }
    }
    @Override
    public void writeValue(@NonNull ByteArrayOutputStream stream, Object value)     {
      if (value instanceof AppMetricaPushInfoPigeon) {
        stream.write(128);
        writeValue(stream, ((AppMetricaPushInfoPigeon) value).toList());
      } else 
      {
        super.writeValue(stream, value);
      }
    }
  }

  /** Should be implemented in dart and called from mobile. */
  public static class PushReceiverApi {
    /**
     * Outgoing channels are created on this messenger for every call rather than kept open.
     */
    private final @NonNull BinaryMessenger binaryMessenger;
    public PushReceiverApi(@NonNull BinaryMessenger argBinaryMessenger){
      this.binaryMessenger = argBinaryMessenger;
    }
    /** Public interface for sending reply. */
    public interface Reply<T> {
      void reply(T reply);
    }
    /** The codec used by PushReceiverApi. */
    public static @NonNull MessageCodec<Object> getCodec() {
      return PushReceiverApiCodec.INSTANCE;
    }
    /**
     * Opens a fresh channel per call and sends [pushInfo]; the reply from Dart is discarded and
     * callback receives null once Dart answers.
     */
    public void onPushReceived(@NonNull AppMetricaPushInfoPigeon pushInfoArg, Reply<Void> callback) {
      final String channelName = "dev.flutter.pigeon.appmetrica_push_plugin.PushReceiverApi.onPushReceived";
      BasicMessageChannel<Object> channel =
          new BasicMessageChannel<>(binaryMessenger, channelName, getCodec(), null);
      // Wraps the single argument in a mutable one-element list, the same shape the incoming
      // handlers read with args.get(0).
      ArrayList<Object> channelArgs = new ArrayList<Object>(Collections.singletonList(pushInfoArg));
      channel.send(
        channelArgs, 
        channelReply -> {
          // channelReply is not inspected, so an error reported by Dart still reaches the callback
          // as a plain null.
          callback.reply(null);
        });
    }
  }

  /** Should be implemented in dart and called from mobile. */
  public static class TokenUpdateApi {
    private final @NonNull BinaryMessenger binaryMessenger;
    public TokenUpdateApi(@NonNull BinaryMessenger argBinaryMessenger){
      this.binaryMessenger = argBinaryMessenger;
    }
    /** Public interface for sending reply. */
    public interface Reply<T> {
      void reply(T reply);
    }
    /** The codec used by TokenUpdateApi. */
    public static @NonNull MessageCodec<Object> getCodec() {
      // Returns a new plain StandardMessageCodec each time; a map of strings needs no custom type
      // tags.
      return new StandardMessageCodec();
    }
    /**
     * Sends [tokens] to Dart on a fresh channel; callback gets null after the reply, whatever it
     * contains.
     */
    public void onTokenUpdated(@NonNull Map<String, String> tokensArg, Reply<Void> callback) {
      final String channelName = "dev.flutter.pigeon.appmetrica_push_plugin.TokenUpdateApi.onTokenUpdated";
      BasicMessageChannel<Object> channel =
          new BasicMessageChannel<>(binaryMessenger, channelName, getCodec(), null);
      ArrayList<Object> channelArgs = new ArrayList<Object>(Collections.singletonList(tokensArg));
      channel.send(
        channelArgs, 
        channelReply -> {
          // As in onPushReceived, the Dart reply is ignored and only the fact that one arrived is
          // passed on.
          callback.reply(null);
        });
    }
  }
}
