/*
 * Hosts the documents screen. onCreate builds a presenter from the launcher's shared session,
 * scheduler and strings, registers it as the callback and starts loading. onDestroy releases the
 * presenter's subscriptions before the activity itself is destroyed.
 */
package com.lanviren.taxi.android.presentation;

import android.os.Bundle;

import app.auth.AuthenticationActor;
import app.presentation.payment.DocumentsActivity;
import app.ui.actor.ChildManager;
import app.ui.flow.DocumentsPresenter;
import app.ui.flow.PhotoSourceDialog;

/**
 * The driver's documents, as the server keeps them.
 */
public class DriverDocumentsActivity extends DocumentsActivity<AuthenticationActor, ChildManager, DocumentsPresenter> {
    public DocumentsPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Depends on LauncherActivity having set these statics first.
        presenter = new DocumentsPresenter(this, LauncherActivity.session, LauncherActivity.environment.scheduler,
                LauncherActivity.environment.strings);
        getCallbackHolder().setCallback(presenter);
        presenter.load();
    }

    @Override
    public void onDestroy() {
        // Disposed before super.onDestroy, so no presenter callback reaches a destroyed activity.
        presenter.disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void showPhotoSourceDialog() {
        // The choice made in the dialog is passed to onDialogAction.
        PhotoSourceDialog.show(this, LauncherActivity.environment.strings, this::onDialogAction);
    }

    @Override
    public void close() {
        finish();
    }
}
