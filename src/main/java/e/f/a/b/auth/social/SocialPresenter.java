/*
 * Presenter for the social linking screen. It turns view clicks into SocialAction objects sent
 * through the inherited dispatcher, and turns SocialEvent updates into view calls. onEvent picks a
 * branch by the event type's ordinal. Status, items, networks, loading and flags are first written
 * into SocialState and then pushed to the view if one is present. Error, info and message payloads
 * are only forwarded. SocialState is registered as an observer in the constructor and replays the
 * stored fields on attach, so stored updates that arrive with no view survive, while
 * forwarded-only payloads are lost.
 */
package e.f.a.b.auth.social;

import app.core.sdk.di.Scope;
import app.core.sdk.main.action.SocialAction;
import app.core.sdk.main.auth.BasePresenter;
import app.core.sdk.main.domain.SocialLinking;
import app.core.sdk.main.event.Event;
import app.core.sdk.main.mvp.Presenter;
import e.f.a.b.binding.ViewObserver;
import app.core.sdk.main.state.SocialEvent;
import app.locale.pt.UiStrings;
import app.core.sdk.util.Ref;
import java.util.List;

public class SocialPresenter extends BasePresenter<SocialView> implements SocialView.Factory {

    /**
     * Lives as long as the presenter. The event branches write it, and its attach callback reads
     * it.
     */
    public final SocialState state = new SocialState();

    /**
     * An inner class, so consumers that hold only the state can still reach the presenter and its
     * strings through getPresenter.
     */
    public class SocialState implements ViewObserver<SocialView> {

        public SocialLinking.Status status;

        public List<String> items;

        public List<SocialView.SocialNetwork> networks;

        public boolean loading;

        public boolean primaryFlag;

        public boolean secondaryFlag;

        public SocialState() {
        }

        public SocialPresenter getPresenter() {
            return SocialPresenter.this;
        }

        @Override
        public void onViewAttached(SocialView view) {
            // Title and message are set only after a status has arrived. Before that, neither
            // setter is called on attach.
            SocialLinking.Status status = this.status;
            if (status != null) {
                // Applies the same title and message rules as SocialUserConsumer and
                // SocialLinkConsumer, so an attach shows what a live status event would have
                // shown.
                view.setStatusTitle(SocialPresenter.statusTitle(SocialPresenter.this, status));
                UiStrings strings = SocialPresenter.this.strings();
                String message = null;
                if (status == SocialLinking.Status.APP_DISABLED) {
                    message = strings.appOutOfService();
                }
                view.setStatusMessage(message);
            }
            // Lists and flags are pushed even when never set. A view that attaches before any
            // event receives null lists and two false flags.
            view.setItems(this.items);
            view.setSocialNetworks(this.networks);
            view.setLoading(this.loading);
            view.setFlags(this.primaryFlag, this.secondaryFlag);
        }

        @Override
        public void onViewDetached(SocialView view) {
        }
    }

    // Title text for the given status; only the second and third values have one
    public static String statusTitle(SocialPresenter socialPresenter, SocialLinking.Status status) {
        UiStrings strings = socialPresenter.strings();
        // Ordinal 1 yields strings.ok() and ordinal 2 yields strings.expired(). Any other ordinal,
        // including 0, yields null, which callers pass to setStatusTitle unchanged.
        int ordinal = status.ordinal();
        return ordinal != 1 ? ordinal != 2 ? null : strings.expired() : strings.ok();
    }

    @Override
    public void onItemSelected(int index) {
        // The index is boxed as the action payload with no range check here.
        dispatcher.dispatch(new SocialAction(SocialAction.Type.ITEM_SELECTED, Integer.valueOf(index)));
    }

    @Override
    public void onSocialClicked(SocialView.SocialNetwork socialNetwork) {
        // The chosen network enum value becomes the payload. No local state changes here.
        dispatcher.dispatch(new SocialAction(SocialAction.Type.SOCIAL_CLICKED, socialNetwork));
    }

    @Override
    public void onPoweredByClicked() {
        dispatcher.dispatch(new SocialAction(SocialAction.Type.POWERED_BY_CLICKED));
    }

    @Override
    public void onExit() {
        dispatcher.dispatch(new SocialAction(SocialAction.Type.EXIT));
    }

