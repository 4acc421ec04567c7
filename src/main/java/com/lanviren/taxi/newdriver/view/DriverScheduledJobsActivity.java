/*
 * Loads the driver's scheduled jobs with one request and lists them, with a tab for each day. days
 * and firstJobs run in parallel: entry i of days is a day's "dd/MM" text, and entry i of firstJobs
 * is the adapter position of that day's first job. Selecting tab i smooth-scrolls the list to
 * firstJobs.get(i). Going the other way, a scroll hands a job to a callback that stores its day's
 * index in selectedTab and posts a TabSelectRunner. The shared selectedTab is what keeps a tab
 * change that matches the recorded tab from scrolling the list again.
 */
package com.lanviren.taxi.newdriver.view;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lanviren.platform.android.recycler.SnappingLinearLayoutManager;
import com.lanviren.platform.android.view.TimeLine;
import com.lanviren.taxi.android.presentation.LauncherActivity;

import app.auth.AuthenticationActor;
import app.core.common.logging.LoggerFactory;
import app.messages.ScheduledJobsMessage;
import app.presentation.payment.BaseActivity;
import app.ui.actor.ChildManager;

import e.f.e.h.ui.ScheduledScrollRunner;
import e.f.e.h.ui.TabSelectRunner;
import e.f.e.h.ui.InitialTabSelectRunner;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import et.com.lole.ethiopia.driver.R;

/**
 * The driver's scheduled jobs from the server, with a tab for each day: a tab scrolls the list to
 * its day, and the day of the first job shown is the tab selected. Each job's time line fills until
 * its time.
 */
public class DriverScheduledJobsActivity extends BaseActivity<AuthenticationActor, ChildManager, Object> {
    /**
     * Holds the jobs in the order the answer lists them; positions in this list are the numbers
     * stored in firstJobs.
     */
    public final JobsAdapter adapter = new JobsAdapter();
    /**
     * Each distinct day, in the order of its first job in the answer; tab i shows days.get(i).
     */
    public final List<String> days = new ArrayList<>();
    /**
     * For each entry of days, the adapter position of that day's first job.
     */
    public final List<Integer> firstJobs = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    /**
     * The index in days of the tab that counts as selected. It starts at 0 and is written both by
     * the scroll callback and by tab selection.
     */
    public int selectedTab;
    /**
     * Kept so onDestroy can end the request.
     */
    public Disposable request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driver_scheduled_jobs);
        TabLayout tabs = findViewById(R.id.scheduled_tabs);
        RecyclerView list = findViewById(R.id.scheduled_list);
        layoutManager = new SnappingLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        JobsPage page = new JobsPage();
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Each scroll step posts a runner whose callback gets a job, cast here. indexOf
                // returns -1 for a day that is not in days.
                view.post(new ScheduledScrollRunner(DriverScheduledJobsActivity.this, job -> {
                    selectedTab = days.indexOf(day((ScheduledJobsMessage.Job) job));
                    tabs.post(new TabSelectRunner(page, tabs));
                }));
            }
        });
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // No scroll starts when the position already equals selectedTab. The scroll
                // callback records selectedTab before posting TabSelectRunner, so a selection that
                // only follows the list does not scroll it again.
                if (tab.getPosition() != selectedTab) {
                    selectedTab = tab.getPosition();
                    list.smoothScrollToPosition(firstJobs.get(selectedTab));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The answer is observed on the environment scheduler's post, and the adapter and the tabs
        // are changed from there.
        request = LauncherActivity.session.<ScheduledJobsMessage>sendRequest(new ScheduledJobsMessage())
                .observeOn(Schedulers.from(LauncherActivity.environment.scheduler::post)).subscribe(answer -> {
                    for (ScheduledJobsMessage.Job job : answer.jobs) {
                        // Example: jobs on 03/05 10:00, 03/05 12:00 and 04/05 09:00 give days
                        // [03/05, 04/05] and firstJobs [0, 2]. A day that returns after another
                        // day's job keeps its first position.
                        if (!days.contains(day(job))) {
                            days.add(day(job));
                            // The size is read before the job is added, so it is that job's
                            // position.
                            firstJobs.add(adapter.jobs.size());
                            // Passing false adds the tab without selecting it; the first selection
                            // comes from InitialTabSelectRunner.
                            tabs.addTab(tabs.newTab().setText(day(job)), false);
                        }
                        adapter.jobs.add(job);
                    }
                    // A single full notify after all jobs are added.
                    adapter.notifyDataSetChanged();
                    // Posted to the tab layout, so it runs after the tabs just added.
                    tabs.post(new InitialTabSelectRunner(page, tabs));
                }, error -> LoggerFactory.getLogger(this).warn("No scheduled jobs: " + error));
    }

    @Override
    protected void onDestroy() {
        // Ends the subscription, so a late answer does not reach this destroyed screen's views or
        // tabs.
        request.dispose();
        super.onDestroy();
    }

    public static String day(ScheduledJobsMessage.Job job) {
        // The key of a day's tab. For a time on 3 May it gives "03/05", and the same text appears
        // on the tab.
        return DateFormat.format("dd/MM", job.time).toString();
    }

    public class JobsPage {
        /**
         * Gives the posted runners access to this activity.
         */
        public final DriverScheduledJobsActivity activity = DriverScheduledJobsActivity.this;
    }

    public class JobsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<ScheduledJobsMessage.Job> jobs = new ArrayList<>();

        public ScheduledJobsMessage.Job getItem(int position) {
            return jobs.get(position);
        }

        @Override
        public int getItemCount() {
            return jobs.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are built in code: child 0 is the text and child 1 the time line.
            // onBindViewHolder reads them by these indexes.
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.addView(new TextView(parent.getContext()));
            row.addView(new TimeLine(parent.getContext(), null));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The text is the job's "dd/MM HH:mm " and then its address. The time line runs for
            // the time left until the job, and Math.max keeps that at least 1 for a job whose time
            // has passed.
            ViewGroup row = (ViewGroup) holder.itemView;
            ((TextView) row.getChildAt(0)).setText(DateFormat.format("dd/MM HH:mm ", getItem(position).time) + getItem(position).address);
            ((TimeLine) row.getChildAt(1)).startProgress(Math.max(1, getItem(position).time - System.currentTimeMillis()), 0, false);
        }
    }
}
