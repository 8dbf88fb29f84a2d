/*
 * Runs the phone-number activation screen. onCreate injects dependencies, restores a saved
 * StateContainer and calls reload(), which branches on the stored Activation status. A registered
 * activation shows a dialog to remove the registration or leave. A pending one jumps straight to
 * ActivationConfirmActivity. An unregistered one either redraws the saved operator form or adds an
 * OperatorsProgressDialog fragment, and updateOperatorsData receives the loaded countries,
 * preselects an operator from the SIM and device info, and asks for SMS permission. activate()
 * checks the form, confirms the number in a dialog and adds a RegisterInitProgressDialog, while
 * SmsHelper keeps the last SMS URL it read for the confirm screen.
 */
package com.talvabex.shared.activation;

import android.telephony.TelephonyManager;
import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.talvabex.shared.AppConfigShared;
import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.GradleUtils;
import com.talvabex.shared.GuiUtils;
import com.talvabex.shared.PermissionManager;
import com.talvabex.shared.R;
import com.talvabex.shared.StringUtils;
import com.talvabex.shared.activation.data.ActivationUserBundle;
import com.talvabex.shared.activation.data.HEDeviceInfo;
import com.talvabex.shared.activation.data.Operator;
import com.talvabex.shared.activation.data.OperatorCountry;
import com.talvabex.shared.activation.dialogs.OperatorsProgressDialog;
import com.talvabex.shared.activation.dialogs.RegisterInitProgressDialog;
import com.talvabex.shared.activation.dialogs.SelectOperatorDialog;
import com.talvabex.shared.activation.service.ActivationProvider;
import com.talvabex.shared.utils.DebugUtils;
import com.talvabex.shared.utils.GsonParceler;

import dagger.utils.DaggerService;
import dagger.utils.Injector;

import javax.inject.Inject;

import timber.log.Timber;

public class ActivationActivity extends BaseActivity implements SelectOperatorDialog.OperatorDialogCallback {

    /**
     * Public intent extra key; only its presence is checked, with hasExtra in
     * getAlreadyConfirmationDialog, and it selects the two-button dialog that offers to remove the
     * existing registration.
     */
    public static final String EXTRA_FROM_THE_APP = "EXTRA_FROM_THE_APP";
    /**
     * Request code that lets onRequestPermissionsResult recognise the answer to the READ_SMS
     * request made by requestPermissionForSms.
     */
    private final int SMS_REQUEST_CODE = 10;
    /**
     * Preference flag that turns true once any answer to the SMS permission request arrives; while
     * it is false, checkForSmsPermission shows the rationale dialog before requesting.
     */
    private static final String PREF_ANDROID_M_SMS_REQUEST_V_1 = "PREF_ANDROID_M_SMS_REQUEST_V_1";

    /**
     * Created in onCreate, started only from activate() when the confirm-number dialog appears,
     * and stopped in every onStop.
     */
    SmsHelper smsHelper;
    EditText textOperator;
    EditText editNumberPrefix;
    EditText editNumber;
    ViewGroup toolbar;
    TextView vTextRegistrationHint;
    ViewGroup formContent;
    /**
     * Built lazily and only once by getAlreadyConfirmationDialog; onDestroy dismisses it if it is
     * still showing.
     */
    Dialog alreadyConfirmDialog;

    /**
     * Form state that outlives recreation: it is wrapped with GsonParceler in onSaveInstanceState
     * and replaced in onCreate. A non-null countries array means the operator list is already
     * loaded, so reload() redraws the form instead of fetching again.
     */
    private StateContainer stateContainer = new StateContainer();
    private Dialog helpDialog;

    /**
     * Both fields are filled by ActivationComponent.inject in onCreate, which must run before
     * reload() reads activationProvider.
     */
    @Inject ActivationServiceProvider module;
    @Inject ActivationProvider activationProvider;

