/*
 * Stops a wallet manager's work by disposing its current and next tasks, after logging the
 * attempt.
 */
package app.presentation.payment;

import app.core.function.Consumer;
import app.logic.wallet.manager.WalletManager;

public final class CancelWorkingConsumer
  implements Consumer
{
  /**
   * Stateless, so one shared instance serves every caller.
   */
  public static final CancelWorkingConsumer INSTANCE = new CancelWorkingConsumer();

  @Override
  public final void accept(
    final Object callback)
  {
    WalletManager presenter =
      (WalletManager) callback;

    presenter.
      logEvent(
        true,
        "tryCancelWorking");

    WalletManager.WorkState workState = presenter.workState;

    io.reactivex.disposables.Disposable subscription =
      workState.currentTask;

    // Either task may be null; each is checked on its own, so disposing one never depends on the
    // other.
    if (subscription != null)
    {
      subscription.
        dispose();
    }

    subscription =
      workState.nextTask;

    if (subscription != null)
    {
      subscription.
        dispose();
    }
  }
}
