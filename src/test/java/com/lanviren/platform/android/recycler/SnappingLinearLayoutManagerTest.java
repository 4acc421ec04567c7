/*
 * Checks that a smooth scroll with SnappingLinearLayoutManager ends with the target row at the top
 * edge of a vertical RecyclerView holding 100 rows of fixed height.
 */
package com.lanviren.platform.android.recycler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SnappingLinearLayoutManagerTest {

    @Test
    public void aSmoothScrollPutsTheTargetItemAtTheTop() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        SnappingLinearLayoutManager manager =
                new SnappingLinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        list.setLayoutManager(manager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // Each row is 50 pixels high, so the 500-pixel list shows exactly ten rows.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("Row " + position);
            }

            @Override
            public int getItemCount() {
                return 100;
            }
        });
        // The list is 200 by 500 pixels, and the idle that follows runs the first layout so that
        // rows exist before scrolling.
        activity.setContentView(list, new ViewGroup.LayoutParams(200, 500));
        shadowOf(Looper.getMainLooper()).idle();

        list.smoothScrollToPosition(30);
        // Five seconds of looper time let the animated scroll finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // A scroll that stopped as soon as row 30 was fully visible would leave it at the bottom
        // with row 21 first, so 30 here means it was brought to the top.
        assertEquals(30, manager.findFirstCompletelyVisibleItemPosition());
    }
}
