package app.presentation.payment;

import com.lanviren.taxi.android.presentation.GetInTouchActivity;

import app.core.function.Consumer;
import app.ui.support.contact.GetInTouchView;

/**
 * Tells a get-in-touch presenter which social link was clicked. The listener's value is read when
 * accept runs, not when this consumer is built.
 */
public final class GetInTouchLinkConsumer<T>
    implements Consumer
{
  /**
   * Source of the link value; the presenter must implement GetInTouchView.Callback or the cast
   * fails.
   */
  public final GetInTouchActivity.SocialClickListener listener;

  public GetInTouchLinkConsumer(
      final GetInTouchActivity.SocialClickListener listener)
  {
    this.listener = listener;
  }

  @Override
  public void accept(
      final Object presenter)
  {
    ((GetInTouchView.Callback) presenter).
        onSocialClicked(
            listener.value);
  }
}
