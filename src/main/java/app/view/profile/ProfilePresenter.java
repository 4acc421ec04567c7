package app.view.profile;

import app.actions.WorkProfileAction;
import app.context.DriverContext;
import app.intents.WorkProfileIntent;
import app.ui.flow.ImagePickerView;
import app.ui.flow.PickedImage;
import core.resources.ResourceProvider;
import e.f.a.b.binding.ValueBinding;
import core.ui.mvi.Action;
import core.ui.presenter.ScreenPresenter;
import core.ui.view.ViewHost;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;

/**
 * Maps widget events to WorkProfileIntents and applies WorkProfileActions to widget state.
 */
public class ProfilePresenter extends ScreenPresenter implements ImagePickerView.Listener {

    public final DriverContext view;

    public ProfilePresenter(DriverContext profileScreenBindingView, ViewHost.Callback imageRequest) {
        super(profileScreenBindingView, imageRequest);

        // Kept for the DataSource used when the avatar popup opens.
        this.view = profileScreenBindingView;
        // The lambda defers resources.get() to the binding. The avatar popup starts hidden.
        ResourceProvider resources = this.getResourceProvider();
        ((ProfileViewModel) this.model).imageBinding.valueProperty.bind(() -> resources.get());
        ((ProfileViewModel) this.model).avatarBinding.setShown(false);
    }

    @Override
    public Observable<WorkProfileIntent> observeIntents() {
        // Merges the base intents with the intents of every bound field.
        Observable intents = Observable.fromArray(new ObservableSource[]{super.observeIntents(),
                ((ProfileViewModel) model).profileBinding.changes.map(LicenseChangedMapper.INSTANCE),
                ((ProfileViewModel) model).nameEditBinding.changes.map(NameChangedMapper.INSTANCE),
                ((ProfileViewModel) model).headerBinding.clicks.map(EditImageMapper.INSTANCE),
                ((ProfileViewModel) model).imageBinding.clicks.map(SaveMapper.INSTANCE),
                ((ProfileViewModel) model).photoBinding.clicks.map(ExitMapper.INSTANCE)
        });
        Function<Object, Object> identity = Functions.identity();
        // maxConcurrency 6 equals the source count, so all stay subscribed at once. A seventh
        // source would wait for another to complete. With delayErrors false, any error ends the
        // merged stream.
        return intents.flatMap(identity, false, 6, Flowable.bufferSize());
    }

    @Override
    public ValueBinding createModel() {

        return new ProfileViewModel(this);
    }

    @Override
    public void onAction(Action action) {
        // Cases follow WorkProfileAction.Type declaration order. Unlisted ordinals are ignored.
        switch (((WorkProfileAction.Type) ((WorkProfileAction) action).type).ordinal()) {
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
                    ((ProfileViewModel) model).avatarBinding.valueProperty.bind(view.getDataSource()::setAlbum);
                    ((ProfileViewModel) model).avatarBinding.setShown(true);
                    ((ProfileViewModel) model).profileBinding.focus();
                } else {
                    ((ProfileViewModel) model).avatarBinding.valueProperty.bind(NullSupplier.INSTANCE);
                    ((ProfileViewModel) model).avatarBinding.setShown(false);
                }
                break;
            case 2:
                ((ProfileViewModel) model).headerBinding.valueProperty.set(((WorkProfileAction) action).payload);
                break;
            case 1:
                ((ProfileViewModel) model).nameEditBinding.valueProperty.set(((WorkProfileAction) action).payload);
                break;
            case 0:
                ((ProfileViewModel) model).profileBinding.valueProperty.set(((WorkProfileAction) action).payload);
                break;
        }
    }

    @Override
    public void onImagePicked(PickedImage image) {

        // Picked images enter the intent stream here rather than through a widget binding.
        intentSubject.post(new WorkProfileIntent(WorkProfileIntent.Type.SET_IMAGE, image));
    }
}
