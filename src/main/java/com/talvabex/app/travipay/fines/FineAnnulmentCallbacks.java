/*
 * Lists the events the fine fragments report to their host activity.
 */
package com.talvabex.app.travipay.fines;

import com.talvabex.core.model.Fine;

public interface FineAnnulmentCallbacks {
  /**
   * No-op implementation that fragments hold before attach, so events fired without a host are
   * ignored rather than hitting null.
   */
  FineAnnulmentCallbacks STUB = new FineAnnulmentCallbacks() {
    @Override public void onBackButtonClick() {

    }

    @Override public void onCheckFineClick(String fineId) {

    }

    @Override public void onFinePaymentConfirm(Fine fine) {

    }

    @Override public void onSCACancel(Fine fine) {

    }

    @Override public void onSCASuccess(Fine fine) {

    }

    @Override public void onSCAError(Throwable throwable) {

    }
  };
  void onBackButtonClick();

  void onCheckFineClick(String fineId);

  void onFinePaymentConfirm(Fine fine);

  void onSCACancel(Fine fine);

  void onSCASuccess(Fine fine);

  void onSCAError(Throwable throwable);

}
