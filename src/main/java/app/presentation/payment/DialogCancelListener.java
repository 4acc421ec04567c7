/*
 * When the wallet's progress dialog is cancelled, runs the shared CancelWorkingConsumer on the
 * activity's callback, which disposes the manager's tasks; with no callback, nothing happens.
 */
package app.presentation.payment;

public final class DialogCancelListener
  implements AppProgressDialog.CancelListener
{
  public final WalletBaseActivity activity;

  public DialogCancelListener(
    final WalletBaseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onCancel()
  {
    CancelWorkingConsumer consumer =
      CancelWorkingConsumer.INSTANCE;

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
