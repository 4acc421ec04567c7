package app.ui.flow;

public interface AccountFlowView {
    /**
     * The order is relied on: the presenter dispatches clicks on the ordinal.
     */
    enum Button {
        LOGOUT_ACCOUNT_OR_SWITCH_PROFILE, TRY_AGAIN, LOGIN, RELOGIN, EXIT, APP_UPDATE, CLOSE,
        RECONNECT_NOW, SKIP, OK, DOWNLOAD
    }
}
