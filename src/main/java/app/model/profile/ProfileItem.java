package app.model.profile;

/**
 * One of the driver's profiles in a list, by its name.
 */
public class ProfileItem {
    public final String name;

    public ProfileItem(String name) {
        this.name = name;
    }
}
