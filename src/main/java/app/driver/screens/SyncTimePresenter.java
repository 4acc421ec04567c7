package app.driver.screens;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import app.AppHandler;
import app.core.managers.LocalizedManager;
import app.net.loop.LoopState;
import app.proto.msg.PingMessage;
import app.ui.flow.RouteContext;

/**
 * The sync time page. Verify again pings the server; the message loop measures the server's clock
 * against the phone's from the pong, and a clock within the tolerance closes the page.
 */
public class SyncTimePresenter extends RouteContext implements SyncTimeView.Listener {
    /**
     * The largest difference of the clocks, in milliseconds, that counts as none.
     */
    public static final long TOLERANCE = 60000;

    public final CompositeDisposable disposables = new CompositeDisposable();
    public final SyncTimeView view;
    public final LocalizedManager<?> session;
    public final LoopState loop;
    public final Scheduler main = Schedulers.from(new AppHandler()::post);

    public SyncTimePresenter(SyncTimeView view, LocalizedManager<?> session, LoopState loop) {
        this.view = view;
        this.session = session;
        this.loop = loop;
    }

    public void verifyAgain() {
        disposables.add(loop.clockOffsets.firstElement().observeOn(main).subscribe(offset -> {
            logAction(false, "clockOffset", offset);
            if (Math.abs(offset) <= TOLERANCE) {
                close();
            }
        }));
        disposables.add(session.sendMessage(new PingMessage(System.currentTimeMillis())).subscribe());
    }

    @Override
    public void close() {
        super.close();
        disposables.dispose();
        view.finish();
    }
}
