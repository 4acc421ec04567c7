/*
 * Wraps a bitmap as a Maps icon descriptor. It keeps the bitmap's byte count and size, and the
 * anchor point the marker is placed by.
 */
package app.maps.overlay;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

public class IconOptions {
    public final BitmapDescriptor bitmapDescriptor;
    public final int byteCount;
    public final int width;
    public final int height;
    /**
     * The anchors are fractions of the icon: anchorU across the width, anchorV down the height.
     */
    public final float anchorV;
    public final float anchorU;

    public IconOptions(Bitmap bmp) {
        this.bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bmp);
        this.byteCount = bmp.getByteCount();
        this.width = bmp.getWidth();
        this.height = bmp.getHeight();
        // Square icons are anchored at their centre.
        if (this.width == this.height) {
            this.anchorV = 0.5F;
            this.anchorU = 0.5F;
        } else {
            // Otherwise the anchor sits half the width above the bottom. For a 40x60 bitmap,
            // halfWidth is 20, anchorU is 0.5 and anchorV is (60-20)/60, about 0.667.
            float halfWidth = (float) this.width / 2.0F;
            this.anchorU = halfWidth / (float) this.width;
            this.anchorV = ((float) this.height - halfWidth) / (float) this.height;
        }

    }

    /**
     * Uses the caller's anchor as given, with no range check.
     */
    public IconOptions(Bitmap bmp, float anchorU, float anchorV) {
        this.bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bmp);
        this.byteCount = bmp.getByteCount();
        this.width = bmp.getWidth();
        this.height = bmp.getHeight();
        this.anchorU = anchorU;
        this.anchorV = anchorV;
    }
}
