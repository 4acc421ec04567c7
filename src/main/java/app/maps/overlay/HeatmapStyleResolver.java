/*
 * Turns a named style spec into two resolved colour ints for heatmap polygons: a stroke colour and
 * a colour chosen by level. Only the 8-resolution polygon style is handled. Any other name throws.
 */
package app.maps.overlay;

import android.content.Context;
import android.util.Pair;

import androidx.core.content.ContextCompat;

import core.maps.view.StyleSpec;
import et.com.lole.ethiopia.driver.R;

public class HeatmapStyleResolver {
    public final Context context;

    public HeatmapStyleResolver(Context context) {
        this.context = context;
    }

    /**
     * Returns the stroke colour first and the level colour second. Levels "1" to "5" each map to
     * their own colour resource.
     */
    public Pair<Integer, Integer> resolveStyle(StyleSpec attributes) {
        String styleName = attributes.name;
        if (styleName.equals("HEATMAP_POLYGON_STYLE_8_RESOLUTION")) {
            Integer strokeColor = ContextCompat.getColor(this.context, R.color.heatmap_8_resolution_stroke);

            // If the level lookup returns null, the switch on it throws NullPointerException.
            String level = attributes.params.get("level");
            Integer levelColor = null;
            switch (level) {
                case "1":
                    levelColor = ContextCompat.getColor(this.context, R.color.heatmap_8_resolution_level_1);
                    break;
                case "2":
                    levelColor = ContextCompat.getColor(this.context, R.color.heatmap_8_resolution_level_2);
                    break;
                case "3":
                    levelColor = ContextCompat.getColor(this.context, R.color.heatmap_8_resolution_level_3);
                    break;
                case "4":
                    levelColor = ContextCompat.getColor(this.context, R.color.heatmap_8_resolution_level_4);
                    break;
                case "5":
                    levelColor = ContextCompat.getColor(this.context, R.color.heatmap_8_resolution_level_5);
                    break;
                // Any other level, such as "0" or "6", leaves the second value null, so callers
                // get a pair with a null colour.
                default:
                    break;
            }

            return new Pair<>(strokeColor, levelColor);
        } else {
            // Unsupported names fail with the style name in the message.
            throw new RuntimeException(attributes.name + " not supported!");
        }
    }
}
