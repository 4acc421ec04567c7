/*
 * Carries demand cells as outlines under message id 500, each cell with a style name, a level and
 * its points. writeFields writes the cell count, then for each cell its two strings, its point
 * count and each point as latitude then longitude. readFields walks the same layout with counted
 * loops and appends each rebuilt cell to cells.
 */
package app.messages;

import com.google.android.gms.maps.model.LatLng;

import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The demand around the driver: cells, each with its outline, its map style's name and its level.
 */
public class HeatmapMessage extends Message {
    public final List<Cell> cells = new ArrayList<>();

    @Override
    public int getId() {
        return 500;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        output.writeInt(cells.size());
        for (Cell cell : cells) {
            output.writeString(cell.style);
            output.writeString(cell.level);
            output.writeInt(cell.points.size());
            for (LatLng point : cell.points) {
                output.writeDouble(point.latitude);
                output.writeDouble(point.longitude);
            }
        }
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        // The loop counts down from the count that was read, so a count of zero or less reads no
        // cells.
        for (int i = input.readInt(); i > 0; i--) {
            // Java evaluates arguments left to right, so the first string read becomes the style
            // and the second the level, matching the write order.
            Cell cell = new Cell(input.readString(), input.readString(), new ArrayList<>());
            for (int j = input.readInt(); j > 0; j--) {
                // For the same reason, latitude is read before longitude, as writeFields wrote
                // them.
                cell.points.add(new LatLng(input.readDouble(), input.readDouble()));
            }
            cells.add(cell);
        }
    }

    public static class Cell {
        public final String style;
        public final String level;
        public final List<LatLng> points;

        public Cell(String style, String level, List<LatLng> points) {
            this.style = style;
            this.level = level;
            this.points = points;
        }
    }
}
