package app.presentation.payment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import et.com.lole.ethiopia.driver.R;

/**
 * The driver's photo: the picture fills the frame, with a progress in the middle while it loads.
 */
public class PhotoFrameLayout extends ImageLoadingFrameLayout {
    public final ImageView imageView;
    public final ProgressBar progressView;

    public PhotoFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Shown until a picture is, and when one fails to load.
        placeholderResId = R.drawable.photo_placeholder;
        imageView.setImageResource(placeholderResId);
        progressView = new ProgressBar(context);
        progressView.setVisibility(View.INVISIBLE);
        addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public ImageView getImageView() {
        return imageView;
    }

    @Override
    public View getProgressView() {
        return progressView;
    }
}
