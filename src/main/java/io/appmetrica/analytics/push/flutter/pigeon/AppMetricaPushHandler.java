/*
 * Routes each incoming Flutter channel message to one of the static handle methods of
 * Pigeon.AppMetricaPushPigeon, chosen by the integer id fixed at construction;
 * Pigeon.AppMetricaPushPigeon.setup creates one instance per channel with ids 0 through 6.
 */
package io.appmetrica.analytics.push.flutter.pigeon;

import io.flutter.plugin.common.BasicMessageChannel;

public final class AppMetricaPushHandler implements BasicMessageChannel.MessageHandler<Object> {
  /**
   * Selects the handle method in onMessage; it never changes after construction.
   */
  public final int handlerId;
  public final Pigeon.AppMetricaPushPigeon api;

  public AppMetricaPushHandler(Pigeon.AppMetricaPushPigeon appMetricaPushPigeon, int handlerId) {
    this.handlerId = handlerId;
    this.api = appMetricaPushPigeon;
  }

  // Dispatches the incoming message to the AppMetricaPushPigeon method selected by handlerId.
  @Override
  public final void onMessage(Object obj, BasicMessageChannel.Reply<Object> reply) {
    switch (this.handlerId) {
      case 0:
        Pigeon.AppMetricaPushPigeon.handleActivate(this.api, obj, reply);
        return;
      case 1:
        Pigeon.AppMetricaPushPigeon.handleActivateWithProviders(this.api, obj, reply);
        return;
      case 2:
        Pigeon.AppMetricaPushPigeon.handleSaveAppMetricaConfig(this.api, obj, reply);
        return;
      case 3:
        Pigeon.AppMetricaPushPigeon.handleEnableLogger(this.api, obj, reply);
        return;
      case 4:
        Pigeon.AppMetricaPushPigeon.handleGetTokens(this.api, obj, reply);
        return;
      case 5:
        Pigeon.AppMetricaPushPigeon.handleGetLaunchPushInfo(this.api, obj, reply);
        return;
      // Id 6, which setup passes for requestPermission, lands here, and so does any other id
      // outside 0–5.
      default:
        Pigeon.AppMetricaPushPigeon.handleRequestPermission(this.api, obj, reply);
        return;
    }
  }
}
