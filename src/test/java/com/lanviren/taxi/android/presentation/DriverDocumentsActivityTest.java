/*
 * Tests the driver documents list against a StandInServer whose first driver has three documents:
 * photo rows at positions 0 and 1 and a text row at position 2. setUp waits until all three rows
 * are laid out, so row() can fetch views by position. Text edits and photos are checked twice: in
 * the presenter's state, and in the server's record for that driver, which marks a document sent
 * or holds its text.
 */
package com.lanviren.taxi.android.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lanviren.taxi.android.presentation.widget.EditTextSelectable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;

import app.MainLooper;
import app.connection.AppConnection;
import et.com.lole.ethiopia.driver.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DriverDocumentsActivityTest {
    private final StandInServer server = new StandInServer();
    private AppConnection app;
    private DriverDocumentsActivity activity;
    private StandInServer.Driver driver;

    @Before
    public void setUp() throws InterruptedException {
        app = AppConnection.start(server);
        // The server-side record of this driver is what the tests inspect for sent documents and
        // text.
        driver = server.drivers.values().iterator().next();
        activity = Robolectric.buildActivity(DriverDocumentsActivity.class).setup().get();
        MainLooper.until("the documents", 5_000, () -> activity.recyclerView.getChildCount() == 3);
    }

    @After
    public void tearDown() {
        app.stop();
        server.stop();
    }

    /**
     * findViewByPosition returns null for a position that is not laid out, and setUp waits until
     * all three are.
     */
    private View row(int position) {
        return activity.recyclerView.getLayoutManager().findViewByPosition(position);
    }

    private EditTextSelectable textRow() {
        return row(2).findViewById(R.id.documents_list_item_text);
    }

    /**
     * Types at the caret, as a keyboard does.
     */
    private void type(String text) {
        textRow().getText().insert(textRow().getSelectionStart(), text);
    }

    @Test
    public void aTextRowsEditReachesThePresenterAndIsSentWhenTheRowLosesFocus() {
        assertEquals("Observações", ((TextView) row(2).findViewById(R.id.documents_list_item_title)).getText().toString());
        textRow().requestFocus();
        type("Turno da noite");
        // The presenter's copy of the text and its caret follow each edit. The caret is 14 because
        // that is the length of the typed string, and the insert leaves the caret after it.
        assertEquals("Turno da noite", activity.presenter.documents.get(2).text);
        assertEquals(Integer.valueOf(14), activity.presenter.carets.get(2));

        // Sending happens on focus loss, so the server sees the text only after clearFocus.
        textRow().clearFocus();
        MainLooper.until("the sent text", 5_000, () -> "Turno da noite".equals(driver.documents.get(2).text));
    }

    @Test
    public void aSelectionInATextRowIsKeptForTheRow() {
        // With no requestFocus here, moving the selection alone still updates the caret stored for
        // row 2.
        type("abcd");
        textRow().setSelection(1);
        assertEquals(Integer.valueOf(1), activity.presenter.carets.get(2));
    }

    @Test
    public void aPhotoPickedForAnImageRowIsSentWithProgress() {
        TextView hint = activity.findViewById(R.id.toolbar_button_right);
        assertEquals("Adicionar informação", hint.getText().toString());
        // Tapping a photo row opens a choice dialog. Item 1 leads to the gallery intent here, and
        // item 0 leads to the camera intent in the next test.
        row(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picked image is a drawable packaged with the app, addressed by a resource URI.
        Uri photo = Uri.parse("android.resource://et.com.lole.ethiopia.driver/drawable/ic_notification_normal");
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(photo));
        assertTrue(activity.progressDialog.isShowing());

        // The progress dialog closes once the upload ends. By then the server has marked document
        // 0 sent, and the row shows its success image.
        MainLooper.until("the sent photo", 5_000, () -> !activity.progressDialog.isShowing());
        assertTrue(driver.documents.get(0).sent);
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.documents_list_item_success_image).getVisibility());
    }

    @Test
    public void aPhotoTakenWithTheCameraIsSent() throws IOException {
        row(1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The camera app writes its photo where the intent asks.
        try (OutputStream out = activity.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            // A 40 by 30 JPEG at quality 90 is written to that URI, so the activity has a real
            // image to read back.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera returns no data intent, so the photo can only be read from the EXTRA_OUTPUT
        // location.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);

        MainLooper.until("the sent photo", 5_000, () -> driver.documents.get(1).sent);
    }
}
