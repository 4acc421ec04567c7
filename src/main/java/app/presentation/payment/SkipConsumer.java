/*
 * Handles a skip on the add-card screen by logging skipClicked, marking the manager as skipped and
 * finishing it.
 */
package app.presentation.payment;

import app.core.function.Consumer;
import app.logic.card.add.AddCreditCardManager;

public final class SkipConsumer
  implements Consumer
{
  public static final SkipConsumer INSTANCE = new SkipConsumer();

  @Override
  public final void accept(
    final Object callback)
  {
    AddCreditCardManager presenter =
      (AddCreditCardManager) callback;

    presenter.
      logEvent(
        true,
        "skipClicked");

    // skipped is set before finish(true), so it is already true while finishing runs.
    presenter.
      skipped = true;

    presenter.
      finish(
        true);
  }
}
