/*
 * A photo frame whose setAvatar hands the image to PhotoFrameLayout's setImage.
 */
package com.lanviren.taxi.android.presentation;

import android.content.Context;
import android.util.AttributeSet;

import app.presentation.payment.PhotoFrameLayout;
import app.ui.flow.Image;

/**
 * The driver's photo in the side menu.
 */
public class UserAvatarView extends PhotoFrameLayout {
    public UserAvatarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setAvatar(Image avatar, boolean animate) {
        setImage(avatar);
    }
}
