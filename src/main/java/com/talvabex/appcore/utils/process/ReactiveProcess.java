package com.talvabex.appcore.utils.process;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

/**
 * Used to indicate a running process.
 *
 * @param <T> the type of the result item
 */
@Deprecated
public class ReactiveProcess<T> {

    /**
     * Relay used to publish the current process status.
     */
    private final BehaviorRelay<ProcessStatus<T>> relay;

    /**
     * Mirrors every status sent to the relay, for lifecycle-aware observers.
     */
    private final MutableLiveData<ProcessStatus<T>> liveData;

    /**
     * The current process status.
     */
    private ProcessStatus<T> currentStatus;

    /**
     * The disposable associated to the current process.
     */
    private Disposable disposable;

    /**
     * Incremented on every cancel; results of an older process are dropped.
     */
    private long generation;

    /**
     * Static factory method.
     *
     * @return the factory instance
     */
    public static <T> ReactiveProcess<T> create() {
        return new ReactiveProcess<>();
    }

    /**
     * Constructor. Initializes the {@link #relay} and sets the {@link ProcessStatus#none()} state.
     */
    private ReactiveProcess() {
        this.relay         = BehaviorRelay.create();
        liveData           = new MutableLiveData<>();
        this.currentStatus = ProcessStatus.none();
    }

    /**
     * Retrieves a RxJava {@link Observable} to observe the <code>current</code> {@link ProcessStatus} and all the
     * <code>future</code> ones.
     *
     * @return the {@link BehaviorRelay}'s {@link Observable}
     */
    public Observable<ProcessStatus<T>> observable() {
        return relay;
    }

    public LiveData<ProcessStatus<T>> liveData() {
        return liveData;
    }

    /**
     * Starts a <code>new</code> process:
     * <ul>
     * <li> Cancels the <code>current</code> one</li>
     * <li> Emits the {@link ProcessStatus#loading()} state</li>
     * <li> Executes the received {@link Single}</li>
     * </ul>
     * <p>
     * The {@link Single} is subscribed on {@link Schedulers#io()}.
     * <p>
     * When the single succeeds, this object will emit {@link ProcessStatus#success(Object)}. Otherwise
     * {@link ProcessStatus#error(Throwable)}.
     *
     * @param single the target single that represents the running process
     */
    @Deprecated
    public synchronized void start(Single<T> single) {
        // cancel() runs before the null check, so even a null single disposes the running process
        // and emits NONE before the exception is thrown.
        cancel();

        Objects.requireNonNull(single, "Provided observable must not be null");

        // subscribeOn sits below doOnSubscribe, so LOADING, SUCCESS and ERROR are all emitted from
        // an io thread. Right after start returns, lastStatus() may still hold the previous
        // status.
        final long gen = generation;
        disposable = single.doOnSubscribe(disposable -> emitIfCurrent(gen, ProcessStatus.loading()))
                           .subscribeOn(Schedulers.io())
                           .subscribe(value -> emitIfCurrent(gen, ProcessStatus.success(value)),
                                      e -> emitIfCurrent(gen, ProcessStatus.error(e)));
    }

    /**
     * Starts processing the provided single if the current one is dirty.
     *
     * @param single the {@link Single}
     *
     * @see #start(Single)
     */
    @Deprecated
    public synchronized void startIfDirty(Single<T> single) {
        if (lastStatus().isDirty()) {
            start(single);
        }
    }

    /**
     * Starts processing the provided single if the current one is not loading.
     *
     * @param single the {@link Single}
     *
     * @see #start(Single)
     */
    @Deprecated
    public synchronized void startIfNotLoading(Single<T> single) {
        // A process is restarted from any state except LOADING, including after SUCCESS.
        if (ProcessStatus.Status.LOADING != lastStatus().status()) {
            start(single);
        }
    }

    /**
     * Cancels the current process - Does nothing if there isn't one.
     */
    public synchronized void cancel() {
        generation++;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        // NONE is emitted only when the status actually changes, so repeated cancels do not notify
        // observers again.
        if (ProcessStatus.Status.NONE != currentStatus.status()) {
            emit(ProcessStatus.none());
        }
    }

    /**
     * Retrieves the last {@link ProcessStatus} received.
     *
     * @return the last {@link ProcessStatus} received
     */
    public synchronized ProcessStatus<T> lastStatus() {
        return currentStatus;
    }

    /**
     * Emits a {@link ProcessStatus} to this observable observers.
     *
     * @param processStatus the {@link ProcessStatus} to be emitted
     */
    private void emit(ProcessStatus<T> processStatus) {
        currentStatus = processStatus;
        relay.accept(currentStatus);
        // postValue delivers on the main thread and keeps only the latest value. If several
        // statuses are posted before delivery, LiveData observers see only the last one, while
        // relay subscribers see each one.
        liveData.postValue(currentStatus);
    }

    private synchronized void emitIfCurrent(long gen, ProcessStatus<T> processStatus) {
        if (gen == generation) {
            emit(processStatus);
        }
    }

}
