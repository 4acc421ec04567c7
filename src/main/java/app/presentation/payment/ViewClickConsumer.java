package app.presentation.payment;

import app.core.function.Consumer;

/**
 * Ignores its argument and forwards a wallet view click to the activity's callback, if one is
 * attached.
 */
public final class ViewClickConsumer
  implements Consumer
{
  public final WalletBaseActivity view;

  public ViewClickConsumer(
    final WalletBaseActivity view)
  {
    this.view = view;
  }

  @Override
  public final void accept(
    final Object v)
  {
    WalletViewClickConsumer consumer =
      WalletViewClickConsumer.INSTANCE;

    Object callback =
      view.
        getCallbackHolder().
          callback;

    if (callback != null)
    {
      consumer.
        accept(callback);
    }
  }
}
