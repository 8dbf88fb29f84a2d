/*
 * Bottom sheet that shows actions for one Transaction passed in its arguments. It must be hosted
 * by a parent fragment that implements TransactionDetailsCallbacks. onAttach takes that parent as
 * the callback target and shares its TransactionsViewModel. onViewCreated reads the transaction,
 * sets which buttons are visible, and wires each button to forward the transaction to the parent
 * and dismiss the sheet. The callbacks revert to the no-op STUB on detach, and the binding is
 * dropped when the view is destroyed.
 */
package com.talvabex.app.travipay.transactions;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talvabex.app.shared.ViewModelDaggerFactory;
import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.TransactionsBottomSheetBinding;
import com.talvabex.appcore.utils.TextUtils;
import com.talvabex.core.model.Transaction;

import java.util.Objects;

public class TransactionDetailsBottomSheet extends BottomSheetDialogFragment {

  private static final String ARGS_TRANSACTION = "ARGS_TRANSACTION";

  private TransactionsBottomSheetBinding binding;
  /**
   * Starts as the no-op STUB so a click before onAttach or after onDetach does nothing instead of
   * failing on null.
   */
  private TransactionDetailsCallbacks callbacks = TransactionDetailsCallbacks.STUB;
  private @Nullable Transaction transaction;
  private TransactionsViewModel viewModel;

  /**
   * Use this factory: the transaction travels in the arguments bundle, which onViewCreated
   * requires.
   */
  public static TransactionDetailsBottomSheet newInstance(final Transaction transaction) {
    final Bundle args = new Bundle();
    final TransactionDetailsBottomSheet transactionDetailsBottomSheet =
        new TransactionDetailsBottomSheet();
    args.putParcelable(ARGS_TRANSACTION, transaction);
    transactionDetailsBottomSheet.setArguments(args);
    return transactionDetailsBottomSheet;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NORMAL, R.style.DialogThemeOverlay_BottomSheetDialog);
    //noinspection ConstantConditions
    TransactionsComponentProvider.getInstance()
        .component()
        .inject(this);
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    final Fragment parent = getParentFragment();
    // Attaching to a parent that does not implement the callbacks fails at once with
    // IllegalArgumentException.
    if (!(parent instanceof TransactionDetailsCallbacks)) {
      throw new IllegalArgumentException(
          String.format(
              "%s does not implement the Callbacks interface.", parent.getClass().getName()));
    }
    callbacks = (TransactionDetailsCallbacks) parent;
    // The view model is obtained with the parent as its owner, so the sheet reads the parent's
    // instance rather than one of its own.
    viewModel =
        ViewModelProviders.of(parent, ViewModelDaggerFactory.newInstance())
            .get(TransactionsViewModel.class);
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = TransactionsBottomSheetBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    // Fails with a message if the sheet was created without newInstance, since its arguments are
    // then null.
    Objects.requireNonNull(getArguments(), "No data provided to arguments. Did you initialize the fragment with `newInstance` factory method?");
    transaction = getArguments().getParcelable(ARGS_TRANSACTION);
    if (binding != null) {
      // checkOwnershipAvailability decides whether the business and private buttons are set up at
      // all.
      initUI(transaction, viewModel.checkOwnershipAvailability());
      binding.btnMarkAsBusiness.setOnClickListener(v -> onMarkAsBusinessClick());
      binding.btnMarkAsPrivate.setOnClickListener(v -> onMarkAsPrivateClick());
      binding.btnTransactionsParkHereAgain.setOnClickListener(v -> onParkHereAgainClick());
      binding.btnTransactionsShowOnMap.setOnClickListener(v -> onShowOnMapClick());
      binding.btnTransactionsGarageInfo.setOnClickListener(v -> onGarageInfoClick());
      binding.btnTransactionsCancel.setOnClickListener(v -> onCancelClick());
      binding.btnInvoices.setOnClickListener(v -> onInvoicesClick());
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cleared so the destroyed view hierarchy is not held; initUI and showFleetUserActions check
    // for null.
    binding = null;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    callbacks = TransactionDetailsCallbacks.STUB;
  }

  /**
   * Each action handler calls the callbacks first and then dismisses; dismissAllowingStateLoss
   * also works after the host's state has been saved.
   */
  void onMarkAsBusinessClick() {
    callbacks.markAsBusiness(transaction);
    dismissAllowingStateLoss();
  }

  void onMarkAsPrivateClick() {
    callbacks.markAsPrivate(transaction);
    dismissAllowingStateLoss();
  }

  void onParkHereAgainClick() {
    callbacks.onParkHereAgainClick(transaction);
    dismissAllowingStateLoss();
  }

  void onShowOnMapClick() {
    callbacks.onShowOnMapClick(transaction);
    dismissAllowingStateLoss();
  }

  void onGarageInfoClick() {
    callbacks.onGarageInfoClick(transaction);
    dismissAllowingStateLoss();
  }

  void onInvoicesClick() {
    callbacks.onInvoiceClick();
    dismissAllowingStateLoss();
  }

  /**
   * Dismisses without notifying the parent.
   */
  void onCancelClick() {
    dismissAllowingStateLoss();
  }

  /**
   * Visibility rules: the title shows only with a non-empty POI label, the map button only with
   * coordinates, park-again only for on-street parking, garage info only for garages, and invoices
   * only for freemium users.
   */
  private void initUI(final Transaction transaction, boolean isClosedSystem) {
    if (binding != null) {
      binding.transactionsBottomSheetTitle.setVisibility(TextUtils.isEmpty(transaction.getPoiNameLabel()) ? View.GONE : View.VISIBLE);
      binding.transactionsBottomSheetTitle.setText(transaction.getPoiNameLabel());
      binding.btnTransactionsShowOnMap.setVisibility(transaction.hasLatLngData() ? View.VISIBLE : View.GONE);
      binding.btnTransactionsParkHereAgain.setVisibility(transaction.isOnStreet() ? View.VISIBLE : View.GONE);
      binding.btnTransactionsGarageInfo.setVisibility(transaction.isGarage() ? View.VISIBLE : View.GONE);
      binding.btnInvoices.setVisibility(viewModel.isUserFreemium() ? View.VISIBLE : View.GONE);

      // Outside a closed system the ownership buttons keep the visibility set by the layout.
      if (isClosedSystem) {
        showFleetUserActions(transaction.ownershipType());
      }
    }
  }

  /**
   * Null ownership shows both buttons, BUSINESS shows only Mark as private, and PRIVATE shows only
   * Mark as business; any other value leaves both unchanged.
   */
  private void showFleetUserActions(@Nullable String ownershipType) {
    if (binding != null) {
      if (ownershipType == null) {
        binding.btnMarkAsBusiness.setVisibility(View.VISIBLE);
        binding.btnMarkAsPrivate.setVisibility(View.VISIBLE);
      } else {
        if ("BUSINESS".equals(ownershipType)) {
          binding.btnMarkAsBusiness.setVisibility(View.GONE);
          binding.btnMarkAsPrivate.setVisibility(View.VISIBLE);
        } else if ("PRIVATE".equals(ownershipType)) {
          binding.btnMarkAsBusiness.setVisibility(View.VISIBLE);
          binding.btnMarkAsPrivate.setVisibility(View.GONE);
        }
      }
    }
  }
}
