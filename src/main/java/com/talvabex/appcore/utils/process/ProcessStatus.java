package com.talvabex.appcore.utils.process;

import com.talvabex.core.utils.fn.Function;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * A immutable model representing a process item state and, depending on the state, the associated item or throwable.
 *
 * @param <T> the type of the represented model
 */
@Deprecated
public final class ProcessStatus<T> {

    /**
     * The current process status.
     */
    private final Status status;

    /**
     * The process item - Only defined if {@link ProcessStatus#status} is {@link Status#SUCCESS}, otherwise it's
     * <code>null</code>.
     */
    @Nullable
    private final T item;

    /**
     * The process throwable - Only defined if {@link ProcessStatus#status} is {@link Status#ERROR}, otherwise it's
     * <code>null</code>.
     */
    @Nullable
    private final Throwable throwable;

    /**
     * Static factory method: creates a {@link Status#NONE} instance.
     *
     * @return the factory instance
     */
    public static <T> ProcessStatus<T> none() {
        return new ProcessStatus<>(Status.NONE, null, null);
    }

    /**
     * Static factory method: creates a {@link Status#LOADING} instance.
     *
     * @return the factory instance
     */
    public static <T> ProcessStatus<T> loading() {
        return new ProcessStatus<>(Status.LOADING, null, null);
    }

    /**
     * Static factory method: creates a {@link Status#SUCCESS} instance.
     *
     * @param item the item
     * @return the factory instance
     */
    public static <T> ProcessStatus<T> success(T item) {
        // success() rejects null, so a SUCCESS status always has an item and item() does not
        // return null for it.
        Objects.requireNonNull(item, "item == null");
        return new ProcessStatus<>(Status.SUCCESS, item, null);
    }

    /**
     * Static factory method: creates a {@link Status#ERROR} instance.
     *
     * @param throwable the throwable
     * @return the factory instance
     */
    public static <T> ProcessStatus<T> error(Throwable throwable) {
        // error() rejects null, so an ERROR status always has a throwable and throwable() does not
        // return null for it.
        Objects.requireNonNull(throwable, "throwable == null");
        return new ProcessStatus<>(Status.ERROR, null, throwable);
    }

    /**
     * Makes the constructor private so that all instances should be obtained using the factory methods:
     * {@link ProcessStatus#none}, {@link ProcessStatus#loading}, {@link ProcessStatus#success},
     * {@link ProcessStatus#error}.
     */
    private ProcessStatus(Status status, @Nullable T item, @Nullable Throwable throwable) {
        // At most one payload may be set. The factories always pass null for the other one, so
        // this check only fires if a new caller passes both.
        if (item != null && throwable != null) {
            throw new IllegalStateException("Item and throwable cannot be defined at the same time");
        }
        this.status    = status;
        this.item      = item;
        this.throwable = throwable;
    }

    /**
     * Retrieves the current process status.
     *
     * @return the current process status - mustn't be null
     */
    public Status status() {
        return status;
    }

    /**
     * Tells if the current process is dirty - that is {@link ProcessStatus.Status#NONE} or {@link
     * ProcessStatus.Status#ERROR}.
     *
     * @return <code>true</code> if the current process state is <code>dirty</code>, otherwise <code>false</code>
     */
    @Deprecated
    public boolean isDirty() {
        // NONE and ERROR count as dirty. This lets startIfDirty restart after a cancel or a
        // failure, but not while LOADING or after SUCCESS.
        return Status.NONE == status || Status.ERROR == status;
    }

    /**
     * Tells if the current process is in {@link Status#LOADING} state.
     *
     * @return <code>true</code> if the current process state is {@link ProcessStatus.Status#LOADING}, otherwise
     * <code>false</code>
     */
    public boolean isLoading() {
        return Status.LOADING == status;
    }

    /**
     * Retrieves the stored process item - Only return a value if {@link ProcessStatus#status} is {@link
     * Status#SUCCESS}, otherwise an {@link IllegalStateException} will be thrown.
     *
     * @return the stored process item
     * @throws IllegalStateException if {@link ProcessStatus#status} is not {@link Status#SUCCESS}
     */
    public T item() {
        if (Status.SUCCESS != status) {
            throw new IllegalStateException(String.format("Item cannot be retrieved in %s state", status));
        }

        return item;
    }

    /**
     * Retrieves the stored throwable - Only return a value if {@link ProcessStatus#status} is {@link Status#ERROR},
     * otherwise an {@link IllegalStateException} will be thrown.
     *
     * @return the stored throwable
     * @throws IllegalStateException if {@link ProcessStatus#status} is not {@link Status#ERROR}
     */
    public Throwable throwable() {
        if (Status.ERROR != status) {
            throw new IllegalStateException(String.format("Throwable cannot be retrieved in %s state", status));
        }

        return throwable;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[Status=").append(status);
        if (Status.ERROR == status) {
            // Only the throwable's class name is printed, not its message.
            builder.append(", Throwable=").append(throwable != null ? throwable.getClass().getName() : null);
        }
        else if (Status.SUCCESS == status) {
            builder.append(", Item=").append(item);
        }
        return builder.append("]").toString();
    }

    /**
     * Only SUCCESS runs the mapper; every other state is rebuilt with the new type parameter. If
     * the mapper throws, or returns null (which success() rejects), the result is an ERROR status
     * and nothing is thrown to the caller.
     */
    public <NewType> ProcessStatus<NewType> map(Function<T, NewType> mapper) {
        if (Status.NONE == status) {
            return ProcessStatus.none();
        }
        else if (Status.LOADING == status) {
            return ProcessStatus.loading();
        }
        else if (Status.ERROR == status) {
            // The state check in throwable() passes here because status is ERROR.
            return ProcessStatus.error(throwable());
        }
        else if (Status.SUCCESS == status) {
            try {
                return ProcessStatus.success(mapper.invoke(item()));
            } catch (Throwable t) {
                return ProcessStatus.error(t);
            }
        }
        else {
            // This is reached only if a Status constant is added without a matching branch above.
            throw new IllegalArgumentException("WTF - Unknown status! " + status);
        }
    }

    /**
     * Enumerates all the <code>possible states</code> of a process.
     */
    @Deprecated
    public enum Status {
        /**
         * No running process.
         */
        NONE,

        /**
         * A process has just been launched, but no state has been received yet.
         */
        LOADING,

        /**
         * The process has been successfully executed.
         */
        SUCCESS,

        /**
         * The process has failed.
         */
        ERROR
    }

}
