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

/**
 * Keeps the last social screen state, turns user callbacks into dispatched actions, and forwards
 * each change to the view if one is attached.
 */
public class SocialPresenter extends BasePresenter<SocialView> implements SocialView.Factory {

    public final SocialState state = new SocialState();

    /**
     * Last value of each field, replayed by bind onto a newly attached view. Errors, info and
     * messages are not kept here.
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
        public void onViewAttached(SocialView obj) {
            SocialView socialView = (SocialView) obj;
            SocialLinking.Status status = this.status;
            // Title and message are skipped until a status event arrives. Items and networks are
            // passed on even while still null.
            if (status != null) {
                socialView.setStatusTitle(SocialPresenter.statusTitle(SocialPresenter.this, status));
                UiStrings strings = SocialPresenter.this.strings();
                String str = null;
                if (status == SocialLinking.Status.APP_DISABLED) {
                    str = strings.appOutOfService();
                }
                socialView.setStatusMessage(str);
            }
            socialView.setItems(this.items);
            socialView.setSocialNetworks(this.networks);
            socialView.setLoading(this.loading);
            socialView.setFlags(this.primaryFlag, this.secondaryFlag);
        }

        @Override
        public void onViewDetached(SocialView obj) {
        }
    }

    // Title text for the given status; only the second and third values have one
    public static String statusTitle(SocialPresenter socialPresenter, SocialLinking.Status status) {
        UiStrings strings = socialPresenter.strings();
        // status must be non-null, since ordinal() on null throws. The mapping follows
        // SocialLinking.Status declaration order, so ordinal 0 gives null.
        int ordinal = status.ordinal();
        return ordinal != 1 ? ordinal != 2 ? null : strings.expired() : strings.ok();
    }

    @Override
    public void onItemSelected(int i2) {
        // The selected index is boxed as an Integer inside the action.
        dispatcher.dispatch(new SocialAction(SocialAction.Type.ITEM_SELECTED, Integer.valueOf(i2)));
    }

    @Override
    public void onSocialClicked(SocialView.SocialNetwork socialNetwork) {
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
        // Cases follow SocialEvent.Type declaration order: 0 status, 1 items, 2 networks, 3
        // loading on, 4 loading off, 5 flags, 6 error, 7 info, 8 message. Any other value is
        // ignored.
        switch (socialEvent.type.ordinal()) {
            case 0:
                SocialState socialState = this.state;
                SocialLinking.Status status = (SocialLinking.Status) socialEvent.data;
                // Stored before the view update so a later bind shows the same title and message.
                socialState.status = status;
                Ref<SocialView> ref = view();
                // Title and message go to the view as two separate calls, both derived from the
                // same status.
                SocialUserConsumer socialUserConsumer = new SocialUserConsumer(socialState, status);
                Object obj = ref.value;
                if (obj != null) {
                    socialUserConsumer.accept(obj);
                }
                Ref<SocialView> ref2 = view();
                SocialLinkConsumer socialLinkConsumer = new SocialLinkConsumer(socialState, status);
                Object obj2 = ref2.value;
                if (obj2 != null) {
                    socialLinkConsumer.accept(obj2);
                    return;
                }
                return;
            case 1:
                List<String> list = (List) socialEvent.data;
                // The list reference itself is stored and passed to the view, not a copy.
                this.state.items = list;
                Object obj3 = view().value;
                if (obj3 != null) {
                    ((SocialView) obj3).setItems(list);
                    return;
                }
                return;
            case 2:
                List<SocialView.SocialNetwork> list2 = (List) socialEvent.data;
                this.state.networks = list2;
                Object obj4 = view().value;
                if (obj4 != null) {
                    ((SocialView) obj4).setSocialNetworks(list2);
                    return;
                }
                return;
            case 3:
                this.state.loading = true;
                Ref<SocialView> ref3 = view();
                SocialLoadingOnConsumer socialLoadingOnConsumer = SocialLoadingOnConsumer.INSTANCE;
                Object obj5 = ref3.value;
                if (obj5 != null) {
                    socialLoadingOnConsumer.accept(obj5);
                    return;
                }
                return;
            case 4:
                this.state.loading = false;
                Ref<SocialView> ref4 = view();
                SocialLoadingOffConsumer socialLoadingOffConsumer = SocialLoadingOffConsumer.INSTANCE;
                Object obj6 = ref4.value;
                if (obj6 != null) {
                    socialLoadingOffConsumer.accept(obj6);
                    return;
                }
                return;
            case 5:
                SocialEvent.Flags flags = (SocialEvent.Flags) socialEvent.data;
                boolean z = flags.primary;
                boolean z2 = flags.secondary;
                SocialState socialState2 = this.state;
                socialState2.primaryFlag = z;
                socialState2.secondaryFlag = z2;
                Ref<SocialView> ref5 = view();
                SocialFlagsConsumer socialFlagsConsumer = new SocialFlagsConsumer(z, z2);
                Object obj7 = ref5.value;
                if (obj7 != null) {
                    socialFlagsConsumer.accept(obj7);
                    return;
                }
                return;
            // Error, info and message are only forwarded; with no view attached they are dropped.
            case 6:
                Ref<SocialView> ref6 = view();
                SocialErrorConsumer socialErrorConsumer = new SocialErrorConsumer(socialEvent);
                Object obj8 = ref6.value;
                if (obj8 != null) {
                    socialErrorConsumer.accept(obj8);
                    return;
                }
                return;
            case 7:
                SocialEvent.Info info = (SocialEvent.Info) socialEvent.data;
                Ref<SocialView> ref7 = view();
                SocialOptionsConsumer socialOptionsConsumer = new SocialOptionsConsumer(info);
                Object obj9 = ref7.value;
                if (obj9 != null) {
                    socialOptionsConsumer.accept(obj9);
                    return;
                }
                return;
            case 8:
                Ref<SocialView> ref8 = view();
                SocialMessageConsumer socialMessageConsumer = new SocialMessageConsumer(socialEvent);
                Object obj10 = ref8.value;
                if (obj10 != null) {
                    socialMessageConsumer.accept(obj10);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public SocialPresenter(Scope scope, Presenter.Factory factory) {
        super(scope, factory);
        // Registers the state so its bind replays stored values onto a view.
        registerObserver(this.state);
    }
}
