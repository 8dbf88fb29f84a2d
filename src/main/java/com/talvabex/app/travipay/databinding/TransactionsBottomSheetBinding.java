/*
 * Wraps the transactions bottom sheet layout: a LinearLayout root with a title TextView and seven
 * actions, six of them TintableButtons and one a LinearLayout. inflate builds the view tree,
 * optionally attaches it to the parent, and passes it to bind. bind resolves every child in a
 * fixed order and constructs the binding only once all eight are found, so every public field is
 * non-null after construction.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;
import com.talvabex.appcore.widgets.TintableButton;

public final class TransactionsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TintableButton btnInvoices;

  @NonNull
  public final TintableButton btnMarkAsBusiness;

  @NonNull
  public final TintableButton btnMarkAsPrivate;

  @NonNull
  public final TintableButton btnTransactionsCancel;

  @NonNull
  public final TintableButton btnTransactionsGarageInfo;

  /**
   * Declared as a LinearLayout, not a TintableButton like the other btn fields, so code using it
   * can rely only on View and LinearLayout methods.
   */
  @NonNull
  public final LinearLayout btnTransactionsParkHereAgain;

  @NonNull
  public final TintableButton btnTransactionsShowOnMap;

  @NonNull
  public final TextView transactionsBottomSheetTitle;

  private TransactionsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TintableButton btnInvoices, @NonNull TintableButton btnMarkAsBusiness,
      @NonNull TintableButton btnMarkAsPrivate, @NonNull TintableButton btnTransactionsCancel,
      @NonNull TintableButton btnTransactionsGarageInfo,
      @NonNull LinearLayout btnTransactionsParkHereAgain,
      @NonNull TintableButton btnTransactionsShowOnMap, @NonNull TextView transactionsBottomSheetTitle) {
    this.rootView = rootView;
    this.btnInvoices = btnInvoices;
    this.btnMarkAsBusiness = btnMarkAsBusiness;
    this.btnMarkAsPrivate = btnMarkAsPrivate;
    this.btnTransactionsCancel = btnTransactionsCancel;
    this.btnTransactionsGarageInfo = btnTransactionsGarageInfo;
    this.btnTransactionsParkHereAgain = btnTransactionsParkHereAgain;
    this.btnTransactionsShowOnMap = btnTransactionsShowOnMap;
    this.transactionsBottomSheetTitle = transactionsBottomSheetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the sheet's root; with attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.transactions_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionsBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id is reassigned before each one, so on a break id holds the
    // first view not found and later views are never searched.
    missingId: {
      id = R.id.btnInvoices;
      // If a view with this ID exists but has another type, the cast throws ClassCastException
      // instead of the missing-view error below.
      TintableButton btnInvoices = (TintableButton) rootView.findViewById(id);
      if (btnInvoices == null) {
        break missingId;
      }

      id = R.id.btnMarkAsBusiness;
      TintableButton btnMarkAsBusiness = (TintableButton) rootView.findViewById(id);
      if (btnMarkAsBusiness == null) {
        break missingId;
      }

      id = R.id.btnMarkAsPrivate;
      TintableButton btnMarkAsPrivate = (TintableButton) rootView.findViewById(id);
      if (btnMarkAsPrivate == null) {
        break missingId;
      }

      id = R.id.btnTransactionsCancel;
      TintableButton btnTransactionsCancel = (TintableButton) rootView.findViewById(id);
      if (btnTransactionsCancel == null) {
        break missingId;
      }

      id = R.id.btnTransactionsGarageInfo;
      TintableButton btnTransactionsGarageInfo = (TintableButton) rootView.findViewById(id);
      if (btnTransactionsGarageInfo == null) {
        break missingId;
      }

      id = R.id.btnTransactionsParkHereAgain;
      LinearLayout btnTransactionsParkHereAgain = (LinearLayout) rootView.findViewById(id);
      if (btnTransactionsParkHereAgain == null) {
        break missingId;
      }

      id = R.id.btnTransactionsShowOnMap;
      TintableButton btnTransactionsShowOnMap = (TintableButton) rootView.findViewById(id);
      if (btnTransactionsShowOnMap == null) {
        break missingId;
      }

      id = R.id.transactionsBottomSheetTitle;
      TextView transactionsBottomSheetTitle = (TextView) rootView.findViewById(id);
      if (transactionsBottomSheetTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root itself must be a LinearLayout for
      // this cast.
      return new TransactionsBottomSheetBinding((LinearLayout) rootView, btnInvoices,
          btnMarkAsBusiness, btnMarkAsPrivate, btnTransactionsCancel, btnTransactionsGarageInfo,
          btnTransactionsParkHereAgain, btnTransactionsShowOnMap, transactionsBottomSheetTitle);
    }
    // getResourceName turns the numeric ID into its resource name; for example, a missing title
    // yields a message naming transactionsBottomSheetTitle, which points at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
