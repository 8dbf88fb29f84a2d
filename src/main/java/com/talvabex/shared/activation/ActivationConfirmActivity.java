/*
 * Drives the screen shown while a phone-number activation waits for confirmation. A confirmation
 * value can arrive from the launch intent's SMS_URL extra, from a VIEW intent in onCreate or
 * onNewIntent, from SmsHelper's callback while the activity is started, or from the debug dialog.
 * Every one of these routes ends in makeConfirmRequest, which adds a single progress dialog
 * fragment and only does so while the stored status is PENDING. onStart calls reload, which reads
 * the status from ActivationProvider and shows the waiting panel, shows the confirmation panel, or
 * sends the user back to ActivationActivity. On confirmation, showConfirmationDialog loads the
 * profile once into cachedProfile, and onNextClick uses that cached profile to choose the next
 * screen.
 */
package com.talvabex.shared.activation;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvabex.shared.AppType;
import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.R;
import com.talvabex.shared.activation.dialogs.ActivationConfirmProgressDialog;
import com.talvabex.shared.activation.service.ActivationProvider;
import com.talvabex.shared.di.AppSetup;
import com.talvabex.shared.entity.TravipayProfile;
import com.talvabex.shared.profile.SessionManager;
import com.talvabex.shared.utils.MyAndroidHelper;
import com.talvabex.travipay.analytics.AnalyticsHelper;

