/*
 * Runs two reactive processes, one fetching the SEPA mandate and one confirming it, and exposes
 * each as LiveData of ProcessStatus. The mandate id is captured as a side effect when a successful
 * fetch status passes through the mapped LiveData. Because acceptMandate needs that id, acceptance
 * only works after someone has observed the content stream reach SUCCESS. Both processes are
 * cancelled when the view model is cleared.
 */
package com.talvabex.profile.mandate;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.talvabex.appcore.providers.FsPayMigrationProvider;
import com.talvabex.appcore.utils.process.ProcessStatus;
import com.talvabex.appcore.utils.process.ReactiveProcess;
import com.talvabex.core.model.ResponseWrapper;
import com.talvabex.core.model.SepaMandateResponse;
import com.talvabex.core.utils.transformers.ResponseWrapperTransformers;

import io.reactivex.Single;

import javax.inject.Inject;

public class MandateMigrationViewModel extends ViewModel {

    private final FsPayMigrationProvider fsPayMigrationProvider;

    private final ReactiveProcess<ResponseWrapper<SepaMandateResponse>> getMandateProcess =
            ReactiveProcess.create();
    private final ReactiveProcess<ResponseWrapper<Object>> acceptMandateProcess =
            ReactiveProcess.create();

    /**
     * Null until a successful fetch is observed, and reset at the start of every new load.
     */
    private String mandateId;

    @Inject
    public MandateMigrationViewModel(FsPayMigrationProvider fsPayMigrationProvider) {
        this.fsPayMigrationProvider = fsPayMigrationProvider;
    }

    @Override
    protected void onCleared() {
        this.getMandateProcess.cancel();
        this.acceptMandateProcess.cancel();
    }

    /**
     * The map function runs only for emissions that reach an active observer. An unobserved stream
     * therefore never sets mandateId.
     */
    LiveData<ProcessStatus<SepaMandateResponse>> observeMandateContent() {
        return Transformations.map(getMandateProcess.liveData(),
                processStatus -> {

                    if (ProcessStatus.Status.SUCCESS == processStatus.status()) {
                        SepaMandateResponse responseData = processStatus.item().data;

                        if (responseData != null) {
                            mandateId = responseData.sepaMandateId();
                        }
                    }

                    // Unwraps ResponseWrapper to its data. The data may still be null on SUCCESS,
                    // in which case mandateId stays unset.
                    return processStatus.map(item -> item.data);
                });
    }


    void loadMandateContent() {
        // Prevents a second concurrent fetch. A previous SUCCESS or ERROR lets the fetch run
        // again.
        if (ProcessStatus.Status.LOADING == getMandateProcess.lastStatus().status()) return;

        // Cleared so that an id from an earlier fetch cannot be accepted while the new fetch is
        // running.
        mandateId = null;
        getMandateProcess.start(fsPayMigrationProvider.getMandate()
                .compose(ResponseWrapperTransformers.singleBasicOkResponseTransformer())
        );
    }


    LiveData<ProcessStatus<Object>> observeAcceptMandate() {
        // The payload is replaced by a fresh Object, because observers act only on the status.
        return Transformations.map(acceptMandateProcess.liveData(),
                processStatus -> processStatus.map(item -> new Object()));
    }


    void acceptMandate() {

        // With no id, the failure goes through the process as an ERROR status. The activity then
        // reports it the same way as a failed request.
        if (mandateId == null) {
            acceptMandateProcess.start(Single.error(new IllegalStateException("Mandate can be accepted only after acquiring mandate content and MandateId.")));
            return;
        }

        // Ignores taps that arrive while an acceptance request is still in flight.
        if (ProcessStatus.Status.LOADING == acceptMandateProcess.lastStatus().status())
            return;

        acceptMandateProcess.start(fsPayMigrationProvider.updateMandate(mandateId)
                .compose(ResponseWrapperTransformers.singleBasicOkResponseTransformer())
        );
    }
}
