package auth.flow.steps;

import com.app.core.feature.flow.ProfileState;

import app.messages.ProfileResponse;
import app.model.profile.ProfileItem;

/**
 * The profile that the driver works with, and the state that it was chosen from.
 */
public abstract class ProfileController {
    public ProfileResponse profile;

    public abstract ProfileState<?> profileState();

    public static final class Mapper {
        public static ProfileItem map(ProfileResponse profile) {
            return new ProfileItem(profile.name);
        }
    }
}
