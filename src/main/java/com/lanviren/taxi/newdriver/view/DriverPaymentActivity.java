/*
 * Shows a finished order's payment. The EXTRA_AMOUNT string is formatted by the shared strings.
 * The panel gets a light grey background whose filled width grows over one second, and the done
 * button finishes the screen. The activity is also the FareView that its FareForm binds through
 * fareView. The form shows only when no amount was passed, and its button shows the entered fare
 * with the currency string and hides the form. Each view accessor makes a new widget over a view
 * it finds at the time of the call.
 */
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

import app.android.widget.BlockWidget;
import app.android.widget.EditTextWidget;
import app.android.widget.TextWidget;
import app.android.widget.ViewWidget;
import app.auth.AuthenticationActor;
import app.cache.rx.SingletonHolder;
import app.client.common.ui.flow.Destination;
import app.client.common.ui.widget.NavigationWidget;
import app.driver.listeners.RunnableClickListener;
import app.presentation.payment.BaseActivity;
import app.taxi.core.ui.model.LabelElement;
import app.taxi.core.ui.model.TextElement;
import app.taxi.core.ui.model.VisibilityElement;
import app.taxi.platform.view.component.ButtonComponent;
import app.taxi.platform.view.component.InputComponent;
import app.ui.actor.ChildManager;

import e.f.a.b.binding.BindingHost;
import e.f.e.h.b.fare.FareForm;
import e.f.e.h.b.fare.FareView;
import e.f.e.h.ui.PaymentAnimListener;
import e.f.e.h.ui.PaymentListener;
import e.f.e.h.ui.PaymentVisibilityRunner;

import et.com.lole.ethiopia.driver.R;

import io.reactivex.Observable;

/**
 * The payment of a finished order, opened with its amount (EXTRA_AMOUNT, as the server writes it):
 * the panel slides in and its background fills; its button closes the screen. Without an amount, the
 * fare form takes the fare that the driver enters (only amounts) as the amount paid.
 */
public class DriverPaymentActivity extends BaseActivity<AuthenticationActor, ChildManager, Object> implements FareView {
    public static final String EXTRA_AMOUNT = "amount";
    public final BindingHost<FareView> fareView = new BindingHost<FareView>() {
        @Override
        public Observable<SingletonHolder> scheduler() {
            // Observable.never emits no item and never completes.
            return Observable.never();
        }
    };
    public final FareForm fareForm = new FareForm(fareView);
    /**
     * Fraction of the panel width that the background fills, from 0 to 1.
     */
    public Float animationProgress = 0f;
    public boolean panelVisible;
    public int animationOffset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driver_payment);
        showAmount(getIntent().getStringExtra(EXTRA_AMOUNT));
        View panel = findViewById(R.id.payment_panel);
        animationOffset = getResources().getDisplayMetrics().heightPixels;
        RectShape fill = new RectShape() {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                // Example: with a 400 pixel wide shape and progress 0.25, only the left 100 pixels
                // are painted.
                canvas.drawRect(0, 0, getWidth() * animationProgress, getHeight(), paint);
            }
        };
        PaintDrawable background = new PaintDrawable(Color.LTGRAY);
        background.setShape(fill);
        panel.setBackground(background);
        // Runs from 0 to 1 over 1000 ms. Each frame goes to PaymentAnimListener with the drawable
        // and the shape.
        ValueAnimator filling = ValueAnimator.ofFloat(0f, 1f).setDuration(1000);
        filling.addUpdateListener(new PaymentAnimListener(this, background, fill));
        // Posted to the panel, so it runs after the panel's first layout.
        panel.post(new PaymentVisibilityRunner(new PaymentSection(panel), true, View.INVISIBLE));
        filling.start();
        findViewById(R.id.payment_done).setOnClickListener(new PaymentListener(new ActionButton(this::finish))::invoke);
        // The form shows only when there is no amount extra. When the extra is there, the passed
        // amount stands.
        fareForm.visibilityBinding.setVisible(getIntent().getStringExtra(EXTRA_AMOUNT) == null);
        fareForm.labelBinding.mappedValue.set(getString(R.string.fare_label));
        fareForm.dropdownBinding.mappedValue.set(getString(R.string.fare_currency));
        fareForm.buttonBinding.clickAction = () -> {
            String fare = fareForm.amountBinding.valueProperty.value;
            // A missing or empty fare leaves the form open and the amount as it was. Entering 120
            // shows 120 and the currency string, passed through paidAmount.
            if (fare != null && !fare.isEmpty()) {
                showAmount(fare + " " + getString(R.string.fare_currency));
                fareForm.visibilityBinding.setVisible(false);
            }
        };
        // Called after every binding value and the click action are set.
        fareView.notifyViewChanged(this);
    }

    /**
     * The amount paid; none until the driver enters the fare.
     */
    public void showAmount(String amount) {
        ((TextView) findViewById(R.id.payment_amount)).setText(
                amount == null ? null : LauncherActivity.environment.strings.paidAmount(amount));
    }

    @Override
    public LabelElement label() {
        // Each call finds the view again under the payment panel and returns a new widget.
        return new TextWidget(panel(), R.id.fare_label);
    }

    @Override
    public VisibilityElement visibility() {
        return new BlockWidget(findViewById(R.id.fare_form));
    }

    @Override
    public TextElement primaryText() {
        return new TextWidget(panel(), R.id.fare_text_1);
    }

    @Override
    public TextElement secondaryText() {
        return new TextWidget(panel(), R.id.fare_text_2);
    }

    @Override
    public TextElement tertiaryText() {
        return new TextWidget(panel(), R.id.fare_text_3);
    }

    @Override
    public TextElement quaternaryText() {
        return new TextWidget(panel(), R.id.fare_text_4);
    }

    @Override
    public InputComponent amountInput() {
        return new EditTextWidget(findViewById(R.id.fare_amount));
    }

    @Override
    public NavigationWidget button() {
        return new FareButton(findViewById(R.id.fare_button));
    }

    @Override
    public LabelElement dropdown() {
        return new TextWidget(panel(), R.id.fare_currency);
    }

    private View panel() {
        return findViewById(R.id.payment_panel);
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

    /**
     * The fare form's button: its label is the layout's, a click runs the form's action.
     */
    public static class FareButton extends ViewWidget<View> implements NavigationWidget {
        public FareButton(View button) {
            super(button);
        }

        @Override
        public void setValue(Destination<?> value) {
        }

        @Override
        public void setOnClick(Runnable action) {
            // A null action clears the listener rather than wrapping null.
            target.setOnClickListener(action == null ? null : new RunnableClickListener(action));
        }
    }
}
