package io.appmetrica.analytics.push.flutter.pigeon;

import io.flutter.plugin.common.BasicMessageChannel;

/**
 * Routes the messages of one channel to AppMetricaPushPigeon. handlerId picks the method and is
 * fixed per channel by setup, from 0 for activate up to 6 for requestPermission.
 */
public final class AppMetricaPushHandler implements BasicMessageChannel.MessageHandler<Object> {
  public final int handlerId;
  public final Pigeon.AppMetricaPushPigeon api;

  public AppMetricaPushHandler(Pigeon.AppMetricaPushPigeon appMetricaPushPigeon, int handlerId) {
    this.handlerId = handlerId;
    this.api = appMetricaPushPigeon;
  }

  // Dispatches the incoming message to the AppMetricaPushPigeon method selected by handlerId.
  @Override
  public final void onMessage(Object obj, BasicMessageChannel.Reply<Object> reply) {
    int i = this.handlerId;
    Pigeon.AppMetricaPushPigeon appMetricaPushPigeon = this.api;
    // Any id other than 0 to 5 goes to requestPermission, so these cases must stay in step with
    // the ids given in setup.
    switch (i) {
      case 0:
        Pigeon.AppMetricaPushPigeon.handleActivate(appMetricaPushPigeon, obj, reply);
        return;
      case 1:
        Pigeon.AppMetricaPushPigeon.handleActivateWithProviders(appMetricaPushPigeon, obj, reply);
        return;
      case 2:
        Pigeon.AppMetricaPushPigeon.handleSaveAppMetricaConfig(appMetricaPushPigeon, obj, reply);
        return;
      case 3:
        Pigeon.AppMetricaPushPigeon.handleEnableLogger(appMetricaPushPigeon, obj, reply);
        return;
      case 4:
        Pigeon.AppMetricaPushPigeon.handleGetTokens(appMetricaPushPigeon, obj, reply);
        return;
      case 5:
        Pigeon.AppMetricaPushPigeon.handleGetLaunchPushInfo(appMetricaPushPigeon, obj, reply);
        return;
      default:
        Pigeon.AppMetricaPushPigeon.handleRequestPermission(appMetricaPushPigeon, obj, reply);
        return;
    }
  }
}
