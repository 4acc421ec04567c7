package app.driver.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.lanviren.taxi.android.presentation.UserAvatarView;

import app.android.listener.ConsumerClickListener;
import app.android.widget.BlockWidget;
import app.android.widget.TextWidget;
import app.android.widget.ViewWidget;
import app.driver.screens.SideMenu;
import app.presentation.payment.DrawerActivity;
import app.presentation.payment.SideMenuBase;
import app.presentation.util.ActivityUtils;
import app.ui.flow.UrlImage;
import app.ui.widget.ClickableValueElement;
import app.ui.widget.ValueElement;
import app.ui.widget.ViewElement;
import app.util.Utils;

import et.com.lole.ethiopia.driver.R;

/**
 * Side menu with profile, car, credit, subscription, channels, orders and contact sections. Each
 * section is handed to the presenter as a widget element.
 */
public class SideMenuView extends SideMenuBase<SideMenu.Listener> implements SideMenu {
    public SideMenuAvatarItem avatarItem;
    public BlockWidget channelsBlock;
    public TextWidget carColorModelField;
    public BlockWidget contactBlock;
    public TextWidget companyField;
    public TextWidget creditAmountField;
    public BlockWidget creditInfoBlock;
    public TextWidget creditNotificationField;
    public TextWidget nameField;
    public BlockWidget newVersionBlock;
    public BlockWidget ordersBlock;
    public TextWidget phoneField;
    public TextWidget plateField;
    public BlockWidget subscriptionBlock;

    /**
     * Avatar widget whose click runs whatever action was set last. Before setClickAction is
     * called, clicks do nothing.
     */
    public class SideMenuAvatarItem extends ViewWidget<UserAvatarView> implements ClickableValueElement {
        public Runnable clickAction;

        public SideMenuAvatarItem(View view, int i) {
            // The listener is installed once here and reads clickAction again on every click.
            super(view, i);
            ((UserAvatarView) target).setOnClickListener(new ConsumerClickListener(new AvatarClickHandler(this)));
        }

        /**
         * Replacing the action needs no new listener, because the click handler reads this field
         * each time.
         */
        @Override
        public void setClickAction(Runnable runnable) {
            this.clickAction = runnable;
        }

        /**
         * Expects a String image reference. Any other type fails the cast.
         */
        @Override
        public void setValue(Object obj) {
            ((UserAvatarView) target).setAvatar(new UrlImage((String) obj), false);
        }
    }

    public SideMenuView(DrawerActivity drawerActivity) {
        super(drawerActivity);
        // The profile and car items are inflated straight into the container, in this order, so
        // they appear first.
        View inflate = ((Activity) context).getLayoutInflater().inflate(R.layout.sidemenu_profileitem, this.container);
        this.avatarItem = new SideMenuAvatarItem(inflate, R.id.userinfo_button_avatar);
        this.nameField = new TextWidget(inflate, R.id.sidemenu_profile_name);
        this.phoneField = new TextWidget(inflate, R.id.sidemenu_profile_phone);
        this.companyField = new TextWidget(inflate, R.id.sidemenu_profileitem_company_name);
        View inflate2 = ((Activity) context).getLayoutInflater().inflate(R.layout.sidemenu_caritem, this.container);
        this.carColorModelField = new TextWidget(inflate2, R.id.sidemenu_caritem_text_colorandmodel);
        this.plateField = new TextWidget(inflate2, R.id.sidemenu_caritem_text_numberplate);
        // The remaining sections are inflated without attaching, then added with their own layout
        // params. The order of the add calls sets their order on screen.
        final LinearLayout linearLayout = (LinearLayout) ((Activity) context).getLayoutInflater().inflate(R.layout.sidemenu_credit_info, this.container, false);
        this.creditInfoBlock = new BlockWidget(linearLayout);
        this.creditAmountField = new TextWidget(linearLayout, R.id.sidemenu_credit_info_amount);
        // Looked up once and captured by the setVisible override below.
        final View findViewById = linearLayout.findViewById(R.id.sidemenu_credit_info_notification_container);
        // The notification container is shown and hidden together with its text
        this.creditNotificationField = new TextWidget(linearLayout, R.id.sidemenu_credit_info_notification_text) {
            @Override
            public void setVisible(boolean z) {
                Utils.setVisible(target, z);
                // 0 is VISIBLE and 8 is GONE, so a hidden notification takes no space.
                findViewById.setVisibility(z ? 0 : 8);
            }
        };
        this.container.addView(linearLayout, linearLayout.getLayoutParams());
        LinearLayout linearLayout2 = (LinearLayout) ((Activity) context).getLayoutInflater().inflate(R.layout.sidemenu_subscription_details, this.container, false);
        this.subscriptionBlock = new BlockWidget(linearLayout2);
        this.container.addView(linearLayout2, linearLayout2.getLayoutParams());
        LinearLayout linearLayout3 = (LinearLayout) ((Activity) context).getLayoutInflater().inflate(R.layout.sidemenu_channels, this.container, false);
        this.channelsBlock = new BlockWidget(linearLayout3);
        this.container.addView(linearLayout3, linearLayout3.getLayoutParams());
        LinearLayout linearLayout4 = (LinearLayout) ((Activity) context).getLayoutInflater().inflate(R.layout.sidemenu_orders, this.container, false);
        this.ordersBlock = new BlockWidget(linearLayout4);
        this.container.addView(linearLayout4, linearLayout4.getLayoutParams());
        LinearLayout linearLayout5 = (LinearLayout) ((Activity) context).getLayoutInflater().inflate(R.layout.sidemenu_get_in_touch, this.container, false);
        this.contactBlock = new BlockWidget(linearLayout5);
        this.container.addView(linearLayout5, linearLayout5.getLayoutParams());
        // The new-version banner belongs to the drawer activity layout, not to this container.
        this.newVersionBlock = new BlockWidget(drawerActivity.findViewById(R.id.side_menu_new_version_available));
    }

    /**
     * Returns the first argument unchanged. The other two arguments are ignored.
     */
    @Override
    public String formatPrice(String str, String str2, Double d) {
        return str;
    }

    /**
     * The accessors below return the widgets built in the constructor, the same instance on every
     * call.
     */
    @Override
    public ValueElement companyName() {
        return this.companyField;
    }

    @Override
    public ViewElement orders() {
        return this.ordersBlock;
    }

    @Override
    public void showMessage(String str) {
        // Messages show on the hosting activity, so the context must be an Activity.
        ActivityUtils.showMessage((Activity) this.context, str);
    }

    @Override
    public ViewElement channels() {
        return this.channelsBlock;
    }

    @Override
    public ViewElement getInTouch() {
        return this.contactBlock;
    }

    @Override
    public ViewElement creditInfo() {
        return this.creditInfoBlock;
    }

    @Override
    public ViewElement subscriptionDetails() {
        return this.subscriptionBlock;
    }

    @Override
    public ValueElement creditAmount() {
        return this.creditAmountField;
    }

    @Override
    public ViewElement newVersionAvailable() {
        return this.newVersionBlock;
    }

    @Override
    public ValueElement creditNotification() {
        return this.creditNotificationField;
    }

    @Override
    public ValueElement carColorAndModel() {
        return this.carColorModelField;
    }

    @Override
    public ValueElement numberPlate() {
        return this.plateField;
    }

    /**
     * Returned as clickable so the presenter can attach the avatar click action.
     */
    @Override
    public ClickableValueElement avatar() {
        return this.avatarItem;
    }

    @Override
    public ValueElement name() {
        return this.nameField;
    }

    @Override
    public ValueElement phone() {
        return this.phoneField;
    }
}
