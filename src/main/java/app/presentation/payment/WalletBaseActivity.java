/*
 * The card list is built from the presenter on every onStart and emptied on every onStop, and only
 * credit-card items get a view. Cards overlap through negative top margins. Selecting a card
 * animates its bottom margin open, and deselecting animates it back to 0, but margins animate only
 * while started. Each select, deselect, bind, update and back action reaches the callback through
 * a small object with an accept method. onStart casts the callback to WalletManager to read its
 * items.
 */
package app.presentation.payment;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.android.listener.SafeClickListener;
import app.logic.wallet.model.WalletItem.WalletItemType;
import app.logic.wallet.manager.WalletManager;
import app.domain.wallet.view.WalletView;
import app.presentation.Dimensions;
import app.presentation.payment.widget.CreditCardView;
import app.presentation.payment.wallet.WalletItemView;
import app.presentation.util.ActivityUtils;
import app.presentation.util.AnimatorEndListener;
import app.ui.actor.Actor;
import app.ui.actor.ChildManager;

import et.com.lole.ethiopia.driver.R;

import java.util.HashSet;

/**
 * Base for the wallet screen. It shows the presenter's items as an overlapping stack of cards in
 * walletList and forwards user actions to the callback. Every forward is skipped while the
 * callback holder holds null.
 */
