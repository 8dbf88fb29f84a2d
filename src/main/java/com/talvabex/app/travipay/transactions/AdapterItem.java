/*
 * Row models for the transactions list: a header that carries a title, or a row that wraps one
 * Transaction. Two header subclasses fix their titles, and HeaderViewHolder shows localized
 * strings in their place.
 */
package com.talvabex.app.travipay.transactions;

import com.talvabex.core.model.Transaction;

abstract class AdapterItem {

  static class Header extends AdapterItem {
    final String headerTitle;

    Header(final String headerTitle) {
      this.headerTitle = headerTitle;
    }
  }

  static class TransactionItem extends AdapterItem {
    final Transaction transaction;

    TransactionItem(final Transaction transaction) {
      this.transaction = transaction;
    }
  }

  static class ActiveParkingHeader extends Header {

    ActiveParkingHeader() {
      super("Active Parking");
    }
  }

  static class LastParkingHeader extends Header {

    LastParkingHeader() {
      super("Last Parking");
    }
  }
}
