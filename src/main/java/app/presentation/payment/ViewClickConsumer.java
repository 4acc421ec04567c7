package app.presentation.payment;

import app.core.function.Consumer;

/**
 * Ignores its argument and forwards a wallet view click to the activity's callback, if one is
 * attached.
 */
public final class ViewClickConsumer
  implements Consumer
{
  public final WalletBaseActivity activity;

  public ViewClickConsumer(
    final WalletBaseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void accept(
    final Object v)
  {
    WalletViewClickConsumer consumer =
      WalletViewClickConsumer.INSTANCE;

    Object callback =
      activity.
        getCallbackHolder().
          callback;

    if (callback != null)
    {
      consumer.
        accept(callback);
    }
  }
}
