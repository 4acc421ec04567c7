/*
 * Builds a vertical card face in code: the card background, 16 dp padding all round, then white
 * number and holder text views, with the number on top.
 */
package app.presentation.payment.widget;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import app.presentation.Dimensions;
import app.presentation.payment.wallet.WalletItemView;

import et.com.lole.ethiopia.driver.R;

/**
 * A card of the wallet: its number and holder on the card's face, 200 dp high.
 */
public class CreditCardView extends WalletItemView {
    public final TextView number;
    public final TextView holder;
    /**
     * The listener is only stored here; this class never calls it, and its interface declares no
     * methods.
     */
    public ActionButtonsListener actionButtonsListener;

    public CreditCardView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.credit_card);
        // This sets a minimum height only, so content can make the card taller. At density 2.0,
        // for example, this is Math.round(400.0) = 400 px.
        setMinimumHeight(Dimensions.dpToPx(context, 200));
        int padding = Dimensions.dpToPx(context, 16);
        setPadding(padding, padding, padding, padding);
        number = new TextView(context);
        holder = new TextView(context);
        number.setTextColor(Color.WHITE);
        holder.setTextColor(Color.WHITE);
        addView(number);
        addView(holder);
    }

    public void setActionButtonsClickListener(ActionButtonsListener listener) {
        actionButtonsListener = listener;
    }

    public interface ActionButtonsListener {
    }
}
