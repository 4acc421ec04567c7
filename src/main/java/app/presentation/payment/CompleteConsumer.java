/*
 * Signals completion to a CompleteView callback through one shared stateless instance; other
 * argument types fail the cast.
 */
package app.presentation.payment;

import app.core.function.Consumer;
import app.ui.flow.auth.CompleteView;

public final class CompleteConsumer
  implements Consumer
{
  public static final CompleteConsumer INSTANCE = new CompleteConsumer();

  @Override
  public final void accept(
    final Object presenter)
  {
    ((CompleteView.Callback) presenter).onComplete();
  }
}
