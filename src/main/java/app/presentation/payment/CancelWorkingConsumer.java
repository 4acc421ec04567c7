package app.presentation.payment;

import app.core.function.Consumer;
import app.logic.wallet.manager.WalletManager;

public final class CancelWorkingConsumer
  implements Consumer
{
  public static final CancelWorkingConsumer INSTANCE = new CancelWorkingConsumer();

  @Override
  public final void accept(
    final Object o)
  {
    WalletManager presenter =
      (WalletManager) o;

    presenter.
      logEvent(
        true,
        "tryCancelWorking");

    WalletManager.WorkState wallet = presenter.workState;

    // Current and next tasks are handled in turn; either may be null and is then skipped.
    io.reactivex.disposables.Disposable subscription =
      wallet.currentTask;

    if (subscription != null)
    {
      subscription.
        dispose();
    }

    subscription =
      wallet.nextTask;

    if (subscription != null)
    {
      subscription.
        dispose();
    }
  }
}
