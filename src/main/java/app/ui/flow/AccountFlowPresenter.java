/*
 * Drives an account connection screen. onLoginStateChanged maps an authentication failure reason
 * to a title, a text, a button list, a progress state and an update switch, then sends them to the
 * view as a fixed sequence of ConnectionStatusCommands. onEvent turns view events into
 * ActionHandler calls and records the navigation direction that getNavigationDirection reports;
 * one button also starts a Completable chain whose subscription is tracked in disposables. Once
 * progressListener is registered, each scheduled dial sets a ReconnectCountdown target, and the
 * countdown's ticks send the remaining time to the view. onDestroy disposes the chains,
 * unregisters the listener and cancels the countdown.
 */
package app.ui.flow;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;

import app.AppHandler;
import app.function.ValueProvider;
import app.locale.pt.UiStrings;
import app.core.common.log.LogLevel;
import app.model.profile.ProfileStatus;
import app.config.view.ConfigPresenter;
import app.ui.PresenterContext;
import app.auth.AuthenticationActor;
import app.ui.command.ConnectionStatusCommand;
import app.connection.ConnectionListener;
import app.ui.connection.ConnectionListenerAdapter;
import app.ui.event.Command;
import app.ui.event.EventChannel;
import app.ui.event.UiEvent;
import app.ui.event.ViewEvent;
import app.ui.timer.CountdownTimer;
import app.ui.actor.Actor;
import app.ui.actor.ChildManager;
import app.ui.view.ScreenView;

import java.util.Arrays;
import java.util.List;