    // Stores the new state and forwards it to the attached view, if any
    @Override
    public void onEvent(Event event) {
        SocialEvent socialEvent = (SocialEvent) event;
        // Ordinals 0 to 8 map in turn to status, items, networks, loading on, loading off, flags,
        // error, info and message. Any other ordinal is ignored.
        switch (socialEvent.type.ordinal()) {
            case 0:
                SocialState socialState = this.state;
                SocialLinking.Status status = (SocialLinking.Status) socialEvent.data;
                // Stored before the view calls, so a later attach repeats the same title and
                // message.
                socialState.status = status;
                Ref<SocialView> statusTitleViewRef = view();
                SocialUserConsumer socialUserConsumer = new SocialUserConsumer(socialState, status);
                Object statusTitleView = statusTitleViewRef.value;
                if (statusTitleView != null) {
                    // Sets the title first, then the status message. Both are derived from the
                    // same status value.
                    socialUserConsumer.accept(statusTitleView);
                }
                Ref<SocialView> statusMessageViewRef = view();
                SocialLinkConsumer socialLinkConsumer = new SocialLinkConsumer(socialState, status);
                Object statusMessageView = statusMessageViewRef.value;
                if (statusMessageView != null) {
                    socialLinkConsumer.accept(statusMessageView);
                    return;
                }
                return;
            case 1:
                // The list reference itself is stored and handed to the view. No copy is made
                // here.
                List<String> items = (List) socialEvent.data;
                this.state.items = items;
                Object itemsView = view().value;
                if (itemsView != null) {
                    ((SocialView) itemsView).setItems(items);
                    return;
                }
                return;
            case 2:
                List<SocialView.SocialNetwork> networks = (List) socialEvent.data;
                this.state.networks = networks;
                Object networksView = view().value;
                if (networksView != null) {
                    ((SocialView) networksView).setSocialNetworks(networks);
                    return;
                }
                return;
            case 3:
                // Loading flags are stored before any view check, so an attach after the event
                // restores them.
                this.state.loading = true;
                Ref<SocialView> loadingOnViewRef = view();
                SocialLoadingOnConsumer socialLoadingOnConsumer = SocialLoadingOnConsumer.INSTANCE;
                Object loadingOnView = loadingOnViewRef.value;
                if (loadingOnView != null) {
                    socialLoadingOnConsumer.accept(loadingOnView);
                    return;
                }
                return;
            case 4:
                this.state.loading = false;
                Ref<SocialView> loadingOffViewRef = view();
                SocialLoadingOffConsumer socialLoadingOffConsumer = SocialLoadingOffConsumer.INSTANCE;
                Object loadingOffView = loadingOffViewRef.value;
                if (loadingOffView != null) {
                    socialLoadingOffConsumer.accept(loadingOffView);
                    return;
                }
                return;
            case 5:
                // The flag pair is unpacked and stored, then handed to SocialFlagsConsumer in
                // primary, secondary order.
                SocialEvent.Flags flags = (SocialEvent.Flags) socialEvent.data;
                boolean primaryFlag = flags.primary;
                boolean secondaryFlag = flags.secondary;
                SocialState state = this.state;
                state.primaryFlag = primaryFlag;
                state.secondaryFlag = secondaryFlag;
                Ref<SocialView> flagsViewRef = view();
                SocialFlagsConsumer socialFlagsConsumer = new SocialFlagsConsumer(primaryFlag, secondaryFlag);
                Object flagsView = flagsViewRef.value;
                if (flagsView != null) {
                    socialFlagsConsumer.accept(flagsView);
                    return;
                }
                return;
            case 6:
                // Errors are not stored in SocialState. One that arrives with no view present is
                // dropped, and a later attach does not show it.
                Ref<SocialView> errorViewRef = view();
                SocialErrorConsumer socialErrorConsumer = new SocialErrorConsumer(socialEvent);
                Object errorView = errorViewRef.value;
                if (errorView != null) {
                    socialErrorConsumer.accept(errorView);
                    return;
                }
                return;
            case 7:
                // Info, like errors and messages, is only forwarded and is not replayed on attach.
                SocialEvent.Info info = (SocialEvent.Info) socialEvent.data;
                Ref<SocialView> infoViewRef = view();
                SocialOptionsConsumer socialOptionsConsumer = new SocialOptionsConsumer(info);
                Object infoView = infoViewRef.value;
                if (infoView != null) {
                    socialOptionsConsumer.accept(infoView);
                    return;
                }
                return;
            case 8:
                Ref<SocialView> messageViewRef = view();
                SocialMessageConsumer socialMessageConsumer = new SocialMessageConsumer(socialEvent);
                Object messageView = messageViewRef.value;
                if (messageView != null) {
                    socialMessageConsumer.accept(messageView);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public SocialPresenter(Scope scope, Presenter.Factory factory) {
        super(scope, factory);
        // Registers the state so that its onViewAttached can replay the stored fields to a newly
        // attached view.
        registerObserver(this.state);
    }
}
