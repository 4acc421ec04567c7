/*
 * Keeps the configuration screen's display state and pushes changes to whichever ConfigView is
 * bound. handleEvent receives ConnectionStatusCommand events, picks a branch by the ordinal of the
 * command type, records the new value in the shared ConfigState, and calls the matching setter
 * when a view is present. When a view is bound, ConfigState, registered as an observer in the
 * constructor, replays the stored values onto it. Text updates skip the state and go through
 * TextUpdate, and item lists go through ItemsUpdate.
 */
package app.config.view;

import app.function.ValueProvider;
import app.core.main.host.PresenterHost;
import app.core.main.ui.base.Event;
import e.f.a.b.binding.ViewObserver;
import app.core.main.ui.presenter.BasePresenter;
import app.core.main.ui.view.BaseView;
import app.ui.command.ConnectionStatusCommand;
import app.ui.flow.AccountFlowView;

import java.util.List;

public class ConfigPresenter extends BasePresenter implements ConfigView.ConfigViewFactory {

    // Last state pushed to the view, replayed whenever a view is bound.
    public class ConfigState implements ViewObserver<ConfigView> {
        public String label;
        public List<AccountFlowView.Button> items;
        /**
         * Null until a case 8 or case 9 event sets it.
         */
        public ConfigView.ConfigMode mode;
        /**
         * enabled and visible start false, so a view bound before any case 2 or 6 event is set
         * disabled and hidden.
         */
        public boolean enabled;
        public boolean visible;
        /**
         * Providers rather than strings are kept so that each attach reads the current value; a
         * null provider becomes a null title or subtitle.
         */
        public ValueProvider<String> title;
        public ValueProvider<String> subtitle;

        public ConfigState() {
        }

        @Override
        public void onViewAttached(ConfigView view) {
            view.setTitles((title != null ? title.get() : null), (subtitle != null ? subtitle.get() : null));
            view.setEnabled(enabled);
            // Passes the same list object the case 4 event supplied, or null if none has arrived.
            view.setItems(items);
            view.setLabel(label);
            view.setVisible(visible);
            view.setMode(mode);
        }

        @Override
        public void onViewDetached(ConfigView view) {

        }
    }

    /**
     * One instance for the presenter's lifetime; it is both the store the branches write to and
     * the observer added in the constructor.
     */
    public final ConfigPresenter.ConfigState state = new ConfigState();

    @Override
    public void handleEvent(Event message) {
        // The cast assumes every event here is a ConnectionStatusCommand; any other Event subtype
        // throws ClassCastException.
        ConnectionStatusCommand update = (ConnectionStatusCommand) message;
        // Branches follow the declaration order of the type constants, so reordering them changes
        // which branch runs; ordinals above 9 match no case and change nothing.
        switch (update.type.ordinal()) {
            // Text is only forwarded to a view that is bound now. It is never stored, so onViewAttached does
            // not replay it.
            case 0: {
                TextUpdate textUpdate = new TextUpdate(update);
                // The view reference is read fresh for each event, so an event with no bound view
                // only updates state.
                Object view = getViewReference().view;
                if (view != null) {
                    textUpdate.perform((ConfigView) view);
                }
                return;
            }
            case 1: {
                // Payload must be a Texts instance for this type.
                ConnectionStatusCommand.Texts titles = (ConnectionStatusCommand.Texts) update.payload;
                ValueProvider<String> title = titles.title;
                ValueProvider<String> subtitle = titles.subtitle;

                // Stored before pushing so that a view bound later receives the same titles from
                // onViewAttached.
                ConfigState state = this.state;
                state.title = title;
                state.subtitle = subtitle;

                // Providers are read at push time. onViewAttached calls get() again, so a rebound view sees
                // the provider's current value.
                Object view = getViewReference().view;
                if (view != null) {
                    ((ConfigView) view).setTitles((title != null ? title.get() : null), (subtitle != null ? subtitle.get() : null));
                }

                return;
            }
            case 2: {
                // Cases 2 and 3 carry no payload; the type alone decides true or false.
                this.state.enabled = true;

                Object view = getViewReference().view;
                if (view != null) {
                    ((ConfigView) view).setEnabled(true);
                }
                return;
            }
            case 3: {
                this.state.enabled = false;

                Object view = getViewReference().view;
                if (view != null) {
                    ((ConfigView) view).setEnabled(false);
                }
                return;
            }
            case 4: {
                // The payload list is stored and pushed as the same reference, so later changes to
                // that list are seen by both state and any rebind.
                Object items = update.payload;

                this.state.items = (List) items;
                ItemsUpdate itemsUpdate = new ItemsUpdate((List) items);
                Object view = getViewReference().view;
                if (view != null) {
                    itemsUpdate.perform((ConfigView) view);
                }
                return;
            }
            case 5: {
                // A null label is stored and passed on unchanged.
                String label = (String) update.payload;
                this.state.label = label;
                Object view = getViewReference().view;
                if (view != null) {
                    ((ConfigView) view).setLabel(label);
                }
                return;
            }
            case 6: {
                // Cases 6 and 7 mirror cases 2 and 3 for visibility.
                this.state.visible = true;
                Object view = getViewReference().view;
                if (view != null) {
                    ((ConfigView) view).setVisible(true);
                }
                return;
            }
            case 7: {
                this.state.visible = false;
                Object view = getViewReference().view;
                if (view != null) {
                    ((ConfigView) view).setVisible(false);
                }
                return;
            }
            // Mode stays null in state until case 8 or 9 arrives, so an attach before then passes
            // null to setMode.
            case 8: {
                ConfigView.ConfigMode mode = ConfigView.ConfigMode.DEMO_MODE_ENABLED;

                this.state.mode = mode;
                Object view = getViewReference().view;
                if (view != null) {
                    ((ConfigView) view).setMode(mode);
                }

                return;
            }
            case 9: {
                ConfigView.ConfigMode mode = ConfigView.ConfigMode.PROD_MODE_ENABLED;

                this.state.mode = mode;
                Object view = getViewReference().view;
                if (view != null) {
                    ((ConfigView) view).setMode(mode);
                }

                return;
            }
        }
    }

    public ConfigPresenter(PresenterHost host, BaseView.Factory factory) {
        // The base constructor runs first; field initialisers, including state, run after it
        // returns.
        super(host, factory);
        // Registers state as an observer so its onViewAttached can replay the stored fields onto a newly
        // bound view.
        addObserver(state);
    }
}
