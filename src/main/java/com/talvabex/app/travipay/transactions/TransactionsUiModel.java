/*
 * Models the four states of the transaction list as subclasses of one base: Loading, Error,
 * FreshList and UpdateList. The is* checks test the runtime subclass. Each as* cast throws
 * ClassCastException unless its matching check holds, so callers test first and cast second, as
 * the fragment's observer does.
 */
package com.talvabex.app.travipay.transactions;

import java.util.List;

abstract class TransactionsUiModel {
    boolean isLoading() {
        return this instanceof Loading;
    }

    boolean isError() {
        return this instanceof Error;
    }

    boolean isFreshList() {
        return this instanceof FreshList;
    }

    boolean isUpdateList() {
        return this instanceof UpdateList;
    }

    Error asError() {
        if (!isError()) {
            throw new ClassCastException(
                    "The event type is NOT Loading! Actual type %s" + getClass().getSimpleName());
        }
        return (Error) this;
    }

    FreshList asFreshList() {
        if (!isFreshList()) {
            throw new ClassCastException(
                    "The event type is NOT FreshList! Actual type %s" + getClass().getSimpleName());
        }
        return (FreshList) this;
    }

    UpdateList asUpdateList() {
        if (!isUpdateList()) {
            throw new ClassCastException(
                    "The event type is NOT UpdateList! Actual type %s" + getClass().getSimpleName());
        }
        return (UpdateList) this;
    }

    /**
     * Replaces the whole list. Its rows start with the active-parking or last-parking header and
     * the first transaction.
     */
    static final class FreshList extends TransactionsUiModel {
        final List<AdapterItem> transactionList;

        FreshList(List<AdapterItem> transactionList) {
            this.transactionList = transactionList;
        }
    }

    /**
     * Holds the rows of one further page, appended after the rows already shown.
     */
    static final class UpdateList extends TransactionsUiModel {
        final List<AdapterItem> transactionList;

        UpdateList(List<AdapterItem> transactionList) {
            this.transactionList = transactionList;
        }
    }

    static final class Error extends TransactionsUiModel {
        final Throwable throwable;

        Error(Throwable throwable) {
            this.throwable = throwable;
        }
    }

    /**
     * Carries no data; it is emitted while a page request runs.
     */
    static final class Loading extends TransactionsUiModel {

    }
}
