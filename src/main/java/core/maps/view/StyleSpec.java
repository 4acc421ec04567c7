package core.maps.view;

import java.util.Map;

/** A map style by name, with its parameters (such as a heatmap "level"). */
public class StyleSpec {
    public final String name;
    public final Map<String, String> params;

    public StyleSpec(String name, Map<String, String> params) {
        this.name = name;
        this.params = params;
    }
}
