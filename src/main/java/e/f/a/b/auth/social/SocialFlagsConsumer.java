/*
 * Holds the two flags from a flags event and passes them, in the same order, to a social view's
 * setFlags. The presenter stores the same pair, so a later attach repeats it.
 */
package e.f.a.b.auth.social;

import app.core.sdk.func.Consumer;

public final class SocialFlagsConsumer implements Consumer {

    public final boolean primaryFlag;

    public final boolean secondaryFlag;

    public SocialFlagsConsumer(boolean primaryFlag, boolean secondaryFlag) {
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
    }

    @Override
    public final void accept(Object view) {
        ((SocialView) view).setFlags(primaryFlag, secondaryFlag);
    }
}
