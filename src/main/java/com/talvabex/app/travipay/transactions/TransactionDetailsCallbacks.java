/*
 * Actions the transaction details sheet forwards to its parent fragment; each carries the tapped
 * Transaction except onInvoiceClick.
 */
package com.talvabex.app.travipay.transactions;

import com.talvabex.core.model.Transaction;

public interface TransactionDetailsCallbacks {

  void onShowOnMapClick(Transaction transaction);

  void onParkHereAgainClick(Transaction transaction);

  void onGarageInfoClick(Transaction transaction);

  void onInvoiceClick();

  void markAsBusiness(Transaction transaction);

  void markAsPrivate(Transaction transaction);

  /**
   * No-op implementation used as the sheet's callbacks before attach and after detach, so calls on
   * it need no null check.
   */
  TransactionDetailsCallbacks STUB = new TransactionDetailsCallbacks() {
    @Override
    public void onShowOnMapClick(Transaction transaction) {

    }

    @Override
    public void onParkHereAgainClick(Transaction transaction) {

    }

    @Override
    public void onGarageInfoClick(Transaction transaction) {

    }

    @Override
    public void onInvoiceClick() {

    }

    @Override
    public void markAsBusiness(Transaction transaction) {

    }

    @Override
    public void markAsPrivate(Transaction transaction) {

    }
  };
}
