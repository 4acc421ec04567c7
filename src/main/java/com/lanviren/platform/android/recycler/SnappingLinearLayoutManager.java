package com.lanviren.platform.android.recycler;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import d.u.b.o_2;

/**
 * Linear layout manager whose position requests are served by a SnappingScroller.
 */
public class SnappingLinearLayoutManager extends LinearLayoutManager {
    public SnappingLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(orientation, reverseLayout);
    }

    @Override
    public void Z0(RecyclerView recyclerView, RecyclerView.y state, int position) {
        // A fresh scroller is built for every request, so each one carries only its own target
        // position.
        final SnappingScroller scroller = new SnappingScroller(recyclerView.getContext());
        scroller.a_4 = position;
        a1(scroller);
    }

    public class SnappingScroller extends o_2 {

        public SnappingScroller(Context context) {
            super(context);
        }

        @Override
        public PointF a(int targetPosition) {
            return SnappingLinearLayoutManager.this.a(targetPosition);
        }

        @Override
        public int h() {
            // Fixed at -1 for every target; no per-scroll state feeds this value.
            return -1;
        }
    }
}
