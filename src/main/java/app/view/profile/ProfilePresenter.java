package app.view.profile;

import app.actions.WorkProfileAction;
import app.client.common.ui.flow.Destination;
import app.context.DriverContext;
import app.intents.WorkProfileIntent;
import app.ui.flow.PhotoView;
import app.ui.flow.PickedImage;
import core.resources.ResourceProvider;
import e.f.a.b.binding.ValueBinding;
import core.ui.mvi.Action;
import core.ui.presenter.ScreenPresenter;
import app.core.main.ui.view.BaseView;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;

/**
 * Maps widget events to WorkProfileIntents and applies WorkProfileActions to widget state.
 */
public class ProfilePresenter extends ScreenPresenter implements PhotoView.Callback {

    public final DriverContext view;

    public ProfilePresenter(DriverContext profileScreenBindingView, BaseView.Factory imageRequest) {
        super(profileScreenBindingView, imageRequest);

        // Kept for the DataSource used when the avatar popup opens.
        this.view = profileScreenBindingView;
        // The lambda defers resources.get() to the binding. The avatar popup starts hidden.
        ResourceProvider resources = this.getResourceProvider();
        ((ProfileViewModel) this.model).imageBinding.mappedValue.bind(() -> resources.get());
        ((ProfileViewModel) this.model).avatarBinding.setVisible(false);
    }

    @Override
    public Observable<WorkProfileIntent> observeIntents() {
        // Merges the base intents with the intents of every bound field.
        // maxConcurrency 6 equals the source count, so all stay subscribed at once. A seventh
        // source would wait for another to complete. With delayErrors false, any error ends the
        // merged stream.
        return Observable.mergeArray(super.observeIntents(),
                ((ProfileViewModel) model).profileBinding.pendingValue.map(LicenseChangedMapper.INSTANCE),
                ((ProfileViewModel) model).nameEditBinding.pendingValue.map(NameChangedMapper.INSTANCE),
                ((ProfileViewModel) model).headerBinding.onClicked.map(EditImageMapper.INSTANCE),
                ((ProfileViewModel) model).imageBinding.onClicked.map(SaveMapper.INSTANCE),
                ((ProfileViewModel) model).photoBinding.onClicked.map(ExitMapper.INSTANCE));
    }

    @Override
    public ValueBinding createModel() {

        return new ProfileViewModel(this);
    }

    @Override
    public void onAction(Action action) {
        // Cases follow WorkProfileAction.Type declaration order. Unlisted ordinals are ignored.
        switch (((WorkProfileAction) action).type.ordinal()) {
            case 4:
                // One flag toggles the license, name and header bindings together. The save and
                // exit buttons are untouched, and a null payload throws on unboxing.
                boolean refresh = (boolean) ((WorkProfileAction) action).payload;
                ((ProfileViewModel) model).profileBinding.setEnabled(refresh);
                ((ProfileViewModel) model).nameEditBinding.setEnabled(refresh);
                ((ProfileViewModel) model).headerBinding.setEnabled(refresh);
                break;
            case 3:
                // When true, the popup is bound to the data source and the license field is
                // focused. When false, the popup is rebound to null before hiding.
                if ((boolean) ((WorkProfileAction) action).payload) {
                    ((ProfileViewModel) model).avatarBinding.mappedValue.bind(view.getDataSource()::setAlbum);
                    ((ProfileViewModel) model).avatarBinding.setVisible(true);
                    ((ProfileViewModel) model).profileBinding.focus();
                } else {
                    ((ProfileViewModel) model).avatarBinding.mappedValue.bind(NullSupplier.INSTANCE);
                    ((ProfileViewModel) model).avatarBinding.setVisible(false);
                }
                break;
            case 2:
                ((ProfileViewModel) model).headerBinding.mappedValue.set((Destination<?>) ((WorkProfileAction) action).payload);
                break;
            case 1:
                ((ProfileViewModel) model).nameEditBinding.valueProperty.set((String) ((WorkProfileAction) action).payload);
                break;
            case 0:
                ((ProfileViewModel) model).profileBinding.valueProperty.set((String) ((WorkProfileAction) action).payload);
                break;
        }
    }

    @Override
    public void onImagePicked(PickedImage image) {

        // Picked images enter the intent stream here rather than through a widget binding.
        intentSubject.post(new WorkProfileIntent(WorkProfileIntent.Type.SET_IMAGE, image));
    }
}
