/*
 * Posted as the manager's dialTask; when its delay runs out, it dials at once.
 */
package app.connection;

public final class ScheduleDialRunnable implements Runnable {

    public final ConnectionManager manager;

    public ScheduleDialRunnable(ConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.scheduleDial(0);
    }
}
