package e.f.a.b.auth.social;

import app.core.sdk.func.Consumer;

/**
 * Captures both flags at event time, so later state changes do not alter this update.
 */
public final class SocialFlagsConsumer implements Consumer {

    public final boolean primaryFlag;

    public final boolean secondaryFlag;

    public SocialFlagsConsumer(boolean z, boolean z2) {
        this.primaryFlag = z;
        this.secondaryFlag = z2;
    }

    @Override
    public final void accept(Object obj) {
        boolean z = this.primaryFlag;
        boolean z2 = this.secondaryFlag;
        ((SocialView) obj).setFlags(z, z2);
    }
}
