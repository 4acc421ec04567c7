/*
 * Builds the driver side menu from several inflated layouts and exposes each part as a widget that
 * the SideMenu interface hands to its listener. The constructor does all the setup: profile and
 * car rows, then the credit, subscription, channels, orders and contact blocks, each added to the
 * drawer's container in that order. The avatar widget stores a replaceable click Runnable that its
 * fixed click handler reads at click time. The credit notification widget also shows or hides the
 * view that contains it.
 */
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

public class SideMenuView extends SideMenuBase<SideMenu.Listener> implements SideMenu {
    /**
     * Set once in the constructor, like every widget field below. The getters return these same
     * instances.
     */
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
     * The avatar widget. The click listener installed in its constructor never changes, and each
     * click runs whatever clickAction holds at that moment.
     */
    public class SideMenuAvatarItem extends ViewWidget<UserAvatarView> implements ClickableValueElement {
        public Runnable clickAction;

        public SideMenuAvatarItem(View root, int id) {
            super(root, id);
            // A single AvatarClickHandler is attached here, so setClickAction only has to swap the
            // field and never re-registers a listener.
            target.setOnClickListener(new ConsumerClickListener(new AvatarClickHandler(this)));
        }

        @Override
        public void setClickAction(Runnable runnable) {
            this.clickAction = runnable;
        }

        @Override
        public void setValue(Object value) {
            // The value must be a String holding the image URL, or the cast fails.
            target.setAvatar(new UrlImage((String) value), false);
        }
    }

    public SideMenuView(DrawerActivity drawerActivity) {
        super(drawerActivity);
        // The two-argument inflate attaches the layout to the container and returns the container
        // itself. The avatar, name, phone and company ids are therefore looked up across the whole
        // container, so they must be unique there.
        View profileLayout = ((Activity) context).getLayoutInflater().inflate(R.layout.sidemenu_profileitem, this.container);
        this.avatarItem = new SideMenuAvatarItem(profileLayout, R.id.userinfo_button_avatar);
        this.nameField = new TextWidget(profileLayout, R.id.sidemenu_profile_name);
        this.phoneField = new TextWidget(profileLayout, R.id.sidemenu_profile_phone);
        this.companyField = new TextWidget(profileLayout, R.id.sidemenu_profileitem_company_name);
        // This layout is also attached on inflation, and its returned root is the container, so
        // the car ids are searched there as well.
        View carLayout = ((Activity) context).getLayoutInflater().inflate(R.layout.sidemenu_caritem, this.container);
        this.carColorModelField = new TextWidget(carLayout, R.id.sidemenu_caritem_text_colorandmodel);
        this.plateField = new TextWidget(carLayout, R.id.sidemenu_caritem_text_numberplate);
        // With attachToRoot false, the returned view is this layout's own root. The container is
        // used only to build its layout params, and the layout is added explicitly further down.
        final LinearLayout creditInfoLayout = (LinearLayout) ((Activity) context).getLayoutInflater().inflate(R.layout.sidemenu_credit_info, this.container, false);
        this.creditInfoBlock = new BlockWidget(creditInfoLayout);
        this.creditAmountField = new TextWidget(creditInfoLayout, R.id.sidemenu_credit_info_amount);
        // Looked up before the widget is created so that the anonymous setVisible override can
        // capture it.
        final View notificationContainer = creditInfoLayout.findViewById(R.id.sidemenu_credit_info_notification_container);
        // The notification container is shown and hidden together with its text
        this.creditNotificationField = new TextWidget(creditInfoLayout, R.id.sidemenu_credit_info_notification_text) {
            @Override
            public void setVisible(boolean visible) {
                Utils.setVisible(target, visible);
                // A hidden notification is GONE, so it takes no space.
                notificationContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        };
        // Added only after its widgets are bound. Its position in the container follows this order
        // of addView calls.
        this.container.addView(creditInfoLayout, creditInfoLayout.getLayoutParams());
        LinearLayout subscriptionLayout = (LinearLayout) ((Activity) context).getLayoutInflater().inflate(R.layout.sidemenu_subscription_details, this.container, false);
        this.subscriptionBlock = new BlockWidget(subscriptionLayout);
        this.container.addView(subscriptionLayout, subscriptionLayout.getLayoutParams());
        LinearLayout channelsLayout = (LinearLayout) ((Activity) context).getLayoutInflater().inflate(R.layout.sidemenu_channels, this.container, false);
        this.channelsBlock = new BlockWidget(channelsLayout);
        this.container.addView(channelsLayout, channelsLayout.getLayoutParams());
        LinearLayout ordersLayout = (LinearLayout) ((Activity) context).getLayoutInflater().inflate(R.layout.sidemenu_orders, this.container, false);
        this.ordersBlock = new BlockWidget(ordersLayout);
        this.container.addView(ordersLayout, ordersLayout.getLayoutParams());
        LinearLayout contactLayout = (LinearLayout) ((Activity) context).getLayoutInflater().inflate(R.layout.sidemenu_get_in_touch, this.container, false);
        this.contactBlock = new BlockWidget(contactLayout);
        this.container.addView(contactLayout, contactLayout.getLayoutParams());
        // Unlike the other blocks, this view is found in the drawer activity's whole view tree,
        // not in the container.
        this.newVersionBlock = new BlockWidget(drawerActivity.findViewById(R.id.side_menu_new_version_available));
    }

    /**
     * Returns the price text unchanged and ignores the currency and the amount.
     */
    @Override
    public String formatPrice(String price, String currency, Double amount) {
        return price;
    }

    @Override
    public ValueElement companyName() {
        return this.companyField;
    }

    @Override
    public ViewElement orders() {
        return this.ordersBlock;
    }

    @Override
    public void showMessage(String message) {
        // Casts the context to an Activity, as the constructor does, so it needs an Activity
        // context.
        ActivityUtils.showMessage((Activity) this.context, message);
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