public abstract class WalletBaseActivity<TActor extends Actor,
                                         TChildManager extends ChildManager,
                                         TCallback extends WalletView.Callback>
        extends BaseActivity<TActor, TChildManager, TCallback>
        implements WalletView {

    public static final int INITIAL_INDEX = 0;

    /**
     * Each child's index doubles as the item index sent to the callback on select and deselect.
     */
    public LinearLayout walletList;

    /**
     * Shared by every card view created in addItem.
     */
    public CreditCardView.ActionButtonsListener actionButtonsListener = new CreditCardView.ActionButtonsListener() {

    };
    public WalletItemView.OnCoverButtonClickListener coverButtonListener = new WalletItemView.OnCoverButtonClickListener() {

    };

    public TextView addButton;

    public TextView emptyText;
    /**
     * The card whose bottom margin is expanded, or null; cleared on stop and when that card is
     * removed.
     */
    public View selectedView;
    public int animationDuration;
    /**
     * -150 dp: the top margin that overlaps each card onto the one before it.
     */
    public int cardSpacing;
    /**
     * Bottom margin of a selected card. Margins add, so the next card's net offset becomes 165 −
     * 150 = +15 dp instead of −150 dp.
     */
    public int expandedMargin;
    public AppProgressDialog progressDialog;
    public TextView expiredButton;
    /**
     * Holds each margin animator until its end listener removes it through RemoveAnimatorRunnable.
     */
    public HashSet<ValueAnimator> runningAnimators = new HashSet<>();
    /**
     * True between onStart and onStop; animateBottomMargin only animates while it is set.
     */
    public boolean started;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When super.onCreate has already finished the activity, the layout and views are not set
        // up.
        if (isFinishing()) {
            return;
        }
        ActivityUtils.setContentLayout(this, R.layout.wallet);
        ActivityUtils.initToolbar(this);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        addButton = findViewById(R.id.toolbar).findViewById(R.id.toolbar_button_right);
        addButton.setText(R.string.General_Button_Add);
        addButton.setOnClickListener(new SafeClickListener(new AddClickConsumer(this)));
        cardSpacing = Dimensions.dpToPx(this, -150.0F);
        expandedMargin = Dimensions.dpToPx(this, 165.0F);
        animationDuration = getResources().getInteger(R.integer.wallet_select_item_animation_duration);
        walletList = findViewById(R.id.wallet_list_content);
        emptyText = findViewById(R.id.wallet_empty_text);
        progressDialog = new AppProgressDialog(this);
        progressDialog.setMessage(getString(R.string.General_Progress));
        progressDialog.setCancelable(false);
        expiredButton = findViewById(R.id.wallet_expired_button);
        expiredButton.setOnClickListener(new SafeClickListener(new ExpiredClickConsumer(this)));
    }

    @Override
    public void onStart() {
        // Rebuilds the cards removed in onStop, before super.onStart runs and before started is
        // set; a released presenter counts as zero items. Example: three items give addItem(0),
        // addItem(1) and addItem(2), each with that item's type.
        WalletView.Callback wallet = getCallbackHolder().callback;
        if (wallet != null) {
            WalletManager presenter = (WalletManager)wallet;
            presenter.logEvent(false, "getWalletItemsCount");
            int count = !presenter.released ? presenter.items.size() : 0;
            for (int i = 0; i < count; i++) {
                addItem(i, presenter.getItemType(i));
            }
        }
        super.onStart();
        started = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        started = false;
        // The views are discarded here and rebuilt in onStart. selectedView is dropped without a
        // deselect callback, since its view is gone.
        walletList.removeAllViews();
        selectedView = null;
    }

    public final void animateBottomMargin(View child, int bottomMargin) {
        // Example: a change from 0 to expandedMargin animates over animationDuration while
        // started; before onStart, the margin jumps straight to the target.
        if (started) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)child.getLayoutParams();
            ValueAnimator animator = ValueAnimator.ofInt(params.bottomMargin, bottomMargin);
            runningAnimators.add(animator);
            animator.addUpdateListener(new MarginAnimatorUpdateListener(params, child));
            animator.addListener(new AnimatorEndListener(null, new RemoveAnimatorRunnable(this, animator)));
            animator.setDuration(animationDuration).start();
        } else {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)child.getLayoutParams();
            params.bottomMargin = bottomMargin;
            child.requestLayout();
        }
    }

    @Override
    public void updateItem(int position) {
        // Hands this activity and the position to CreditCardUpdateConsumer; nothing happens with
        // no callback.
        CreditCardUpdateConsumer callback = new CreditCardUpdateConsumer(this, position);
        WalletView.Callback walletCallback = getCallbackHolder().callback;
        if (walletCallback != null) {
            callback.accept(walletCallback);
        }
    }

    @Override
    public void addItem(int position, WalletItemType card) {
        if (card != WalletItemType.CREDIT_CARD) {
            return;
        }
        CreditCardView creditCardView = new CreditCardView(this);
        creditCardView.setActionButtonsClickListener(actionButtonsListener);
        // The callback binds item data into the view before it is inserted; with no callback, the
        // card is added unbound.
        CreditCardBindConsumer callback = new CreditCardBindConsumer(position, creditCardView);
        WalletView.Callback walletCallback = getCallbackHolder().callback;
        if (walletCallback != null) {
            callback.accept(walletCallback);
        }
        walletList.addView(creditCardView, position);
        // All margins are recomputed because the new card may become the first. Example: inserting
        // at 0 into [A, B] gives the new card 0 and moves A to cardSpacing.
        updateItemMargins();
        creditCardView.setOnCoverButtonClickListener(coverButtonListener);
        creditCardView.setOnClickListener(new SafeClickListener(new WalletItemClickCallback(this)));
    }

    @Override
    public void removeItem(int position) {
        // Checked before removal, since removal shifts the later indexes.
        if (walletList.getChildAt(position) == selectedView) {
            selectedView = null;
        }
        walletList.removeViewAt(position);
        updateItemMargins();
    }

    // Cards overlap: every card after the first one gets a negative top margin.
    public void updateItemMargins() {
        LinearLayout.LayoutParams params;
        View child;
        // Example: three cards get top margins of 0, cardSpacing and cardSpacing.
        for (int i = 0, n = walletList.getChildCount(); i < n; ++i) {
            child = walletList.getChildAt(i);
            params = (LinearLayout.LayoutParams)child.getLayoutParams();
            params.topMargin = i > 0 ? cardSpacing : 0;
        }
    }

    @Override
    public void setAddButtonVisible(boolean enabled) {
        addButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Null clears the selection, and an index selects that child. Asking for the current view
     * again returns early, so no callback fires and no animation restarts. An index past the end
     * makes getChildAt return null, which only deselects. Example: with child 0 selected,
     * setSelectedItem(1) deselects child 0, selects child 1 and stores child 1.
     */
    @Override
    public void setSelectedItem(Integer selectedItem) {
        View newSelectedView;
        if (selectedItem != null) {
            newSelectedView = walletList.getChildAt(selectedItem);
            if (newSelectedView != selectedView) {
                deselectItem(selectedView);
                selectItem(newSelectedView);
            } else {
                return;
            }
        } else if (selectedView == null) {
            return;
        } else {
            newSelectedView = null;
            deselectItem(selectedView);
        }
        selectedView = newSelectedView;
    }

    /**
     * Null is a no-op. Otherwise, the callback learns the view's current index, and then its
     * margin animates back to 0.
     */
    public void deselectItem(View itemView) {
        if (itemView != null) {
            int index = walletList.indexOfChild(itemView);
            WalletItemDeselectedCallback callback = new WalletItemDeselectedCallback(index);
            WalletView.Callback walletCallback = getCallbackHolder().callback;
            if (walletCallback != null) {
                callback.accept(walletCallback);
            }
            animateBottomMargin(itemView, 0);
        }
    }

    /**
     * Tells the callback the view's current index before expanding it.
     */
    public void selectItem(View itemView) {
        if (itemView != null) {
            int index = walletList.indexOfChild(itemView);
            WalletItemSelectedCallback callback = new WalletItemSelectedCallback(index);
            WalletView.Callback walletCallback = getCallbackHolder().callback;
            if (walletCallback != null) {
                callback.accept(walletCallback);
            }
            // The last card is fully visible already, so it is not expanded.
            if (itemView != walletList.getChildAt(walletList.getChildCount() - 1)) {
                animateBottomMargin(itemView, expandedMargin);
            }
        }
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (visible) {
            // Each show installs a new DialogCancelListener as the dialog's cancel callback.
            progressDialog.cancelCallback = new DialogCancelListener(this);
            progressDialog.show(this);
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void setEmptyText(String text) {
        emptyText.setText(text);
        // Null hides the text; any non-null string, even an empty one, shows it.
        emptyText.setVisibility(text != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setExpiredButtonText(String message) {
        expiredButton.setText(message);
    }

    @Override
    public void setExpiredButtonVisible(boolean visible) {
        expiredButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setToolbarTitle(String title) {
        ((TextView)findViewById(R.id.toolbar).findViewById(R.id.toolbar_title)).setText(title);
    }

    @Override
    public void onBackPressed() {
        // Back and the toolbar home item both send the shared BackPressedCallback.
        // super.onBackPressed is not called, so the activity does not finish on its own.
        BackPressedCallback callback = BackPressedCallback.INSTANCE;
        WalletView.Callback walletCallback = getCallbackHolder().callback;
        if (walletCallback != null) {
            callback.accept(walletCallback);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            BackPressedCallback callback = BackPressedCallback.INSTANCE;
            WalletView.Callback walletCallback = getCallbackHolder().callback;
            if (walletCallback != null) {
                callback.accept(walletCallback);
            }
            // Home is consumed even when no callback is attached.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
