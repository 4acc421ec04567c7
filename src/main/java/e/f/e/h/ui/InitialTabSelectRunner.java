/*
 * Selects the tab whose index is the scheduled-jobs activity's stored selected tab.
 */
package e.f.e.h.ui;

import com.google.android.material.tabs.TabLayout;
import com.lanviren.taxi.newdriver.view.DriverScheduledJobsActivity;

public final class InitialTabSelectRunner
implements Runnable {
    public final DriverScheduledJobsActivity.JobsPage page;
    public final TabLayout tabs;

    public InitialTabSelectRunner(DriverScheduledJobsActivity.JobsPage jobsPage, TabLayout tabLayout) {
        this.page = jobsPage;
        this.tabs = tabLayout;
    }

    @Override
    public final void run() {
        DriverScheduledJobsActivity.JobsPage jobsPage = this.page;
        TabLayout tabLayout = this.tabs;
        // An index outside the tab range makes getTabAt return null, and that null is passed on to
        // selectTab.
        tabLayout.selectTab(tabLayout.getTabAt(jobsPage.activity.selectedTab));
    }
}
