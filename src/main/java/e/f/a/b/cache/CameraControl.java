/*
 * Contract for driving a camera: reading and resetting zoom, on/off switches, flash mode, picture
 * and preview sizes, routes, a Callback, and lookup of focus, mode and per-class Feature objects.
 */
package e.f.a.b.cache;

import app.main.core.media.camera.Resolution;
import app.main.core.media.camera.RouteItem;

public interface CameraControl {
    /**
     * The four values setFlashMode accepts.
     */
    enum FlashMode {
        OFF,
        ON,
        MULTI_ON,
        INVISIBLE,
    }

    Zoom getZoomControl();

    float getZoom();

    void resetZoom();

    void setTorch(boolean enable);

    void setStabilization(boolean enable);

    void setAutoFocus(boolean enable);

    void setFlashMode(FlashMode mode);

    Resolution getPictureSize();

    void setPictureSize(Resolution size);

    void setPreviewSize(Resolution size);

    void setVideoRoute(RouteItem route);

    void setRoute(RouteItem route);

    void setCallback(Callback callback);

    Focus getFocus();

    Mode getMode();

    Feature getFeature(Class featureClass);
}
