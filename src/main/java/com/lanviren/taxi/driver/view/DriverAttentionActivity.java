/*
 * Shows the attention popup of the driver flow. An AttentionModule built on the launcher's flow is
 * the callback, and it is attached from onStart to onStop. The module fills the popup through the
 * models the getters return, and it calls showAttention to reveal the details. A subscription made
 * in onCreate finishes the popup on DISMISSED, and onDestroy disposes of it.
 */
package com.lanviren.taxi.driver.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lanviren.taxi.android.presentation.LauncherActivity;

import io.reactivex.disposables.Disposable;

import app.android.widget.TextWidget;
import app.android.widget.ViewWidget;
import app.auth.AuthenticationActor;
import app.client.common.ui.flow.Destination;
import app.presentation.payment.BaseActivity;
import app.taxi.driver.flow.state.FlowEvent;
import app.ui.actor.ChildManager;
import app.ui.flow.DrawableImage;
import app.ui.widget.ButtonModel;
import app.ui.widget.LabelModel;
import core.ui.widget.ImageModel;
import e.f.e.h.b.attention.AttentionModule;
import e.f.e.h.b.attention.AttentionScreen;
import platform.widget.ButtonView;

import et.com.lole.ethiopia.driver.R;

/**
 * The attention popup that the driver flow raises; its text shows when asked for, and it closes
 * when dismissed.
 */
public class DriverAttentionActivity extends BaseActivity<AuthenticationActor, ChildManager, AttentionModule>
        implements AttentionScreen {
    /**
     * Kept so that onDestroy can end the subscription, which stops later flow events from reaching
     * a destroyed screen.
     */
    public Disposable dismissal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driver_attention);
        getCallbackHolder().setCallback(new AttentionModule(LauncherActivity.flow));
        // Of all the flow's events, only DISMISSED closes the popup.
        dismissal = getCallback().flow.events.filter(event -> event == FlowEvent.DISMISSED).subscribe(event -> finish());
    }

    @Override
    protected void onStart() {
        super.onStart();
        getCallback().attach(this);
    }

    @Override
    protected void onStop() {
        getCallback().detach(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        dismissal.dispose();
        super.onDestroy();
    }

    @Override
    public void showAttention() {
        // The details view stays hidden until the module asks for it.
        findViewById(R.id.attention_details).setVisibility(View.VISIBLE);
    }

    @Override
    public ButtonModel getPrimaryModel() {
        // Each call wraps the current view in a new ButtonView, so the module gets a fresh model
        // every time it asks.
        return new ButtonView<>(findViewById(R.id.attention_primary));
    }

    @Override
    public ImageModel getSecondaryModel() {
        return new ImageWidget(findViewById(R.id.attention_image));
    }

    @Override
    public ButtonModel getTertiaryModel() {
        return new ButtonView<>(findViewById(R.id.attention_tertiary));
    }

    @Override
    public LabelModel getHeaderModel() {
        // The header and footer are found by id under the window's decor view.
        return new TextWidget(getWindow().getDecorView(), R.id.attention_header);
    }

    @Override
    public LabelModel getFooterModel() {
        return new TextWidget(getWindow().getDecorView(), R.id.attention_footer);
    }

    /**
     * Shows a drawable by its name.
     */
    public static class ImageWidget extends ViewWidget<ImageView> implements ImageModel {
        public ImageWidget(ImageView target) {
            super(target);
        }

        @Override
        public void setValue(Destination<?> value) {
            // The value must be a DrawableImage. Its name is looked up as a drawable in the app's
            // own package, and getIdentifier returns 0 when no drawable has that name.
            target.setImageResource(target.getResources().getIdentifier(((DrawableImage) value).name, "drawable",
                    target.getContext().getPackageName()));
        }
    }
}
