package com.lanviren.taxi.newdriver.view;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanviren.taxi.android.presentation.LauncherActivity;

import app.auth.AuthenticationActor;
import app.presentation.payment.BaseActivity;
import app.taxi.platform.view.component.ButtonComponent;
import app.ui.actor.ChildManager;

import e.f.e.h.ui.PaymentAnimListener;
import e.f.e.h.ui.PaymentListener;
import e.f.e.h.ui.PaymentVisibilityRunner;

import et.com.lole.ethiopia.driver.R;

/**
 * The payment of a finished order, opened with its amount (EXTRA_AMOUNT, as the server writes it):
 * the panel slides in and its background fills; its button closes the screen.
 */
public class DriverPaymentActivity extends BaseActivity<AuthenticationActor, ChildManager, Object> {
    public static final String EXTRA_AMOUNT = "amount";
    public Float animationProgress = 0f;
    public boolean panelVisible;
    public int animationOffset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driver_payment);
        ((TextView) findViewById(R.id.payment_amount)).setText(
                LauncherActivity.environment.strings.paidAmount(getIntent().getStringExtra(EXTRA_AMOUNT)));
        View panel = findViewById(R.id.payment_panel);
        animationOffset = getResources().getDisplayMetrics().heightPixels;
        RectShape fill = new RectShape() {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                canvas.drawRect(0, 0, getWidth() * animationProgress, getHeight(), paint);
            }
        };
        PaintDrawable background = new PaintDrawable(Color.LTGRAY);
        background.setShape(fill);
        panel.setBackground(background);
        ValueAnimator filling = ValueAnimator.ofFloat(0f, 1f).setDuration(1000);
        filling.addUpdateListener(new PaymentAnimListener(this, background, fill));
        panel.post(new PaymentVisibilityRunner(new PaymentSection(panel), true, View.INVISIBLE));
        filling.start();
        findViewById(R.id.payment_done).setOnClickListener(new PaymentListener(new ActionButton(this::finish))::invoke);
    }

    public static class ActionButton extends ButtonComponent {
        public ActionButton(Runnable action) {
            super(action);
        }
    }

    public class PaymentSection {
        public final DriverPaymentActivity activity = DriverPaymentActivity.this;
        public final View contentView;

        public PaymentSection(View contentView) {
            this.contentView = contentView;
        }
    }
}