    @Override protected void onCreate(Bundle savedInstanceState) {
        // If we need to provide activation theme ID
        if (ActivationConsts.ACTIVATION_THEME_RES_ID > 0) {
            setTheme(ActivationConsts.ACTIVATION_THEME_RES_ID);
        }
        super.onCreate(savedInstanceState);
        ((ActivationComponent) DaggerService.from(this)).inject(this);
        // The callback only records the newest URL; skipToNextActivity later forwards it as the
        // "smsUrl" extra.
        smsHelper = new SmsHelper(this, new SmsHelper.Callback() {
            @Override public void onNewSmsRead(String url) {
                stateContainer.smsUrl = url;
            }
        });

        initGui();

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.activation_title);

        // The form stays hidden until reload() finds restored countries or updateOperatorsData
        // receives freshly loaded ones.
        formContent.setVisibility(View.GONE);

        if (savedInstanceState != null) {
            // The saved container replaces the fresh one. The help dialog is a plain Dialog and is
            // not restored by the system, so the saved flag is used to rebuild it.
            stateContainer = (StateContainer) GsonParceler.instance()
                    .unwrap(savedInstanceState.getParcelable("state"));
            // show the help dialog again if it was open
            if (savedInstanceState.getBoolean("helpDialog", false)) {
                showHelpDialog();
            }
        }
        // Guards against unwrap returning null, so later code can rely on a non-null container.
        if (stateContainer == null) {
            Timber.d("This should not happen");
            stateContainer = new StateContainer();
        }
        // Runs last, after the views, the toolbar and the restored state are all in place.
        reload();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        int id = item.getItemId();
        // Help opens the dialog and the toolbar home arrow closes the screen; any other item goes
        // to super, whose answer is returned.
        if (id == R.id.menu_help) {
            showHelpDialog();
        } else if (id == android.R.id.home) {
            finish();
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activation_form_menu, menu);
        MenuItem item = menu.findItem(R.id.menu_help);
        // The icon is wrapped so that the white tint can be applied on every API level before it
        // is set back on the item.
        Drawable drawable = DrawableCompat.wrap(item.getIcon());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(this, android.R.color.white));
        item.setIcon(drawable);
        return true;
    }

    /**
     * Supplies the component that onCreate casts to ActivationComponent; it is built on the shared
     * app component extracted from this activity.
     */
    @Override @Nullable public Object createActivityComponent(Object parentComponent) {
        return DaggerActivationComponent.builder()
                .sharedAppComponent(Injector.Extractor.from(ActivationActivity.this).component())
                .build();
    }

    @Override protected void onStop() {
        super.onStop();
        // Listening stops whenever the screen leaves the foreground; it starts again only when
        // activate() shows the confirm dialog.
        smsHelper.stopSMSListening();
    }

    void initGui() {
        // Debug builds wrap the layout in a debug drawer with two buttons that prefill the form
        // through selectOperatorDebug; release builds set the layout directly.
        if (AppConfigShared.DEBUG_VERSION) {
            DebugUtils.integrateDebugDrawer(this, R.layout.activation_form_screen,
                    new DebugUtils.Builder(ActivationActivity.this).button(
                            new DebugUtils.DebugButton("989224788") {
                                @Override
                                public void onClick(View anchor) {
                                    selectOperatorDebug("croatia", "telekom", "989224788");
                                }
                            }).button(new DebugUtils.DebugButton("15153834424") {
                        @Override
                        public void onClick(View anchor) {
                            selectOperatorDebug("deutsch", "o2", "15153834424");
                        }
                    }).build());
        } else {
            setContentView(R.layout.activation_form_screen);
        }

        // The lookups work for both branches, because the same layout is inflated either way.
        formContent = (ViewGroup) findViewById(R.id.from_content);
        textOperator = (EditText) findViewById(R.id.text_operator);
        editNumberPrefix = (EditText) findViewById(R.id.edit_number_prefix);
        editNumber = (EditText) findViewById(R.id.edit_number);
        toolbar = (ViewGroup) findViewById(R.id.toolbar);
        vTextRegistrationHint = (TextView) findViewById(R.id.text_register_hint);

        // Tapping the operator field opens the picker dialog instead of accepting typed text.
        findViewById(R.id.text_operator).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                onOperatorEdit();
            }
        });
        findViewById(R.id.btn_activate).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                activate();
            }
        });
    }

    void onBack() {
        finish();
    }

    /**
     * Builds a new full-screen dialog with a transparent background on every call; the field is
     * read by onSaveInstanceState and onDestroy.
     */
    private void showHelpDialog() {
        helpDialog = new Dialog(this);
        helpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        helpDialog.setContentView(R.layout.activation_help_dialog);
        helpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        helpDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        helpDialog.show();

        // The close button is looked up after show(), when the dialog's content view exists.
        helpDialog.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                helpDialog.dismiss();
            }
        });
    }

    /**
     * The dialog cannot be cancelled, so the only way out is its button, which goes on to request
     * the permission. It is registered with addAutoDestroyDialog under "perm_dialog".
     */
    private void showDialogPremissionRationale() {
        final android.support.v7.app.AlertDialog permissionDialog =
                new android.support.v7.app.AlertDialog.Builder(this).setMessage(
                        R.string.perm_sms_activation)
                        .setCancelable(false)
                        .setPositiveButton(R.string.dialog_ive_got_it,
                                new DialogInterface.OnClickListener() {
                                    @Override public void onClick(DialogInterface dialog, int which) {
                                        requestPermissionForSms();
                                    }
                                })
                        .create();
        addAutoDestroyDialog("perm_dialog", permissionDialog);
        permissionDialog.show();
    }

    /**
     * Does nothing when SMS operations are already allowed. Otherwise the rationale appears the
     * first time, while the preference is still false, or when the system asks for a rationale; in
     * every other case the permission is requested directly.
     */
    private void checkForSmsPermission() {
        if (!PermissionManager.smsOperationsAllowed(this)) {
            // show the rationale if the permission was never requested before
            boolean showCauseOfTheFirstTime =
                    !PreferenceManager.getDefaultSharedPreferences(this)
                            .getBoolean(PREF_ANDROID_M_SMS_REQUEST_V_1, false);

            if (showCauseOfTheFirstTime || ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_SMS)) {
                showDialogPremissionRationale();
            } else {
                requestPermissionForSms();
            }
        }
    }

    private void requestPermissionForSms() {
        ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.READ_SMS },
                SMS_REQUEST_CODE);
    }

    /**
     * Any answer to the SMS request, granted or denied, sets the preference, so the first-time
     * rationale is shown only once. commit() writes it synchronously.
     */
    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        switch (requestCode) {
            case SMS_REQUEST_CODE:
                PreferenceManager.getDefaultSharedPreferences(this)
                        .edit()
                        .putBoolean(PREF_ANDROID_M_SMS_REQUEST_V_1, true)
                        .commit();
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Example: a stored userID with an empty secret gives PENDING and goes straight to the confirm
     * screen. A debug build with the DEBUG_ACTIVATION option forces UNREGISTERED, so the form can
     * be tested on an activated device.
     */
    private void reload() {
        Activation a = activationProvider.getActivation();
        ActivationStatus status = a.status(this);

        // Code below is used for testing purpose
        if (GradleUtils.isDebug(this)) {

            if (DebugUtils.getDebugOption(this, "DEBUG_ACTIVATION")) {
                // We override status just for testing
                status = ActivationStatus.UNREGISTERED;
            }
        }

        if (status == ActivationStatus.REGISTERED) {
            getAlreadyConfirmationDialog().show();
        } else if (status == ActivationStatus.PENDING) {
            skipToNextActivity(null);
        } else {
            if (stateContainer.countries != null) {
                setOperatorData(stateContainer.selectedOperatorCountry,
                        stateContainer.selectedOperator);
                formContent.setVisibility(View.VISIBLE);
            } else {
                // The tag lookup stops a second progress dialog from being added when one is
                // already attached, for example after recreation.
                if (getSupportFragmentManager().findFragmentByTag(
                        OperatorsProgressDialog.class.getSimpleName()) == null) {
                    // Progress Dialog has to be shown here!
                    OperatorsProgressDialog dialog = OperatorsProgressDialog.newInstance();
                    getSupportFragmentManager().beginTransaction()
                            .add(dialog, OperatorsProgressDialog.class.getSimpleName())
                            .disallowAddToBackStack()
                            .commit();
                }
            }
        }
    }

    /**
     * This screen finishes before the confirm screen starts. DEBUG_url is sent as "referenceUrl"
     * only when it is non-null, and reload() passes null.
     */
    public void skipToNextActivity(String DEBUG_url) {
        finish();
        Intent i = new Intent(this, ActivationConfirmActivity.class);
        if (DEBUG_url != null) {
            i.putExtra("referenceUrl", DEBUG_url);
        }
        if (stateContainer.smsUrl != null) {
            i.putExtra("smsUrl", stateContainer.smsUrl);
        }
        startActivity(i);
    }

    /**
     * Stores the loaded countries and shows the form. The SIM operator is read only when the SIM
     * is ready and is split after three characters, so "26201" gives MCC "262" and MNC "01". A
     * three-character value gives an empty MNC and skips matching. Within the first country whose
     * mcc equals the device MCC, an operator matches by id against valid device info or by one of
     * its mnc values. The outer loop stops at that first country whether or not anything in it
     * matched.
     */
    public void updateOperatorsData(final ActivationUserBundle userBundle) {
        HEDeviceInfo deviceInfo = userBundle.deviceInfo;
        boolean isDeviceInfoValid = deviceInfo != null && deviceInfo.isValid();
        formContent.setVisibility(View.VISIBLE);

        stateContainer.countries = userBundle.countryData;

        // try to find the operator match
        OperatorCountry operatorSelected = null;
        Operator operatorFound = null;

        TelephonyManager telephony = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        String simOperator = telephony.getSimState() == TelephonyManager.SIM_STATE_READY ? telephony.getSimOperator() : null;
        String deviceMcc = simOperator != null && simOperator.length() >= 3 ? simOperator.substring(0, 3) : null;
        String deviceMnc = simOperator != null && simOperator.length() >= 3 ? simOperator.substring(3) : null;

        if (!TextUtils.isEmpty(deviceMcc) && !TextUtils.isEmpty(deviceMnc)) {
            for (OperatorCountry operatorCountry : stateContainer.countries) {
                if (deviceMcc.equals(operatorCountry.mcc)) {
                    for (Operator operator : operatorCountry.operators) {
                        if (isDeviceInfoValid && operator.id == deviceInfo.mobileOperatorId) {
                            operatorSelected = operatorCountry;
                            operatorFound = operator;
                            break;
                        }
                        if (operator.mnc != null) {
                            for (String mnc : operator.mnc) {
                                if (deviceMnc.equals(mnc)) {
                                    operatorSelected = operatorCountry;
                                    operatorFound = operator;
                                    break;
                                }
                            }
                        }
                    }
                    break;
                }
            }
        }

        // A selection the user has already made, for example one restored after recreation, is
        // never overwritten. The number is prefilled only when the device info is valid.
        if (stateContainer.selectedOperator == null
                && stateContainer.selectedOperatorCountry == null) {
            if (operatorSelected != null && operatorFound != null) {
                setOperatorData(operatorSelected, operatorFound);
                if (isDeviceInfoValid) {
                    setupNumberFromHE(operatorSelected, operatorFound, deviceInfo);
                }
            }
        }

        // Runs after every load of operator data, whether or not an operator was preselected.
        checkForSmsPermission();
    }

    /**
     * Both strings lose their '+' characters, and the first occurrence of the prefix is then
     * removed. Example: msisdn "+4915112345" with prefix "+49" gives "4915112345" and then
     * "15112345". replaceFirst reads the prefix as a regular expression, which matches literally
     * for plain digits. An empty result leaves the field untouched.
     */
    private void setupNumberFromHE(OperatorCountry operatorCountry, Operator operator,
            HEDeviceInfo heDeviceInfo) {

        if (!TextUtils.isEmpty(operatorCountry.phonePrefix) && !TextUtils.isEmpty(
                heDeviceInfo.msisdn)) {
            String heTrim = heDeviceInfo.msisdn.replace("+", "");
            String opTrim = operatorCountry.phonePrefix.replace("+", "");

            String numberFill = heTrim.replaceFirst(opTrim, "");

            if (!TextUtils.isEmpty(numberFill)) {
                editNumber.setText(numberFill);
            }
        }
    }

    /**
     * Each argument is applied only when it is non-null. The operator label reads "operator
     * (country)", and setting it clears the error that activate() sets when no operator is chosen.
     */
    private void setOperatorData(OperatorCountry selectedOperatorCountry, Operator selectedOperator) {
        if (selectedOperatorCountry != null) {
            stateContainer.selectedOperatorCountry = selectedOperatorCountry;
            editNumberPrefix.setText(selectedOperatorCountry.phonePrefix);
        }
        if (selectedOperator != null) {
            stateContainer.selectedOperator = selectedOperator;
            textOperator.setText(
                    String.format("%s (%s)", selectedOperator.name, selectedOperatorCountry.name));
            textOperator.setError(null);
        }
    }

    /**
     * The picker receives the current list and selection and reports back through
     * onOperatorSelected. commitAllowingStateLoss lets the transaction run even after the state
     * has been saved.
     */
    void onOperatorEdit() {
        final SelectOperatorDialog dialog = SelectOperatorDialog.newInstance(stateContainer.countries,
                stateContainer.selectedOperatorCountry, stateContainer.selectedOperator);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(dialog, SelectOperatorDialog.class.getSimpleName());
        ft.commitAllowingStateLoss();
    }

    /**
     * The operator is checked before the number. Leading zeros are stripped and the prefix is
     * prepended, so prefix "+49" with input "015112345" gives "+4915112345". The message's
     * "{number}" placeholder becomes "number (operator name)". Yes calls onActivateNumber, No only
     * closes. SMS listening starts as soon as the dialog shows, before the user answers.
     */
    void activate() {
        GuiUtils.hideSoftKeyboard(editNumber, this);

        if (stateContainer.selectedOperator == null) {
            textOperator.setError(getString(R.string.activation_operator_error));
            Toast.makeText(this, getString(R.string.activation_operator_error), Toast.LENGTH_SHORT)
                    .show();
            return;
        } else {
            String number = editNumber.getText().toString().trim();
            if (TextUtils.isEmpty(number)) {
                editNumber.setError(getString(R.string.activation_error_empty_number));
                return;
            } else {
                final String finalNumber =
                        editNumberPrefix.getText().toString() + StringUtils.stripStart(number, "0");

                String numberAndOperator = finalNumber + " ("
                        + stateContainer.selectedOperator.name
                        + ")";

                AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage(
                        getString(R.string.activation_correct_number_dialog_message).replace(
                                "{number}", numberAndOperator))
                        .setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
                            @Override public void onClick(DialogInterface dialog, int which) {
                                onActivateNumber(finalNumber, stateContainer.selectedOperator.id);
                            }
                        })
                        .setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener() {
                            @Override public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                AlertDialog alert = builder.create();
                addAutoDestroyDialog("confirm_number_dialog", alert);
                alert.show();
                smsHelper.startSMSListening();
            }
        }
    }

    /**
     * The help flag is true only while the dialog is on screen, so onCreate rebuilds it only in
     * that case.
     */
    @Override protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("state", GsonParceler.instance().wrap(stateContainer));
        outState.putBoolean("helpDialog",
                helpDialog != null && helpDialog.isShowing() ? true : false);
        super.onSaveInstanceState(outState);
    }

    @Override protected void onDestroy() {
        if (alreadyConfirmDialog != null && alreadyConfirmDialog.isShowing()) {
            alreadyConfirmDialog.dismiss();
        }
        if (helpDialog != null && helpDialog.isShowing()) {
            helpDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Callback from SelectOperatorDialog; the choice goes through the same path as a preselection,
     * so it is also saved in the state container.
     */
    @Override public void onOperatorSelected(OperatorCountry country, Operator selectedOperator) {
        setOperatorData(country, selectedOperator);
    }

    /**
     * The dialog cannot be cancelled. When launched with EXTRA_FROM_THE_APP, remove clears the
     * activation and restarts the app, and quit only finishes this screen. Otherwise the single
     * close button restarts the app.
     */
    private Dialog getAlreadyConfirmationDialog() {

        if (alreadyConfirmDialog == null) {

            AlertDialog.Builder builder;
            builder = new AlertDialog.Builder(this);

            builder.setCancelable(false);

            if (getIntent().hasExtra(EXTRA_FROM_THE_APP)) {
                builder.setMessage(getString(R.string.activation_already_activate_reg_again))
                        .setPositiveButton(getString(R.string.activation_remove_reg),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        activationProvider.clearActivation();
                                        restartTheApp();
                                    }
                                })
                        .setNegativeButton(getString(R.string.activation_already_quit),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                });
            } else {
                builder.setMessage(getString(R.string.activation_already_activated_dialog))
                        .setPositiveButton(getString(R.string.dialog_close),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        restartTheApp();
                                    }
                                });
            }

            alreadyConfirmDialog = builder.create();
        }

        return alreadyConfirmDialog;
    }

    /**
     * Finishes this screen, then starts this package's own launch intent with the clear-top and
     * clear-task flags added.
     */
    private void restartTheApp() {
        finish();
        Intent i =
                getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    /**
     * The number and the operator id, converted to a string, go to a RegisterInitProgressDialog
     * that is added as a fragment; commitAllowingStateLoss lets this run from a dialog callback
     * even after the state has been saved.
     */
    public void onActivateNumber(String number, final int operatorID) {
        final RegisterInitProgressDialog dialog = RegisterInitProgressDialog.newInstance(
                new RegisterInitProgressDialog.Args(number, operatorID + ""));
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(dialog, RegisterInitProgressDialog.class.getSimpleName());
        ft.commitAllowingStateLoss();
    }

    /**
     * Fixed name reported for this screen to analytics.
     */
    @Override @Nullable public String getAnalyticsScreenName() {
        return "MobileNumberActivation";
    }

    /**
     * Picks the first country whose lower-cased name contains the first argument, then the first
     * operator in it whose lower-cased name contains the second, and fills the number. The search
     * stops at that first country even when no operator matches, and it relies on the countries
     * having been loaded.
     */
    private void selectOperatorDebug(String deutsch, String o2, String number) {
        for (OperatorCountry country : stateContainer.countries) {
            if (country.name.toLowerCase().contains(deutsch)) {
                for (Operator operator : country.operators) {
                    if (operator.name.toLowerCase().contains(o2)) {
                        setOperatorData(country, operator);
                        editNumber.setText(number);
                        return;
                    }
                }
                return;
            }
        }
    }

    /**
     * Holds only public fields, which GsonParceler serializes into the saved-state bundle.
     */
    public static class StateContainer {
        public Operator selectedOperator;
        public OperatorCountry selectedOperatorCountry;
        public String smsUrl;
        public OperatorCountry[] countries;
    }
}
