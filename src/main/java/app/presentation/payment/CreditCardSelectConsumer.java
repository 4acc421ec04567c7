package app.presentation.payment;

import android.view.View;

import app.core.function.Consumer;
import app.logic.wallet.manager.WalletManager;
import app.logic.wallet.model.WalletItem;
import app.presentation.payment.widget.CreditCardView;

public final class CreditCardSelectConsumer
  implements Consumer
{
  public final WalletBaseActivity presenter;
  public final int position;

  public CreditCardSelectConsumer(
    final WalletBaseActivity presenter,
    final int position)
  {
    this.presenter = presenter;
    this.position = position;
  }

  @Override
  public final void accept(
    final Object callback)
  {
    // Only credit-card rows are bound; other item types are left alone.
    WalletManager manager = (WalletManager) callback;
    WalletItem.WalletItemType type = manager.getItemType(position);
    // getChildAt indexes the currently attached children and returns null past their end.
    View view = presenter.walletList.getChildAt(position);
    if (type == WalletItem.WalletItemType.CREDIT_CARD)
      manager.bindCreditCard(position, (CreditCardView) view);
  }
}
