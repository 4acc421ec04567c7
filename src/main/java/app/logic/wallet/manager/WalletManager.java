package app.logic.wallet.manager;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import app.auth.AuthenticationActor;
import app.domain.wallet.view.WalletView;
import app.logic.wallet.model.WalletItem.WalletItemType;
import app.messages.CreditCardListMessage;
import app.presentation.payment.CancelWorkingConsumer;
import app.presentation.payment.widget.CreditCardView;
import app.session.AbstractSessionManager;
import app.session.CardEntry;
import app.session.SessionItem;
import app.ui.PresenterContext;
import app.ui.actor.ChildManager;
import app.ui.flow.BasePresenter;

/**
 * The wallet's presenter: it lists the cards that the card session holds, the accepted ones or,
 * after the expired-cards button, the others. On each start it lists them at once, then asks the
 * server for its card list and, once the session has it, lists them again.
 */
public class WalletManager extends BasePresenter<AuthenticationActor, ChildManager, WalletView>
        implements WalletView.Callback {
    public final AbstractSessionManager<?> session;
    public final Scheduler mainThread;
    public final List<CardEntry> items = new ArrayList<>();
    public final WorkState workState = new WorkState();
    public WalletView view;
    public Integer selectedIndex;
    public boolean released;
    public boolean expired;

    public WalletManager(PresenterContext<AuthenticationActor, ChildManager> environment,
                         AbstractSessionManager<?> session) {
        super(environment);
        this.session = session;
        mainThread = Schedulers.from(environment.scheduler::post);
    }

    public void attach(WalletView view) {
        this.view = view;
        released = false;
        load();
        view.setProgressVisible(true);
        workState.currentTask = session.requestCardList(null, null, null)
                .doOnSuccess(list -> session.handleMessage(new CreditCardListMessage(list.cards)))
                .subscribe(list -> showLoaded(), error -> showLoaded());
    }

    /**
     * Lists the cards again on the main thread: that is the next task after the request.
     */
    public void showLoaded() {
        workState.nextTask = Completable.fromAction(this::reload).subscribeOn(mainThread).subscribe();
    }

    public void detach() {
        released = true;
        CancelWorkingConsumer.INSTANCE.accept(this);
        view.setProgressVisible(false);
    }

    public void reload() {
        view.setProgressVisible(false);
        for (int i = items.size() - 1; i >= 0; i--) {
            view.removeItem(i);
        }
        load();
        for (int i = 0; i < items.size(); i++) {
            view.addItem(i, getItemType(i));
        }
    }

    public void load() {
        items.clear();
        for (SessionItem card : expired ? session.otherCards : session.acceptedCards) {
            items.add((CardEntry) card);
        }
        selectedIndex = null;
        view.setToolbarTitle(expired ? getStrings().expired() : getStrings().editPaymentMethod());
        view.setAddButtonVisible(!expired);
        view.setEmptyText(items.isEmpty() ? getStrings().addCreditOrDebitCard() : null);
        view.setExpiredButtonText(getStrings().expired());
        view.setExpiredButtonVisible(expired || !session.otherCards.items.isEmpty());
    }

    public WalletItemType getItemType(int position) {
        return WalletItemType.CREDIT_CARD;
    }

    public void refreshItem(int position) {
        view.updateItem(position);
    }

    /**
     * Shows the card's holder and the last four digits of its number.
     */
    public void bindCreditCard(int position, CreditCardView card) {
        CardEntry entry = items.get(position);
        String number = entry.getCardNumber();
        card.number.setText(number == null ? null : "•••• " + number.substring(Math.max(0, number.length() - 4)));
        card.holder.setText(entry.getCardHolder());
        card.setSelected(Integer.valueOf(position).equals(selectedIndex));
    }

    /**
     * The request of the card list, and what follows its answer.
     */
    public static class WorkState {
        public Disposable currentTask;
        public Disposable nextTask;
    }
}
