/*
 * Base for screens that pick a photo and show a blocking progress dialog. onCreate must run first,
 * because it builds the dialog that setProgressVisible shows and dismisses. A source chosen in the
 * photo dialog opens the camera or the gallery. The activity result that comes back is turned by
 * PhotoPicker into an image, which reaches the callback through PhotoResultConsumer.
 */
package app.presentation.payment;

import android.content.Intent;
import android.os.Bundle;

import app.presentation.util.PhotoPicker;
import app.ui.actor.Actor;
import app.ui.actor.ChildManager;
import app.ui.flow.PhotoSourceDialog;
import app.ui.flow.PhotoView;
import app.ui.flow.PickedImage;

import et.com.lole.ethiopia.driver.R;

public abstract class BaseProgressActivity<TActor extends Actor, TChildManager extends ChildManager, TCallback extends PhotoView.Callback>
  extends BaseActivity<TActor, TChildManager, TCallback>
  implements PhotoView
{
  public static final int NONE = 0;

  public AppProgressDialog progressDialog;

  @Override
  public void onActivityResult(
    final int requestCode,
    final int resultCode,
    final Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);

    // PhotoPicker gets true and 512 by 512 here, where DocumentsActivity passes false and 1024 by
    // 1024. When it returns null, nothing is forwarded.
    PickedImage image =
      PhotoPicker.
        handleResult(
          requestCode,
          resultCode,
          data,
          this,
          true,
          512,
          512);

    if (image != null)
    {
      PhotoResultConsumer consumer =
        new PhotoResultConsumer(image);

      Object callback =
        getCallbackHolder().
          callback;

      // With no callback attached, the picked image is dropped, not kept for later.
      if (callback != null)
      {
        consumer.
          accept(callback);
      }
    }
  }

  @Override
  public void onDialogAction(
    final PhotoSourceDialog.Option action)
  {
    int ordinal = action.ordinal();

    // Ordinal 0 opens the camera and 1 the gallery; any other option does nothing, so the enum's
    // order decides the action.
    if (ordinal == 0)
    {
      PhotoPicker.openCamera(this);
    }
    else if (ordinal == 1)
    {
      PhotoPicker.openGallery(this);
    }
  }

  @Override
  public void setProgressVisible(
    final boolean visible)
  {
    if (visible)
    {
      // progressDialog is only set in onCreate, so this must not run earlier.
      progressDialog.
        show(this);
    }
    else
    {
      progressDialog.
        dismiss();
    }
  }

  @Override
  public void onCreate(
    final Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    progressDialog = new AppProgressDialog(this);

    // Made non-cancelable, so the user cannot close it while work is shown as running.
    progressDialog.
      setCancelable(false);

    progressDialog.
      setMessage(
        getString(
          R.string.General_Progress));
  }
}
