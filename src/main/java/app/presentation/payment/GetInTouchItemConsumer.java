/*
 * Tells a get-in-touch presenter which item was picked. The listener's value is read when accept
 * runs, not when this consumer is built.
 */
package app.presentation.payment;

import com.lanviren.taxi.android.presentation.GetInTouchActivity;

import app.core.function.Consumer;
import app.ui.support.contact.GetInTouchView;

public final class GetInTouchItemConsumer<T>
    implements Consumer
{
  /**
   * Source of the selected value; the presenter must implement GetInTouchView.Callback or the cast
   * fails.
   */
  public final GetInTouchActivity.ItemClickListener listener;

  public GetInTouchItemConsumer(
      final GetInTouchActivity.ItemClickListener listener)
  {
    this.listener = listener;
  }

  @Override
  public void accept(
      final Object presenter)
  {
    ((GetInTouchView.Callback) presenter).
        onItemSelected(
            listener.value);
  }
}
