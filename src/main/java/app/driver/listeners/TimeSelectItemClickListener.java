/*
 * Turns a list item click in the time-select activity into a TimeSelectItemHandler. Only the
 * clicked position is passed on; the adapter view, row view and id are ignored.
 */
package app.driver.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.lanviren.taxi.driver.view.DriverTimeSelectActivity;

public final class TimeSelectItemClickListener implements AdapterView.OnItemClickListener {
    public final DriverTimeSelectActivity activity;

    public TimeSelectItemClickListener(DriverTimeSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position is handled as an index into the presenter's minute options, where one past
        // the last index means custom time. When no presenter is attached, nothing happens.
        TimeSelectItemHandler timeSelectItemHandler = new TimeSelectItemHandler(position);
        Object listener = this.activity.getCallbackHolder().callback;
        if (listener != null) {
            timeSelectItemHandler.accept(listener);
        }
    }
}
