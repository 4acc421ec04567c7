/*
 * Fills each row of a job's location list. Position 0 shows the pickup address, the last position
 * shows the drop-off address, and every other position shows the formatted stop at that index.
 * Each text field is hidden when it is null or empty. Each row gets a label key chosen by the same
 * first and last tests. The row count is the job's location count, and clicks do nothing.
 */
package e.f.e.h.b.dropoff;

import app.common.text.Strings;
import app.taxi.core.list.ItemAdapter;
import app.taxi.core.util.AddressText;
import app.taxi.driver.format.AddressFormatter;
import app.taxi.driver.model.DriverJob;

public class DropoffListAdapter<TJob extends DriverJob>
extends ItemAdapter<DropoffContract.DropoffItemView> {
    public final TJob job;

    public DropoffListAdapter(TJob job) {
        this.job = job;
    }

    @Override
    public void bindItem(int position, DropoffContract.DropoffItemView dropoffItemView) {
        AddressText address;
        String itemText = this.getItemText(position);
        dropoffItemView.itemText().setValue(itemText);
        dropoffItemView.itemText().setVisible(Strings.isNotEmpty(itemText));
        // Pickup is tested first, so a job with one location shows only the pickup address at
        // position 0, even though that position is also the last.
        if (this.isFirstPosition(position)) {
            address = this.job.getPickupAddress(false, false);
        } else if (this.isLastPosition(position)) {
            address = this.job.getDropoffAddress(false);
        } else {
            TJob job = this.job;
            // Middle rows pass the list position to getStop unchanged, so position 2 of a
            // five-location job reads stop 2.
            address = AddressFormatter.format(job.getRegion(), job.getStop(position), false, false);
        }
        // A null address leaves both lines null, and both are hidden.
        String primary = address != null ? address.primary : null;
        dropoffItemView.primaryAddress().setValue(primary);
        dropoffItemView.primaryAddress().setVisible(Strings.isNotEmpty(primary));
        String secondary = address != null ? address.secondary : null;
        dropoffItemView.secondaryAddress().setValue(secondary);
        boolean secondaryVisible = Strings.isNotEmpty(secondary);
        dropoffItemView.secondaryAddress().setVisible(secondaryVisible);
        dropoffItemView.locationLabel().setValue(this.getLocationLabel(position));
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public int getItemCount() {
        return this.job.getLocationCount();
    }

    public String getLocationLabel(int position) {
        if (this.isFirstPosition(position)) {
            return "PICKUP_LOCATION";
        }
        if (this.isLastPosition(position)) {
            return "FINAL_DROPOFF_LOCATION";
        }
        return "MIDDLE_DROPOFF_LOCATION";
    }

    /**
     * Returns null, so the item text row is hidden unless a subclass overrides this method.
     */
    public String getItemText(int position) {
        return null;
    }

    public boolean isLastPosition(int position) {
        // With four locations the last position is 3. With zero locations it is -1, which no row
        // has.
        return position == this.job.getLocationCount() - 1;
    }

    public boolean isFirstPosition(int position) {
        return position == 0;
    }
}
