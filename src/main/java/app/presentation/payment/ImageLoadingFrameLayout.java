package app.presentation.payment;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.squareup.picasso.PicassoProvider;

import app.android.UriImage;
import app.ui.flow.Image;
import app.ui.flow.UrlImage;

/**
 * Frame holding an image view and a progress view, both supplied by subclasses. While working, the
 * image is INVISIBLE rather than GONE, so its layout size is kept.
 */
public abstract class ImageLoadingFrameLayout extends FrameLayout {

    public Image image;
    public boolean loading;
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
     * Acts only while an image is loaded or loading. Without a placeholder (0), the view falls
     * back to transparent.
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

    /**
     * The placeholder is kept for later loads but shown now only when no image is set.
     */
    public void setDefaultImageResId(int resId) {
        this.placeholderResId = resId;
        ImageView imageView = getImageView();
        if (!this.loading) {
            imageView.setImageResource(resId);
            onImageStateChanged();
        }
    }

    public void setImage(Image newImage) {
        Image current = this.image;
        // An equal image does nothing, so a running load is not restarted.
        if (current == null || !current.equals(newImage)) {
            this.image = newImage;
            if (newImage != null) {
                // URI images are set directly, with no working state.
                if (newImage instanceof UriImage) {
                    setImageUri(((UriImage) newImage).uri);
                    return;
                }
                if (newImage instanceof UrlImage) {
                    String str = ((UrlImage) newImage).url;
                    if (str != null) {
                        ImageView imageView = getImageView();
                        this.loading = true;
                        onImageStateChanged();
                        setWorkingState(this, true);
                        // Lazily creates the shared image loader.
                        if (e.h.a.t.p == null) {
                            // Checked again under the class lock, so two threads that both saw
                            // null do not each build one.
                            synchronized (e.h.a.t.class) {
                                if (e.h.a.t.p == null) {
                                    Context providerContext = PicassoProvider.b;
                                    if (providerContext == null) {
                                        throw new IllegalStateException("context == null");
                                    }
                                    Context applicationContext = providerContext.getApplicationContext();
                                    e.h.a.s downloader = new e.h.a.s(applicationContext);
                                    e.h.a.n_2 cache = new e.h.a.n_2(applicationContext);
                                    e.h.a.v service = new e.h.a.v();
                                    e.h.a.t.f_2 transformer = e.h.a.t.f_2.a;
                                    e.h.a.a0 stats = new e.h.a.a0(cache);
                                    e.h.a.i_2 dispatcher = new e.h.a.i_2(applicationContext, service, e.h.a.t.o, downloader, cache, stats);
                                    e.h.a.t.p = new e.h.a.t(applicationContext, dispatcher, cache, null, transformer, null, stats, null, false, false);
                                }
                            }
                        }
                        e.h.a.t picasso = e.h.a.t.p;
                        // A whitespace-only URL throws IllegalArgumentException.
                        if (str.trim().length() == 0) {
                            throw new IllegalArgumentException("Path must not be empty.");
                        }
                        e.h.a.x request = new e.h.a.x(picasso, Uri.parse(str), 0);
                        int resId = this.placeholderResId;
                        if (resId != 0) {
                            if (resId != 0) {
                                request.c = resId;
                            } else {
                                throw new IllegalArgumentException(
                                        "Placeholder image resource invalid.");
                            }
                        }
                        request.b(imageView, new e.h.a.e_2() {
                            @Override
                            public final void onError(Exception exc) {
                                // On failure the view returns to the placeholder and leaves
                                // working state. Skipped if the image was cleared meanwhile.
                                UrlImage failedImage = (UrlImage) ImageLoadingFrameLayout.this.image;
                                if (failedImage != null) {
                                    resetImage();
                                    ImageLoadingFrameLayout imageLoadingFrameLayout = ImageLoadingFrameLayout.this;
                                    setWorkingState(imageLoadingFrameLayout, false);
                                }
                            }

                            @Override
                            public final void onSuccess() {
                                setWorkingState(ImageLoadingFrameLayout.this, false);
                            }
                        });
                        return;
                    }
                } else {
                    // Image types other than UriImage and UrlImage are stored but never displayed.
                    return;
                }
            }
            // Reached for a null image or a UrlImage whose url is null.
            resetImage();
        }
    }

    public void setImageUri(Uri uri) {
        getImageView().setImageURI(uri);
        this.loading = true;
        onImageStateChanged();
    }

    private void setWorking(boolean working) {
        int progressVisibility;
        int imageVisibility;
        this.working = working;
        // 0 and 4 are View.VISIBLE and View.INVISIBLE, so exactly one of the two views is visible.
        if (working) {
            progressVisibility = 0;
        } else {
            progressVisibility = 4;
        }
        if (working) {
            imageVisibility = 4;
        } else {
            imageVisibility = 0;
        }
        getProgressView().setVisibility(progressVisibility);
        getImageView().setVisibility(imageVisibility);
        onWorkingChanged(working);
    }

    public static void setWorkingState(ImageLoadingFrameLayout imageLoadingFrameLayout, boolean working) {
        imageLoadingFrameLayout.setWorking(working);
    }
}