import dagger.utils.DaggerService;
import dagger.utils.Injector;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ActivationConfirmActivity extends BaseActivity {

    /**
     * Intent extra key; onCreate reads its value and confirms it only if isActivationUrl accepts
     * it.
     */
    public static final String SMS_URL = "smsUrl";
    @Inject ActivationServiceProvider module;
    /**
     * Its appType decides whether the registration hint is visible and whether Next must check the
     * profile first.
     */
    @Inject AppSetup appSetup;
    @Inject SessionManager sessionManager;
    /**
     * Source of the activation status that every confirm request, reload and back press re-reads;
     * cancelActivation wipes it.
     */
    @Inject ActivationProvider activationProvider;
    /**
     * Supplies the screen opened after Next; a null result makes skipToNextActivity restart the
     * app instead.
     */
    @Inject ActivationSetup activationSetup;

    // View hierarchy
    ViewGroup toolbar;
    /**
     * Shown while the status is PENDING and hidden once mConfirm is shown; the two panels are
     * never set visible together.
     */
    ViewGroup mWaitForSms;
    ViewGroup mConfirm;
    TextView textUserWelcome;

    // Debug field
    AlertDialog debugDialog;

    // Sms helper instance
    SmsHelper smsHelper;

    /**
     * Profile loaded once by showConfirmationDialog; null means not loaded yet, which makes
     * onNextClick open a check dialog instead of deciding itself.
     */
    TravipayProfile cachedProfile;
    /**
     * Kept so a second load can cancel the first and onDestroy can stop results from reaching a
     * destroyed activity.
     */
    Subscription subscriptionProfileCheck;

    /**
     * Builds the activation component on top of the shared app component taken from this activity;
     * onCreate casts DaggerService.from(this) to ActivationComponent, so the two types must match.
     */
    @Nullable
    @Override
    public Object createActivityComponent(Object mortarComponent) {
        return DaggerActivationComponent.builder()
                .sharedAppComponent(Injector.Extractor.from(this).component())
                .build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView to take effect; a value
        // of zero or less keeps the theme from the manifest.
        if (ActivationConsts.ACTIVATION_THEME_RES_ID > 0) {
            setTheme(ActivationConsts.ACTIVATION_THEME_RES_ID);
        }

        super.onCreate(savedInstanceState);
        ((ActivationComponent) DaggerService.from(this)).inject(this);

        // Created before any listening starts; onStart and onStop turn it on and off. A URL read
        // from an SMS goes straight to makeConfirmRequest, without the isActivationUrl check that
        // the extra and the link paths apply.
        smsHelper = new SmsHelper(this, new SmsHelper.Callback() {
            @Override
            public void onNewSmsRead(String url) {
                // Handle intent as usual...
                makeConfirmRequest(url, true);
            }
        });

        setContentView(R.layout.activation_confirm_activity);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.activation_title);

        // Views must be bound here because onStart's reload reads mConfirm's visibility and
        // toggles both panels.
        initGui();

        // handleIntent only reacts to VIEW intents and referenceUrl extras, so the SMS_URL extra
        // is checked separately; makeConfirmRequest's tag lookup guards against adding a second
        // progress dialog.
        handleIntent(getIntent());
        if (getIntent().hasExtra(SMS_URL)) {
            String smsUrl = getIntent().getStringExtra(SMS_URL);
            if (isActivationUrl(smsUrl)) {
                makeConfirmRequest(smsUrl, true);
            } else {
                Timber.d("Ignoring unexpected activation URL");
            }
        }
    }

    /**
     * Sends the Up arrow through onBack, so a registered user restarts the app instead of
     * returning to earlier activation screens.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        if (item.getItemId() == android.R.id.home) {
            onBack();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * Binds the views and starts with both panels and the welcome text hidden; reload then reveals
     * the panel that matches the status.
     */
    void initGui() {
        toolbar = (ViewGroup)findViewById(R.id.toolbar);
        mWaitForSms = (ViewGroup)findViewById(R.id.wait_for_sms);
        mConfirm = (ViewGroup)findViewById(R.id.confirm);
        mWaitForSms.setVisibility(View.GONE);
        mConfirm.setVisibility(View.GONE);
        textUserWelcome = (TextView)findViewById(R.id.textUserWelcome);
        textUserWelcome.setVisibility(View.GONE);

        findViewById(R.id.btn_cancel_activation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelActivation();
            }
        });
        findViewById(R.id.btn_open_sms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSmsClick();
            }
        });
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNextClick();
            }
        });
        findViewById(R.id.btn_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRegisterClick();
            }
        });

        // Registration hint is shown only for the charge app
        findViewById(R.id.register_hint_container).setVisibility(appSetup.appType == AppType.CHARGE ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Timber.d("onStart");

        // SMS is read only between onStart and onStop, and reload runs on every start, so coming
        // back from the messaging app re-reads the status.
        smsHelper.startSMSListening();

        reload();
    }

    @Override
    protected void onStop() {
        Timber.d("onStop");
        smsHelper.stopSMSListening();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (subscriptionProfileCheck != null)
            subscriptionProfileCheck.unsubscribe();

        super.onDestroy();
    }

    /**
     * Once the activation is REGISTERED, the back stack holds only activation screens, so the app
     * is relaunched from its launcher entry.
     */
    public void onBack() {
        if (activationProvider.status() == ActivationStatus.REGISTERED) {
            restartTheApp();
        } else {
            super.onBackPressed();
        }
    }

    private void reload() {
        // Update UI
        ActivationStatus status = activationProvider.status();
        // In mock mode the stored status is ignored and the visible panel is kept: on a first
        // start mConfirm is hidden, so the status becomes PENDING and the waiting panel shows.
        if (ActivationConsts.mockValues(this)) {
            if (mConfirm.getVisibility() == View.VISIBLE) {
                status = ActivationStatus.REGISTERED;
            } else {
                status = ActivationStatus.PENDING;
            }
        }

        // REGISTERED shows the confirmation panel, and its success event fires again on each
        // start; any status other than REGISTERED or PENDING closes this screen and reopens
        // ActivationActivity.
        if (status == ActivationStatus.REGISTERED) {
            showConfirmationDialog();
            AnalyticsHelper.logScreen("MobileNumberActivationSuccess");

        } else if (status == ActivationStatus.PENDING) {
            AnalyticsHelper.logScreen("MobileNumberActivationConfirmation");

            Timber.d("status == ActivationStatus.PENDING");
            mWaitForSms.setVisibility(View.VISIBLE);
            mConfirm.setVisibility(View.GONE);

        } else {
            finish();
            startActivity(new Intent(this, ActivationActivity.class));
        }
    }

    /**
     * Reads the status straight from the stored Activation. A pending activation accepts a VIEW
     * link in two forms: an http or https URL that passes isActivationUrl is sent as a URL, and
     * any other scheme is taken as a reference from the last path segment. For example, a link
     * ending in /ABC123 sends "ABC123" with urlValue false.
     */
    public void handleIntent(Intent intent) {
        final Activation activation = activationProvider.getActivation();
        ActivationStatus status = activation.status(getApplicationContext());

        // Offers the debug dialog for a referenceUrl extra whenever the activation is not yet
        // registered and the URL passes isActivationUrl.
        if (status != ActivationStatus.REGISTERED && intent.hasExtra("referenceUrl")
                && isActivationUrl(intent.getStringExtra("referenceUrl"))) {
            // Show dialog here
            showDebugDialog(intent.getStringExtra("referenceUrl"));
        }

        if (status == ActivationStatus.PENDING) {
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                Uri data = intent.getData();

                String scheme = data.getScheme();
                String host = data.getHost();

                Timber.d("scheme: " + scheme);
                Timber.d("host: " + host);
                Timber.d("path:" + data.getPath());
                Timber.d("query:" + data.getQuery());

                // Check scheme
                if (scheme.toLowerCase().equals("http") || scheme.toLowerCase().equals("https")) {
                    // Execute registration call
                    String confirmUrl = intent.getDataString();

                    Timber.d("getData " + intent.getData().toString());
                    if (isActivationUrl(confirmUrl)) {
                        makeConfirmRequest(confirmUrl, true);
                    } else {
                        Timber.d("Ignoring unexpected activation URL");
                    }
                } else {
                    // It could be reference
                    Timber.d("Reference: " + data.getLastPathSegment());
                    String reference = data.getLastPathSegment();
                    // An empty or missing last path segment sends nothing.
                    if (!TextUtils.isEmpty(reference)) {
                        makeConfirmRequest(reference, false);
                    }
                }
            }
        }
    }

    /**
     * Accepts only an http or https URL (case-insensitive) whose host matches the host of
     * ACTIVATION_URL_PREFIX, ignoring case, and whose path begins with the prefix's path as a
     * plain string. A null URL, or a missing scheme, host or path on either side, returns false; a
     * URL with another host or an ftp scheme is rejected.
     */
    private static boolean isActivationUrl(@Nullable String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        Uri prefix = Uri.parse(ActivationConsts.ACTIVATION_URL_PREFIX);
        String scheme = uri.getScheme();
        String path = uri.getPath();
        return scheme != null
                && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && prefix.getHost() != null && prefix.getHost().equalsIgnoreCase(uri.getHost())
                && path != null && prefix.getPath() != null && path.startsWith(prefix.getPath());
    }

    /**
     * Hands the value to ActivationConfirmProgressDialog together with urlValue, which is true for
     * a full URL and false for a reference. The literal "debug" passes even when the status is not
     * PENDING, which is how the mocked SMS button gets through. An existing dialog found by tag
     * makes the call a no-op.
     */
    private void makeConfirmRequest(@NonNull String value, boolean urlValue) {
        if ("debug".equals(value) || activationProvider.status() == ActivationStatus.PENDING) {
            Timber.d("makeConfirmRequest()");
            ActivationConfirmProgressDialog dlgProgress = (ActivationConfirmProgressDialog) getSupportFragmentManager()
                    .findFragmentByTag(ActivationConfirmProgressDialog.class.getSimpleName());
            if (dlgProgress != null) {
                Timber.d("ConfirmationProgressDialog already added");

            } else {
                // Add a progress dialog here
                dlgProgress = ActivationConfirmProgressDialog.newInstance(value, urlValue);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(dlgProgress, ActivationConfirmProgressDialog.class.getSimpleName());
                // commitAllowingStateLoss lets the dialog be added after the state has been saved,
                // for example from the SMS callback or onNewIntent, where a plain commit throws
                // IllegalStateException.
                ft.commitAllowingStateLoss();
            }

        } else {
            Timber.d("makeConfirmRequest() -> Activation is not in pending status");
        }
    }

    /**
     * Lets a confirmation link that arrives while this activity already exists go through the same
     * checks as the launch intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        handleIntent(intent);
    }

    /*
    * Keeps the saved state bundle from being empty.*/
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    /**
     * Replaces the whole task with the app's launcher intent; CLEAR_TASK removes the activation
     * screens from the stack.
     */
    public void restartTheApp() {
        if (!isFinishing()) {
            // Finish current if not
            finish();
        }
        Intent i = getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(getBaseContext().getPackageName());
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    /**
     * In mock mode the stored activation is left untouched, so only the UI goes back to the start.
     */
    public void cancelActivation() {
        if (!ActivationConsts.mockValues(this)) {
            activationProvider.clearActivation();
        }
        // Go to Activation screen
        finish();
        startActivity(new Intent(this, ActivationActivity.class));
    }

    /**
     * Mock mode confirms with the "debug" token instead of opening the messaging apps.
     */
    public void onSmsClick() {
        if (ActivationConsts.mockValues(this)) {

            makeConfirmRequest("debug", true);

        } else {
            MyAndroidHelper.openSmsApps(this);
        }
    }

    /**
     * Switches to the confirmation panel and logs success on every call. The profile is fetched
     * only while cachedProfile is null: the short cache is cleared first, and any still-running
     * load is cancelled so that only one subscription writes cachedProfile. Errors are swallowed,
     * which leaves the welcome text hidden and cachedProfile null.
     */
    public void showConfirmationDialog() {
        mWaitForSms.setVisibility(View.GONE);
        mConfirm.setVisibility(View.VISIBLE);

        // Log activation success log
        AnalyticsHelper.logEvent("PhoneActivation", "activationSuccess");

        // Load the profile once to personalize the welcome text
        if (cachedProfile == null) {
            // Clean cache
            sessionManager.clearShortCache();
            if (subscriptionProfileCheck != null && !subscriptionProfileCheck.isUnsubscribed()) {
                subscriptionProfileCheck.unsubscribe();
            }
            // Work runs on a new thread and results are delivered on the main thread, so onNext
            // can touch views.
            subscriptionProfileCheck = sessionManager.observable()
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<TravipayProfile>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(TravipayProfile travipayProfile) {
                            // Profile was loaded, check is it ready
                            cachedProfile = travipayProfile;
                            // An unregistered profile is cached anyway, which tells onNextClick
                            // that the load finished.
                            if (travipayProfile.isRegistered()) {
                                // Change text to personalized
                                setupUserMessage(travipayProfile.getDisplayName());
                            }
                        }
                    });

        } else if (cachedProfile.isRegistered()) {
            // Change text to personalized
            setupUserMessage(cachedProfile.getDisplayName());
        }
    }

    /**
     * Formats "welcome, name!" and tints the name; for example "Welcome" and "Ana" give "Welcome,
     * Ana!" with "Ana" coloured.
     */
    void setupUserMessage(@NonNull String userName) {
        String message = String.format("%s, %s!", getString(R.string.activation_register_welcome_message), userName);
        textUserWelcome.setVisibility(View.VISIBLE);
        textUserWelcome.setText(com.talvabex.shared.utils.TextUtils.colorPartOfTheText(
                message, userName, ContextCompat.getColor(this, R.color.activation_profile_name_tint)));
    }

    /**
     * For the app type tested below, with no registered profile: a loaded but unregistered profile
     * goes to startRegisterReminderActivity, and a profile not yet loaded adds
     * RegisterProfileCheckProgressDialog. Any other app type, or a registered profile, goes
     * straight to skipToNextActivity.
     */
    void onNextClick() {
        boolean registered = (cachedProfile != null && cachedProfile.isRegistered());

        // Check is it travipay
        if (appSetup.appType == AppType.TRAVIPAY && !registered) {
            if (cachedProfile != null) {
                startRegisterReminderActivity();
            } else {
                // profile was not loaded
                RegisterProfileCheckProgressDialog checkProgressDialog = new RegisterProfileCheckProgressDialog();
                getSupportFragmentManager().beginTransaction()
                        .add(checkProgressDialog, RegisterProfileCheckProgressDialog.class.getSimpleName())
                        .commitAllowingStateLoss();
            }

        } else {
            skipToNextActivity();
        }
    }

    /**
     * Opens the screen that activationSetup names and closes this one, or restarts the app when
     * none is configured.
     */
    public void skipToNextActivity() {
        Class<?> nextScreenAfterActivation = activationSetup.nextScreenAfterActivation();
        if (nextScreenAfterActivation != null) {
            finish();
            startActivity(new Intent(this, nextScreenAfterActivation));
        } else {
            restartTheApp();
        }
    }

    /**
     * Handle click to open the account registration page
     */
    public void onRegisterClick() {
        // Open browser to do registration
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://account.payapp.example/registration/")));
    }

    /**
     * Currently goes straight on to the next screen
     */
    public void startRegisterReminderActivity() {
        skipToNextActivity();
    }

    /**
     * Show debug dialog for the reference URL
     */
    private void showDebugDialog(final String refUrl) {
        // Activate confirms the URL as a URL value, No only dismisses, and Open in browser sends
        // it out as a VIEW intent; the field is overwritten on each call.
        debugDialog = new AlertDialog.Builder(this)
                .setTitle("DEBUG option")
                .setPositiveButton("Activate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        makeConfirmRequest(refUrl, true);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setNeutralButton("Open in browser", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Timber.d("Starting reference URL: " + refUrl);
                        Timber.d("Starting ref URL as URL: " + Uri.parse(refUrl).toString());
                        intent.setData(Uri.parse(refUrl));
                        startActivity(intent);
                    }
                })
                .create();

        // Connect dialog with auto destroy
        addAutoDestroyDialog("debugDialog", debugDialog);
        // The dialog is registered with addAutoDestroyDialog under the key "debugDialog" before it
        // is shown.
        debugDialog.show();
    }
}
