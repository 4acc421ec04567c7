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

    public final DriverContext driverContext;

    public ProfilePresenter(DriverContext context, BaseView.Factory controller) {
        super(context, controller);

        // Kept for the DataSource used when the license error popup opens.
        this.driverContext = context;
        // The lambda defers resources.get() to the binding. The license error popup starts hidden.
        ResourceProvider resources = this.getResourceProvider();
        ((ProfileViewModel) this.model).saveButtonBinding.mappedValue.bind(() -> resources.get());
        ((ProfileViewModel) this.model).licenseErrorBinding.setVisible(false);
    }

    @Override
    public Observable<WorkProfileIntent> observeIntents() {
        // Merges the base intents with the intents of every bound field.
        // maxConcurrency 6 equals the source count, so all stay subscribed at once. A seventh
        // source would wait for another to complete. With delayErrors false, any error ends the
        // merged stream.
        return Observable.mergeArray(super.observeIntents(),
                ((ProfileViewModel) model).licenseBinding.pendingValue.map(LicenseChangedMapper.INSTANCE),
                ((ProfileViewModel) model).nameEditBinding.pendingValue.map(NameChangedMapper.INSTANCE),
                ((ProfileViewModel) model).imageButtonBinding.onClicked.map(EditImageMapper.INSTANCE),
                ((ProfileViewModel) model).saveButtonBinding.onClicked.map(SaveMapper.INSTANCE),
                ((ProfileViewModel) model).backButtonBinding.onClicked.map(ExitMapper.INSTANCE));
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
                // One flag toggles the license, name and image button bindings together. The save and
                // exit buttons are untouched, and a null payload throws on unboxing.
                boolean enabled = (boolean) ((WorkProfileAction) action).payload;
                ((ProfileViewModel) model).licenseBinding.setEnabled(enabled);
                ((ProfileViewModel) model).nameEditBinding.setEnabled(enabled);
                ((ProfileViewModel) model).imageButtonBinding.setEnabled(enabled);
                break;
            case 3:
                // When true, the popup is bound to the data source and the license field is
                // focused. When false, the popup is rebound to null before hiding.
                if ((boolean) ((WorkProfileAction) action).payload) {
                    ((ProfileViewModel) model).licenseErrorBinding.mappedValue.bind(driverContext.getDataSource()::getLicenceError);
                    ((ProfileViewModel) model).licenseErrorBinding.setVisible(true);
                    ((ProfileViewModel) model).licenseBinding.focus();
                } else {
                    ((ProfileViewModel) model).licenseErrorBinding.mappedValue.bind(NullSupplier.INSTANCE);
                    ((ProfileViewModel) model).licenseErrorBinding.setVisible(false);
                }
                break;
            case 2:
                ((ProfileViewModel) model).imageButtonBinding.mappedValue.set((Destination<?>) ((WorkProfileAction) action).payload);
                break;
            case 1:
                ((ProfileViewModel) model).nameEditBinding.valueProperty.set((String) ((WorkProfileAction) action).payload);
                break;
            case 0:
                ((ProfileViewModel) model).licenseBinding.valueProperty.set((String) ((WorkProfileAction) action).payload);
                break;
        }
    }

    @Override
    public void onImagePicked(PickedImage image) {

        // Picked images enter the intent stream here rather than through a widget binding.
        intentSubject.post(new WorkProfileIntent(WorkProfileIntent.Type.SET_IMAGE, image));
    }
}
