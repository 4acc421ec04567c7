/*
 * Asks a get-in-touch presenter to close; an argument not implementing GetInTouchView.Callback
 * fails the cast.
 */
package app.presentation.payment;

import app.core.function.Consumer;
import app.ui.support.contact.GetInTouchView;

public final class CloseConsumer<T>
  implements Consumer
{
  public static final CloseConsumer INSTANCE = new CloseConsumer<>();

  @Override
  public void accept(
    final Object presenter)
  {
    ((GetInTouchView.Callback) presenter).
      close();
  }
}