public class AccountFlowPresenter<TActor extends Actor,
	                             TChildManager extends ChildManager>
	extends BasePresenter<TActor, TChildManager, ScreenView>
	implements ScreenView.Controller<ScreenView>
{
    /**
     * Callbacks that onEvent delegates to. The two getters supply the chain that the first button
     * runs: the secondary one when switching profile, the primary one otherwise; a null chain
     * means the click does nothing.
     */
    public interface ActionHandler
    {
        Completable getPrimaryAction();
        void onPrimaryClick();
        Completable getSecondaryAction();
        void onSecondaryClick();
        void onRetry();
        void onExit();
        void onDismiss();
    }

	/**
	 * Shares the presenter's scheduler and is retargeted both by progressListener and by the
	 * Connected branch of onLoginStateChanged.
	 */
	public final AccountFlowPresenter<TActor, TChildManager>.ReconnectCountdown reconnectCountdown;
    /**
     * Read once at construction. This instance keeps the value even after onEvent writes the same
     * preference flag.
     */
    public final boolean doNotShowUpdate;
	public final ActionHandler actionHandler;
    /**
     * True only when the last shown button list contains EXIT; it gates the handling of event
     * ordinal 0 in onEvent.
     */
    public boolean exitAvailable;
	/**
	 * Set when the first button starts a chain; while true, further clicks on that button are
	 * ignored.
	 */
	public boolean actionPending;
	public AuthenticationActor.AuthFailureReason authReason;
	public String updateUrl;
	/**
	 * Absolute countdown target in milliseconds, or null when no reconnect is counted down.
	 */
	public Long expiryTime;

	public AccountFlowPresenter(PresenterContext<TActor, TChildManager> context, ActionHandler actionHandler)
	{
		super(context);
        this.actionHandler = actionHandler;
        reconnectCountdown = new ReconnectCountdown(environment.scheduler);
        doNotShowUpdate = Boolean.valueOf(environment.preferences.getFlag("app_update_available_do_not_show_more"));
	}

	/**
	 * Every non-null, non-Connected reason replaces the whole screen state. Null only clears the
	 * stored reason, and Connected only stops the countdown, so in both cases no view commands are
	 * sent.
	 */
	public void onLoginStateChanged(AuthenticationActor.AuthFailureReason authReason)
	{
		// The stored authReason is left unchanged here, so it keeps the last non-Connected reason.
		if (authReason == AuthenticationActor.AuthFailureReason.Connected)
		{
			environment.removeConnectionListener(progressListener);
			expiryTime = null;
			reconnectCountdown.setTarget(expiryTime);
		}
		else
		{
			this.authReason = authReason;

			if (authReason != null)
			{
				final AccountFlowView.Button LOGIN = AccountFlowView.Button.LOGIN;
				final AccountFlowView.Button APP_UPDATE = AccountFlowView.Button.APP_UPDATE;
				final AccountFlowView.Button TRY_AGAIN = AccountFlowView.Button.TRY_AGAIN;
				final AccountFlowView.Button EXIT = AccountFlowView.Button.EXIT;
				final AccountFlowView.Button LOGOUT = AccountFlowView.Button.LOGOUT_ACCOUNT_OR_SWITCH_PROFILE;

				final UiStrings strings = getStrings();
				ValueProvider title = null;
				ValueProvider text = null;
				List<AccountFlowView.Button> buttons = null;
				boolean showProgressImage = false;
				boolean showUpdateCheckbox = false;

				// These two reasons are matched by identity before the ordinal switch; they show a
				// progress title with no text and no buttons.
				if (this.authReason == AuthenticationActor.AuthFailureReason.SigningIn
					|| this.authReason == AuthenticationActor.AuthFailureReason.SignedIn)
				{
					title = () -> strings.loggingIn();
					showProgressImage = true;
				}
				else
				{
					// Cases are chosen by enum ordinal, so reordering the AuthFailureReason
					// constants changes which screen each reason gets. An ordinal with no case
					// leaves every value null or false.
					switch (this.authReason.ordinal())
					{
						case 1:
							title = () -> strings.connecting();
							showProgressImage = true;
							break;

						case 2:
						{
							// At profile status ordinal 5 the title stays null, only the logout
							// button is shown, and SHOW_PROD_IMAGE is sent before the four shared
							// commands.
							if (environment.account.profileStatus.ordinal() != 5)
							{
								title = () -> strings.error();
								text = () -> strings.accountAuthorizationFailed();
								buttons = Arrays.asList(LOGOUT, TRY_AGAIN);
							}
							else
							{
								text = () -> strings.transferredToOperationalVersion();
								buttons = Arrays.asList(LOGOUT);
							    startFlow(new ConnectionStatusCommand(ConnectionStatusCommand.Type.SHOW_PROD_IMAGE));
							}
							break;
						}

						case 3:
							title = () -> strings.error();
							text = () -> strings.notRegisteredInAnyCompany();
							buttons = Arrays.asList(LOGOUT);
							break;

						case 4:
							title = () -> strings.appUpdate();
							text = () -> strings.versionOutdated();
							buttons = Arrays.asList(EXIT, APP_UPDATE);
							break;

						case 5:
							title = () -> strings.noInternetConnection();
							text = () -> strings.checkInternetConnection();
							buttons = Arrays.asList(EXIT, TRY_AGAIN);
							break;

						case 6:
						{
							title = () -> strings.updateAvailable();
							text = () -> strings.newVersionAvailableNews();
							buttons = Arrays.asList(AccountFlowView.Button.SKIP, APP_UPDATE);
							// The switch appears only if the "do not show" flag was false when the
							// presenter was built.
							showUpdateCheckbox = !doNotShowUpdate;
							break;
						}

						case 9:
							title = () -> strings.error();
							text = () -> strings.appOutOfService();
							buttons = Arrays.asList(EXIT);
							break;

						case 10:
							title = () -> strings.error();
							text = () -> strings.errorTryAgain();
							buttons = Arrays.asList(LOGOUT, TRY_AGAIN);
							break;

						case 11:
							title = () -> strings.authenticationFailed();
							text = () -> strings.alreadyRegisteredLogin();
							buttons = Arrays.asList(LOGIN);
							break;

						case 12:
							text = () -> strings.accountSuspended();
							buttons = Arrays.asList(LOGOUT, EXIT);
							break;

						case 13:
							title = () -> strings.error();
							text = () -> strings.errorPleaseLoginAgain();
							buttons = Arrays.asList(LOGIN);
							break;

						case 14:
						{
							title = () -> strings.downloadNewApp();
							text = () -> strings.downloadNewAppToImprove();
							buttons = Arrays.asList(LOGOUT, AccountFlowView.Button.DOWNLOAD);
							break;
						}

						case 15:
						case 16:
							title = () -> strings.processing();
							showProgressImage = true;
							break;

						case 17:
						{
							title = () -> strings.disconnected();
							text = () -> strings.disconnectedRemotely();
							buttons = Arrays.asList(LOGOUT, AccountFlowView.Button.RELOGIN);
							break;
						}

						case 19:
						{
							title = () -> strings.noConnection();
							buttons = Arrays.asList(AccountFlowView.Button.RECONNECT_NOW);
							// The listener stays registered until a Connected reason arrives or
							// onDestroy runs.
							environment.addConnectionListener(progressListener);
							break;
						}

						default:
							break;
					}
				}

				// A null list, as in the progress-only cases, gives false.
				exitAvailable = buttons != null && buttons.contains(EXIT);

				// These four commands are always sent in this order, with null title, text or
				// buttons passed through as they are, so each call overwrites any state left by
				// the previous reason.
				startFlow(new ConnectionStatusCommand(ConnectionStatusCommand.Type.SET_TEXTS, new ConnectionStatusCommand.Texts(title, text)));
				startFlow(new ConnectionStatusCommand(showProgressImage ? ConnectionStatusCommand.Type.SHOW_PROGRESS : ConnectionStatusCommand.Type.HIDE_PROGRESS));
				startFlow(new ConnectionStatusCommand(ConnectionStatusCommand.Type.SHOW_BUTTONS, buttons));
				startFlow(new ConnectionStatusCommand(showUpdateCheckbox ? ConnectionStatusCommand.Type.SHOW_UPDATE_AVAILABLE_SWITCH : ConnectionStatusCommand.Type.HIDE_UPDATE_AVAILABLE_SWITCH));
			}
		}
	}

    /**
     * Runs for each scheduled dial while the listener is registered.
     */
    public ConnectionListener progressListener = new ConnectionListenerAdapter()
    {
        @Override public void onDialScheduled(long value)
        {
            // Turns a relative delay into an absolute time; for example, a value of 30000 sets the
            // target 30 seconds after now.
            expiryTime = System.currentTimeMillis() + value;
            reconnectCountdown.setTarget(expiryTime);
        }
    };

	@Override public EventChannel<ScreenView, ? extends Command, ? extends ViewEvent> createPresenter()
	{
		return bindChannel(new ConfigPresenter(environment.network.connector, this));
	}

	@Override public void onEvent(ViewEvent event)
	{
		final ScreenView.NavigationDirection defaultSystem = ScreenView.NavigationDirection.DEFAULT_SYSTEM;
		final UiEvent typed = (UiEvent) event;
		// Cases use the event type ordinal. Ordinal 1 carries a Button payload and ordinal 2 a
		// boolean payload; any other ordinal is ignored.
		switch (typed.type.ordinal())
		{
			case 0:
			{
				if (exitAvailable)
				{
					navigationDirection = defaultSystem;
					actionHandler.onPrimaryClick();
                }
				break;
			}

			case 1:
			{
				final ScreenView.NavigationDirection rightToLeft = ScreenView.NavigationDirection.RIGHT_TO_LEFT;
				final AccountFlowView.Button action = (AccountFlowView.Button) typed.payload;
				logEvent(true, "buttonClicked", action);

				// Again chosen by ordinal, so the order of the Button constants decides which
				// action each click runs.
				switch (action.ordinal())
				{
					case 0:
					{
						if (!actionPending)
						{
							final ProfileStatus profileStatus = environment.account.profileStatus;
							final AuthenticationActor.AuthFailureReason authReason = this.authReason;

							// For example, ProfileAccessDenied with a MIGRATED profile, or
							// RedirectToAnotherApp, takes the secondary chain with SwitchProfile.
							// Every other reason takes the primary chain with LogoutAccount.
							final boolean switchProfile = (authReason == AuthenticationActor.AuthFailureReason.ProfileAccessDenied
								&& profileStatus == ProfileStatus.MIGRATED)
								|| authReason == AuthenticationActor.AuthFailureReason.RedirectToAnotherApp;

							final Completable actionChain;
							final AuthenticationActor.AuthFailureReason reason;

							if (switchProfile)
							{
								actionChain = actionHandler.getSecondaryAction();
								reason = AuthenticationActor.AuthFailureReason.SwitchProfile;
							}
							else
							{
								actionChain = actionHandler.getPrimaryAction();
								reason = AuthenticationActor.AuthFailureReason.LogoutAccount;
							}

							// A null chain leaves the screen, actionPending and disposables
							// untouched.
							if (actionChain != null)
							{
								// The screen is switched to the SwitchProfile or LogoutAccount
								// state before the chain is subscribed.
								onLoginStateChanged(reason);
								actionPending = true;
								// doOnSubscribe runs when subscription starts. onErrorComplete
								// turns only Failures.silentFailure into normal completion.
								// doFinally runs after completion, error or disposal.
								final Disposable subscription = actionChain
									.doOnSubscribe(new LogoutSubscribeConsumer(this))
									.onErrorComplete(ErrorMatcher.instance)
									.doFinally(new LogoutFinishedAction(this)).subscribe();

								// Registering the subscription lets onDestroy dispose a chain that
								// is still running.
								disposables.addAll(new Disposable[] { subscription });
							}
						}
						break;
					}

					case 1:
					case 3:
					{
						navigationDirection = rightToLeft;
						actionHandler.onRetry();
						break;
					}

					case 2:
					{
						navigationDirection = rightToLeft;
						actionHandler.onSecondaryClick();
						break;
					}

					case 4:
					{
						navigationDirection = defaultSystem;
						actionHandler.onPrimaryClick();
						break;
					}

					case 5:
					case 10:
					{
						// updateUrl is never assigned in this class, so the command carries
						// whatever value was set from outside, possibly null.
						startFlow(new ConnectionStatusCommand(ConnectionStatusCommand.Type.START_APP_UPDATE, updateUrl));
						break;
					}

					case 6:
					{
						navigationDirection = rightToLeft;
						actionHandler.onExit();
						break;
					}

					case 7:
					{
						environment.reconnectNow();
						break;
					}

					case 8:
					{
						navigationDirection = rightToLeft;
                        actionHandler.onDismiss();
						break;
					}

					case 9:
					{
						logger.log(LogLevel.ERROR, null, "unhandled button 'OK' click");
						break;
					}

					default:
						break;
				}
				break;
			}

			case 2:
			{
                // Unboxing fails with a NullPointerException if the payload is null.
                final boolean checked = (boolean) typed.payload;
                logEvent(true, "showAppUpdateAvailable", checked);
                // Stores the inverse of the switch: checked true writes false, meaning "show
                // again".
                environment.preferences.setFlag("app_update_available_do_not_show_more", !checked);
                break;
			}
		}
	}

	@Override public void onDestroy()
	{
		disposables.dispose();
        environment.removeConnectionListener(progressListener);
        if (reconnectCountdown != null) reconnectCountdown.cancel();
    }

    @Override public ScreenView.NavigationDirection getNavigationDirection()
    {
        return navigationDirection;
    }

    /**
     * An inner class, so each tick reaches the outer presenter's strings and startFlow.
     */
    public class ReconnectCountdown extends CountdownTimer
    {
        public ReconnectCountdown(AppHandler scheduler)
        {
            super(scheduler);
        }

        @Override
        public void onTimeTick(Long value)
        {
            String displayed = null;
            if (value != null)
            {
                // Rounds to the nearest second; for example, 2499 ms gives "2" and 2500 ms gives
                // "3".
                final String seconds = Long.toString(Math.round(value / 1000.0));
                displayed = getStrings().nextConnectionAttempt(seconds);
            }
            // A null value sends UPDATE_TIME with null text.
            startFlow(new ConnectionStatusCommand(ConnectionStatusCommand.Type.UPDATE_TIME, displayed));
        }
    }

    /**
     * Stays LEFT_TO_RIGHT until a handled event assigns a direction.
     */
    public ScreenView.NavigationDirection navigationDirection = ScreenView.NavigationDirection.LEFT_TO_RIGHT;
}
