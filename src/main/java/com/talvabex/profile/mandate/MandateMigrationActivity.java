/*
 * Drives the mandate flow from two view-model streams: one loads the mandate content and one
 * accepts it. onCreate injects dependencies, obtains the view model and registers both observers,
 * then starts the load. In both streams, LOADING shows a shared blocking progress dialog. ERROR
 * shows an error dialog, carrying the response's crid when the failure is a ResponseException. On
 * content SUCCESS the mandate dialog is wired to send acceptance, and on acceptance SUCCESS the
 * activity finishes.
 */
package com.talvabex.profile.mandate;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.di.CoreInjectHelper;
import com.talvabex.appcore.widgets.SimpleErrorDialog;
import com.talvabex.core.ResponseException;
import com.talvabex.core.utils.Preconditions;
import com.talvabex.profile.R;
import com.talvabex.profile.di.DaggerMandateComponent;

import javax.inject.Inject;

/**
 * Fetches the mandate text, shows it in MandateDialog and sends acceptance. Closing the dialog
 * finishes the activity, after accept once the acceptance succeeds.
 */
public class MandateMigrationActivity extends BaseActivity {

    /**
     * Filled by the members injector during inject(this). It must be set before ViewModelProviders
     * uses it a few lines later.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private MandateMigrationViewModel viewModel;

    /**
     * One progress dialog shared by both observers, so a load and an acceptance never stack two of
     * them.
     */
    private ProgressDialog mandateProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DaggerMandateComponent.builder()
                .appCoreComponent(CoreInjectHelper.provideCoreComponent(this))
                .build()
                .inject(this);

        this.viewModel = ViewModelProviders.of(this, viewModelFactory).get(MandateMigrationViewModel.class);


        observeMandateContent();
        observeAcceptMandate();

        // The view model survives recreation. loadMandateContent returns early while a fetch is
        // still LOADING, and starts a new fetch in any other state.
        viewModel.loadMandateContent();

    }

    private void observeMandateContent() {
        viewModel.observeMandateContent().observe(this, processStatus -> {

            // A null status would otherwise fail inside the switch. This check fails fast with a
            // clear precondition error instead.
            Preconditions.checkNotNull(processStatus);

            switch (processStatus.status()) {
                case LOADING:

                    showMandateProgressDialog();
                    break;
                case SUCCESS:
                    dismissMandateProgressDialog();

                    // A dialog the framework restored after the activity was recreated is the one
                    // shown, so it takes the listeners.
                    MandateDialog restoredDialog = (MandateDialog) getSupportFragmentManager().findFragmentByTag(MandateDialog.class.getName());
                    // A new dialog is built only when no restored one exists. A restored dialog
                    // already carries its content in its own arguments.
                    MandateDialog mandateDialog = restoredDialog != null ? restoredDialog : MandateDialog.newInstance(processStatus.item().sepaMandateContent());
                    // Accept keeps the activity, and with it the request, until the request
                    // succeeds; every other dismissal finishes the activity.
                    mandateDialog.setOnMandateAcceptedListener(() -> {
                        // The dialog runs this listener before calling dismiss(). Clearing the
                        // dismiss listener first stops that dismissal from finishing the activity.
                        mandateDialog.setOnDismissListener(null);
                        viewModel.acceptMandate();
                    });
                    mandateDialog.setOnMandateDeclinedListener(this::finish);
                    mandateDialog.setOnDismissListener(this::finish);
                    showDialogFragmentIfNotAny(mandateDialog);
                    break;
                case ERROR:
                    dismissMandateProgressDialog();
                    Throwable ex = processStatus.throwable();
                    // Only a ResponseException carries a crid. Any other throwable passes null to
                    // the builder.
                    String crid = ex instanceof ResponseException ? ((ResponseException) ex).getCrid() : null;
                    new SimpleErrorDialog.Builder(processStatus.throwable().getMessage())
                            .crid(crid)
                            .show(this);
                    break;
            }
        });
    }

    private void observeAcceptMandate() {

        viewModel.observeAcceptMandate().observe(this, processStatus -> {
            Preconditions.checkNotNull(processStatus);

            switch (processStatus.status()) {
                case LOADING:

                    showMandateProgressDialog();
                    break;
                case SUCCESS:
                    dismissMandateProgressDialog();
                    // Acceptance went through, so the flow is complete.
                    finish();
                    break;
                case ERROR:
                    dismissMandateProgressDialog();

                    Throwable ex = processStatus.throwable();
                    String crid = ex instanceof ResponseException ? ((ResponseException) ex).getCrid() : null;
                    new SimpleErrorDialog.Builder(processStatus.throwable().getMessage())
                            .crid(crid)
                            .show(this);
                    break;
            }
        });
    }


    private void showMandateProgressDialog() {

        // A dialog that is already showing is dismissed before the field is replaced. Repeated
        // LOADING statuses then leave exactly one dialog on screen and none left without a
        // reference.
        if (this.mandateProgressDialog != null && this.mandateProgressDialog.isShowing()) {
            this.mandateProgressDialog.dismiss();
        }

        this.mandateProgressDialog = new ProgressDialog(this);
        this.mandateProgressDialog.setMessage(getString(R.string.profile_fspay_loading_message));
        // Not cancelable, so back cannot hide it while a request is running.
        this.mandateProgressDialog.setCancelable(false);
        this.mandateProgressDialog.show();
    }

    private void dismissMandateProgressDialog() {
        if (this.mandateProgressDialog != null && this.mandateProgressDialog.isShowing()) {
            this.mandateProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction so its window does not outlive the activity.
        dismissMandateProgressDialog();
        super.onDestroy();
    }
}
