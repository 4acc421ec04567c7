/*
 * Makes RecyclerView smooth scrolls land with the target item aligned to the start edge.
 * smoothScrollToPosition builds a SnappingScroller, which takes its direction from this manager
 * and always snaps to the start.
 */
package com.lanviren.platform.android.recycler;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class SnappingLinearLayoutManager extends LinearLayoutManager {
    public SnappingLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is made for each call because a smooth scroller runs once and cannot be
        // reused; its target must be set before startSmoothScroll.
        final SnappingScroller scroller = new SnappingScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    public class SnappingScroller extends LinearSmoothScroller {

        public SnappingScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Takes the direction from the enclosing LinearLayoutManager, which allows for its
            // orientation and reverseLayout.
            return SnappingLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        public int getVerticalSnapPreference() {
            // Fixed at SNAP_TO_START for every target; no per-scroll state feeds this value.
            return SNAP_TO_START;
        }
    }
}
