/*
 * The driver's wallet screen. onCreate builds a WalletManager from the shared environment and card
 * session and sets it as the callback. The manager is attached from onStart to onStop. "Payment
 * methods" is added to AnalyticsContext.SCREENS on create and removed on destroy. Adding a card
 * opens AddCreditCardActivity.
 */
package com.lanviren.taxi.android.presentation;

import android.content.Intent;
import android.os.Bundle;

import app.auth.AuthenticationActor;
import app.core.common.model.event.AnalyticsContext;
import app.logic.wallet.manager.WalletManager;
import app.presentation.payment.WalletBaseActivity;
import app.ui.actor.ChildManager;

/**
 * The wallet ("Payment methods" to analytics): the driver's cards, from the card session.
 */
public class WalletActivity extends WalletBaseActivity<AuthenticationActor, ChildManager, WalletManager> {
    public WalletManager presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new WalletManager(LauncherActivity.environment, LauncherActivity.session);
        getCallbackHolder().setCallback(presenter);
        // Paired with the remove in onDestroy, so the name stays in SCREENS for as long as this
        // screen exists.
        AnalyticsContext.SCREENS.add("Payment methods");
    }

    @Override
    protected void onDestroy() {
        AnalyticsContext.SCREENS.remove("Payment methods");
        super.onDestroy();
    }

    /**
     * The presenter lists the cards before the base shows them.
     */
    @Override
    public void onStart() {
        presenter.attach(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        // Detached before super.onStop, the reverse of the order in onStart.
        presenter.detach();
        super.onStop();
    }

    @Override
    public void showAddCard() {
        startActivity(new Intent(this, AddCreditCardActivity.class));
    }
}
