/*
 * Base for profile screens that use the user_profile layout. onCreate wires the toolbar, a
 * progress control on toolbarProgressBar, a back control, and four profile buttons whose setValue
 * writes into the label beside each button. Subclasses choose the navigation icon through
 * navigationIconRes. The toolbar home item and the system back key both call click on the same
 * back control, which getBackControl also exposes.
 */
package app.presentation.payment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.android.control.ButtonControl;
import app.android.control.NavigationControl;
import app.android.control.ViewProgressControl;
import app.presentation.util.ActivityUtils;
import app.ui.actor.Actor;
import app.ui.actor.ChildManager;
import app.ui.actor.ProfileActor;
import app.ui.control.Control;
import app.ui.control.ProgressControl;
import app.ui.flow.profile.UserProfileView;

import et.com.lole.ethiopia.driver.R;

public abstract class ProfileBaseActivity<TActor extends Actor, TChildManager extends ChildManager>
        extends BaseActivity<TActor, TChildManager, ProfileActor.Callback> implements UserProfileView {

    /**
     * Created in onCreate, so home, back and getBackControl all need onCreate to have run first.
     */
    public NavigationControl toolbarHandler;
    public Control rightButton;
    public Control infoButton;
    public Control carButton;
    public Control documentsButton;
    public Control workProfileButton;
    /**
     * Shows progress in the toolbar's toolbarProgressBar view.
     */
    public ProgressControl progressHelper;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        ActivityUtils.setContentLayout(this, R.layout.user_profile);
        ActivityUtils.initToolbar(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Fetched once and kept so that setVisible(true) can put back the same drawable after it
        // was cleared.
        Drawable navigationIcon = ContextCompat.getDrawable(this, navigationIconRes());
        toolbar.setNavigationIcon(navigationIcon);
        this.progressHelper = new ViewProgressControl<>(this, R.id.toolbarProgressBar);
        // Hiding the navigation also removes the toolbar icon, so the icon and the home-as-up
        // flag always change together.
        this.toolbarHandler = new NavigationControl() {
            @Override
            public void setVisible(boolean visible) {
                if (actionBar != null) {
                    actionBar.setDisplayHomeAsUpEnabled(visible);
                }
                toolbar.setNavigationIcon(visible ? navigationIcon : null);
            }
        };
        this.rightButton = new ButtonControl<>(this, R.id.toolbar_button_right);
        // The label views are looked up once here and captured by the setValue overrides below.
        TextView infoText = findViewById(R.id.profile_info_button_text);
        TextView carText = findViewById(R.id.profile_car_button_text);
        TextView workProfileText = findViewById(R.id.work_profile_button_text);
        TextView documentsText = findViewById(R.id.profile_documents_button_text);
        this.infoButton = new ButtonControl<String>(this, R.id.profile_info_button) {
            @Override
            public void setValue(String value) {
                infoText.setText(value);
            }
        };
        this.carButton = new ButtonControl<String>(this, R.id.profile_car_button) {
            @Override
            public void setValue(String value) {
                carText.setText(value);
            }
        };
        this.workProfileButton = new ButtonControl<String>(this, R.id.work_profile_button) {
            @Override
            public void setValue(String value) {
                workProfileText.setText(value);
            }
        };
        this.documentsButton = new ButtonControl<String>(this, R.id.profile_documents_button) {
            @Override
            public void setValue(String value) {
                documentsText.setText(value);
            }
        };
    }

    /**
     * Drawable resource for the toolbar navigation icon, read once in onCreate.
     */
    public abstract int navigationIconRes();

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Home is consumed here by returning true, so the superclass handling is skipped.
        if (menuItem.getItemId() == android.R.id.home) {
            this.toolbarHandler.click();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key does only what the control's click
        // does.
        this.toolbarHandler.click();
    }

    @Override
    public Control getBackControl() {
        return this.toolbarHandler;
    }
}
