/*
 * Click handler for the documents screen's toolbar hint. It runs the shared
 * DocumentHintClickConsumer on the screen's callback and does nothing while no callback is
 * attached.
 */
package app.presentation.payment;

import android.view.View;

public final class DocumentHintClickListener
  implements View.OnClickListener
{
  /**
   * Held so the callback is read at click time; showHintText installs this listener only for
   * non-null hint text.
   */
  public final DocumentsActivity activity;

  public DocumentHintClickListener(
    final DocumentsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(
    final View v)
  {
    DocumentHintClickConsumer consumer =
      DocumentHintClickConsumer.INSTANCE;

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
