/*
 * Shows an Image in an ImageView supplied by the subclass, swapping in a progress view while a
 * remote download runs. setImage chooses the path: a UriImage is decoded from the content resolver
 * at once, and a UrlImage with a URL is fetched by Picasso, whose callbacks end the working state.
 * Null, or a UrlImage without a URL, goes back to the placeholder through resetImage, and any
 * other Image is only stored. The loading flag marks that a real image rather than the placeholder
 * is in the view, and both resetImage and setDefaultImageResId check it. Subclasses can react
 * through onImageStateChanged and onWorkingChanged.
 */
package app.presentation.payment;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;
import com.squareup.picasso.RequestCreator;

import java.io.IOException;
import java.io.InputStream;

import app.android.UriImage;
import app.ui.flow.Image;
import app.ui.flow.UrlImage;

public abstract class ImageLoadingFrameLayout extends FrameLayout {

    /**
     * Last value given to setImage; an equal value passed again is ignored.
     */
    public Image image;
    /**
     * Set once setImageUri or a URL request puts an image in the view; resetImage only acts while
     * it is true.
     */
    public boolean loading;
    /**
     * 0 means none: resetImage then shows transparent, and Picasso gets no placeholder.
     */
    public int placeholderResId = 0;
    public boolean working;

    public ImageLoadingFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void onImageStateChanged() {
    }

    public void onWorkingChanged(boolean working) {
    }

    public abstract ImageView getImageView();

    public abstract View getProgressView();

    /**
     * Does nothing unless loading is set, so repeated calls reset only once.
     */
    public void resetImage() {
        if (this.loading) {
            getImageView().setImageResource(
                    this.placeholderResId == 0
                            ? android.R.color.transparent
                            : this.placeholderResId);
            this.image = null;
            this.loading = false;
            onImageStateChanged();
        }
    }

    public void setDefaultImageResId(int resId) {
        this.placeholderResId = resId;
        ImageView imageView = getImageView();
        // A loaded image on screen is left alone; the new placeholder shows at the next
        // resetImage.
        if (!this.loading) {
            imageView.setImageResource(resId);
            onImageStateChanged();
        }
    }

    public void setImage(Image newImage) {
        Image current = this.image;
        // Example: the same UrlImage set twice starts one request, since the second call matches
        // equals and returns.
        if (current == null || !current.equals(newImage)) {
            this.image = newImage;
            if (newImage != null) {
                if (newImage instanceof UriImage) {
                    setImageUri(((UriImage) newImage).uri);
                    return;
                }
                if (newImage instanceof UrlImage) {
                    String url = ((UrlImage) newImage).url;
                    if (url != null) {
                        ImageView imageView = getImageView();
                        // Set before the request so that onError, through resetImage, can put the
                        // placeholder back.
                        this.loading = true;
                        onImageStateChanged();
                        setWorkingState(this, true);
                        // Lazily creates the shared image loader.
                        Picasso picasso = Picasso.get();
                        RequestCreator request = picasso.load(url);
                        int resId = this.placeholderResId;
                        if (resId != 0) {
                            request.placeholder(resId);
                        }
                        request.into(imageView, new Callback() {
                            @Override
                            public final void onError(Exception exc) {
                                // On failure the view returns to the placeholder and leaves
                                // working state. Skipped if the image was cleared meanwhile; a
                                // device image set meanwhile stays.
                                Image failedImage = ImageLoadingFrameLayout.this.image;
                                if (failedImage != null) {
                                    if (failedImage instanceof UrlImage) {
                                        resetImage();
                                    }
                                    setWorkingState(ImageLoadingFrameLayout.this, false);
                                }
                            }

                            @Override
                            public final void onSuccess() {
                                // Only the progress view is hidden; loading stays true.
                                setWorkingState(ImageLoadingFrameLayout.this, false);
                            }
                        });
                        return;
                    }
                } else {
                    return;
                }
            }
            resetImage();
        }
    }

    /**
     * Decodes the picture itself: ImageView.setImageURI's decoder does not run in every host.
     */
    public void setImageUri(Uri uri) {
        // The stream is closed by try-with-resources. An IOException from opening or closing shows
        // placeholderResId instead, and loading is set either way.
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            getImageView().setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            getImageView().setImageResource(placeholderResId);
        }
        this.loading = true;
        onImageStateChanged();
    }

    /**
     * Called with true as a URL request starts and with false from its callbacks.
     */
    private void setWorking(boolean working) {
        int progressVisibility;
        int imageVisibility;
        this.working = working;
        // Exactly one of the two views is visible.
        if (working) {
            progressVisibility = View.VISIBLE;
        } else {
            progressVisibility = View.INVISIBLE;
        }
        if (working) {
            imageVisibility = View.INVISIBLE;
        } else {
            imageVisibility = View.VISIBLE;
        }
        getProgressView().setVisibility(progressVisibility);
        getImageView().setVisibility(imageVisibility);
        onWorkingChanged(working);
    }

    /**
     * Static route to the private setWorking, called with this or with the outer instance from the
     * Picasso callback.
     */
    public static void setWorkingState(ImageLoadingFrameLayout imageLoadingFrameLayout, boolean working) {
        imageLoadingFrameLayout.setWorking(working);
    }
}
