/*
 * Drives the social-network linking screen. View actions arrive in onEvent, request sends a link
 * or unlink request over the session, and show turns the answer into events told to the
 * SocialPresenter channel. Answers are observed through the environment's scheduler, and their
 * subscriptions are kept in disposables, which close disposes.
 */
package app.core.sdk.main.domain;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.sdk.main.action.SocialAction;
import app.core.sdk.main.mvp.Presenter;
import app.core.sdk.main.state.SocialEvent;
import app.messages.SocialLinkingRequest;
import app.messages.SocialLinkingResponse;
import app.session.AbstractSessionManager;
import app.ui.PresenterContext;
import app.ui.event.ViewEvent;
import app.ui.flow.RouteContext;
import e.f.a.b.auth.social.SocialPresenter;
import e.f.a.b.auth.social.SocialView;

/**
 * The driver's links with social networks, which the server keeps, and the social screen's controller.
 */
public class SocialLinking extends RouteContext implements Presenter.Factory<SocialView> {
    /**
     * The order is relied on: the social screen has a title for ordinals 1 and 2.
     */
    public enum Status {
        NONE, LINKED, EXPIRED, APP_DISABLED
    }

    public final SocialPresenter channel;
    public final AbstractSessionManager<?> session;
    public final Scheduler mainThread;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public SocialLinking(PresenterContext<?, ?> environment) {
        channel = new SocialPresenter(environment, this);
        session = environment.account.session;
        // Schedulers.from wraps the scheduler's post as an Executor, so observeOn delivers answers
        // through it.
        mainThread = Schedulers.from(environment.scheduler::post);
    }

    public void request(String link, String unlink) {
        // Loading is turned on before sending. doOnEvent turns it off on success and on error
        // alike, before show or the error text runs.
        tell(SocialEvent.Type.LOADING_ON, null);
        Single<SocialLinkingResponse> answer = session.sendRequest(new SocialLinkingRequest(link, unlink));
        disposables.add(answer.observeOn(mainThread).doOnEvent((linked, error) -> tell(SocialEvent.Type.LOADING_OFF, null))
                .subscribe(this::show, error -> tell(SocialEvent.Type.ERROR, channel.strings().errorTryAgain())));
    }

    /**
     * The linked networks are the items; the others can be linked.
     */
    public void show(SocialLinkingResponse answer) {
        // An empty linked string gives no items, because splitting it would give one empty name.
        // For example, "X Y" gives the items X and Y.
        List<String> items = answer.linked.isEmpty() ? new ArrayList<>() : Arrays.asList(answer.linked.split(" "));
        List<SocialView.SocialNetwork> networks = new ArrayList<>();
        // Each network whose enum name is not among the items is offered for linking.
        for (SocialView.SocialNetwork network : SocialView.SocialNetwork.values()) {
            if (!items.contains(network.name())) {
                networks.add(network);
            }
        }
        tell(SocialEvent.Type.STATUS, answer.status);
        tell(SocialEvent.Type.ITEMS, items);
        tell(SocialEvent.Type.NETWORKS, networks);
        // primary is true when some network is left to link, and secondary is true when some item
        // is linked.
        tell(SocialEvent.Type.FLAGS, new SocialEvent.Flags(!networks.isEmpty(), !items.isEmpty()));
    }

    public void tell(SocialEvent.Type type, Object data) {
        channel.handleEvent(new SocialEvent(type, data));
    }

    @Override
    public void onEvent(ViewEvent event) {
        SocialAction action = (SocialAction) event;
        switch (action.step) {
            case ITEM_SELECTED:
                // The data is the index of the chosen item in the channel's current item list, and
                // that item's name is sent to be unlinked.
                request(null, channel.state.items.get((Integer) action.data));
                break;
            case SOCIAL_CLICKED:
                request(((SocialView.SocialNetwork) action.data).name(), null);
                break;
            case POWERED_BY_CLICKED:
                tell(SocialEvent.Type.INFO, new SocialEvent.Info(channel.strings().copyright(),
                        channel.strings().termsAndConditions(), null));
                break;
            // EXIT, and any other step, closes the screen.
            default:
                close();
        }
    }

    @Override
    public void close() {
        super.close();
        // Disposing drops pending answers, so they no longer reach the channel after closing.
        disposables.dispose();
    }
}
