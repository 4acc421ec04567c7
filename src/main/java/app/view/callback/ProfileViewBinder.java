/*
 * Presenter for a ProfileView that keeps the latest visibility, editability and title in
 * profileState. onEvent unpacks a CUSTOM UiEvent into a ProfileViewAction and stores its value
 * when it has one. It applies the matching callback only if a view is held at that moment.
 * profileState, registered as an observer in the constructor, replays the stored values when a
 * view attaches later. Clear and refresh store nothing, so they reach only a view that is already
 * attached.
 */
package app.view.callback;

import app.actions.ProfileViewAction;
import app.media.view.MediaPresenter;
import app.core.main.host.PresenterHost;
import e.f.a.b.binding.ViewObserver;
import app.ui.event.UiEvent;
import app.ui.event.ViewEvent;
import app.core.main.ui.view.BaseView;
import core.view.ViewHolder;

public class ProfileViewBinder extends MediaPresenter<ProfileView> implements ProfileView.Listener {

	/**
	 * Holds the last values sent to the view, so changes made while no view was attached still
	 * show on attach. Before any event, editable and visible are false and title is null.
	 */
	public class ProfileState implements ViewObserver<ProfileView> {

		public boolean editable;

		public boolean visible;

		public String title;

        @Override
        public void onViewAttached(ProfileView profileView) {

            profileView.setEditable(this.editable);
            profileView.setVisible(this.visible);
            profileView.setProfileTitle(this.title);
        }

        /**
         * The state is kept on detach for the next attach.
         */
        @Override
        public void onViewDetached(ProfileView profileView) {
        }
    }

    public final ProfileState profileState = new ProfileState();

	@Override
	public void onEvent(ViewEvent viewEvent) {
        // Every event is cast to UiEvent, so any other ViewEvent type throws ClassCastException.
        UiEvent uiEvent = (UiEvent) viewEvent;
        super.onEvent(uiEvent);
        if (uiEvent.type == UiEvent.Type.CUSTOM) {

            ProfileViewAction profileAction = (ProfileViewAction) uiEvent.payload;
            // Cases go by the position of the action type in its enum, not by its name. Judged by
            // each branch: 0 sets visibility, 1 editability, 2 the title, 3 clears and 4
            // refreshes. Reordering that enum changes which branch runs, and any other position is
            // ignored.
            switch (profileAction.type.ordinal()) {
                case 0: {
                    // A null payload throws on unboxing before the assignment, which leaves the
                    // state unchanged.
                    this.profileState.visible = (Boolean) profileAction.payload;
                    ViewHolder<ProfileView> holder = getViewReference();
                    VisibilityAction visibilityAction = new VisibilityAction(this.profileState.visible);
                    Object view = holder.view;
                    // The state is stored even with no view, and the attach replay applies it
                    // later.
                    if (view != null) {
                        visibilityAction.accept(view);
                    }
                    break;
                }
                case 1: {
                    this.profileState.editable = (Boolean) profileAction.payload;
                    ViewHolder<ProfileView> holder = getViewReference();
                    EditableAction editableAction = new EditableAction(this.profileState.editable);
                    Object view = holder.view;
                    if (view != null) {
                        editableAction.accept(view);
                    }
                    break;
                }
                case 2: {
                    this.profileState.title = (String) profileAction.payload;
                    ViewHolder<ProfileView> holder = getViewReference();
                    TitleAction titleAction = new TitleAction(this.profileState.title);
                    Object view = holder.view;
                    if (view != null) {
                        titleAction.accept(view);
                    }
                    break;
                }
                case 3: {
                    ViewHolder<ProfileView> holder = getViewReference();
                    ClearAction clearAction = ClearAction.INSTANCE;
                    Object view = holder.view;
                    if (view != null) {
                        clearAction.accept(view);
                    }
                    break;
                }
                case 4: {
                    ViewHolder<ProfileView> holder = getViewReference();
                    RefreshAction refreshAction = RefreshAction.INSTANCE;
                    Object view = holder.view;
                    if (view != null) {
                        refreshAction.accept(view);
                    }
                    break;
                }
            }
        }
    }

	public ProfileViewBinder(PresenterHost host, BaseView.Factory factory) {
		super(host, factory);
        // Without this registration, attaching a view would not replay profileState.
        addObserver(this.profileState);
    }
}
