package app.core.sdk.main.action;

import app.main.core.ui.flow.Flow;

/**
 * What the social screen asks of its controller.
 */
public class SocialAction extends Flow<SocialAction.Type> {
    public SocialAction(Type type) {
        super(type);
    }

    public SocialAction(Type type, Object data) {
        super(type, data);
    }

    public enum Type {
        ITEM_SELECTED, SOCIAL_CLICKED, POWERED_BY_CLICKED, EXIT
    }
}
