/*
 * Shows the user's payment options in a list and lets them refresh it, add a new option, or make
 * one the default or delete it from a bottom sheet. The intent may carry a loaded list, an error
 * message and a flag; these go to PaymentMethodListViewModel, which either builds rows from the
 * list or loads the options itself. Rows arrive through paymentMethodItems() and fill the adapter.
 * Tapping a method row opens the bottom sheet, whose callbacks come back to onMakeDefault and
 * onDelete. Returning from the add screen reloads the list, while an empty list, or one where
 * isOnlyMNO is set, sends the user to the add screen and closes this one.
 */
package com.talvabex.profile.payments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.di.CoreInjectHelper;
import com.talvabex.appcore.extentions.LiveDataExtensions;
import com.talvabex.appcore.utils.ThemeUtils;
import com.talvabex.appcore.widgets.SimpleErrorDialog;
import com.talvabex.core.model.PaymentOption;
import com.talvabex.core.utils.Preconditions;
import com.talvabex.profile.R;
import com.talvabex.profile.di.DaggerPaymentMethodListComponent;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

public class PaymentMethodListActivity extends BaseActivity implements PaymentMethodBottomSheetDialog.Callbacks {

  /**
   * Request code that routes the add screen's result to afterAdd through addOnActivityResult; both
   * launches of the add screen use it.
   */
  private static final int RC_ADD_PAYMENT = 85;

  public static final String EXTRA_PAYMENT_METHODS = "extra_payment_methods";

  /**
   * Package-visible so the members injector can assign it; it must be set before onCreate builds
   * the view model from it.
   */
  @Inject ViewModelProvider.Factory viewModelFactory;

  private final PaymentMethodListAdapter adapter = new PaymentMethodListAdapter();
  private PaymentMethodListViewModel viewModel;

  private SwipeRefreshLayout swipeRefreshLayout;
  private RecyclerView recyclerView;
  private FloatingActionButton fab;

  /**
   * Created lazily by showProgress and reused by later operations; onDestroy dismisses it so no
   * dialog window outlives the activity.
   */
  private ProgressDialog progressDialog;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection runs first because viewModelFactory is read when the view model is obtained below.
    DaggerPaymentMethodListComponent.builder()
        .appCoreComponent(CoreInjectHelper.provideCoreComponent(this))
        .build()
        .inject(this);
    setContentView(R.layout.activity_payment_method_list);

    // The list extra may be absent, giving null; setCachedData then starts a load from the
    // provider instead.
    ArrayList<PaymentOption> paymentMethods = getIntent().getParcelableArrayListExtra(EXTRA_PAYMENT_METHODS);
    String paymentError = getIntent().getStringExtra("extra_payments_error_message");
    Boolean isExtraMNO = getIntent().getBooleanExtra("extra_payment_mno", false);
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(PaymentMethodListViewModel.class);
    // The view model posts into LiveData, which keeps its latest value, so rows built here still
    // reach observePaymentMethods once it subscribes. On recreation the same view model instance
    // is returned and this runs again.
    viewModel.setCachedData(paymentMethods, paymentError);
    viewModel.isExtraMNO = isExtraMNO;

    findViewById(R.id.fabAdd).setOnClickListener(view -> onFabAddClick());

    swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
    recyclerView = findViewById(R.id.recyclerView);
    fab = findViewById(R.id.fabAdd);

    // Views are looked up above before these helpers configure them, and the observers are
    // attached last, after the views they drive are set up.
    toolbar();
    listAndAdapter();
    fabScrollControl();
    swipeRefreshLayout();
    observeLoading();
    observePaymentMethods();

    // Listeners
    addOnActivityResult(RC_ADD_PAYMENT, this::afterAdd);
  }

  /**
   * Dismisses the dialog before the activity goes away, since a dialog still showing when its
   * activity is destroyed leaks its window.
   */
  @Override protected void onDestroy() {
    dismissProgress();
    super.onDestroy();
  }

  //////////////////////////////////////////////////////////////////////////////////////////////////
  // EVENTS
  //////////////////////////////////////////////////////////////////////////////////////////////////

  public void onFabAddClick() {
    // Reads the current list once rather than staying subscribed. The options held by PaymentMethod
    // rows are passed on to the add screen; any other item type is dropped.
    LiveDataExtensions.observeOnce(this, viewModel.paymentMethodItems(), it -> {
      final List<PaymentOption> currentList = Observable.fromIterable(it)
              .ofType(PaymentMethod.class)
              .map(PaymentMethod::option)
              .toList()
              .blockingGet();
      startActivityForResult(NewPaymentMethodActivity.buildIntent(
              PaymentMethodListActivity.this,
              currentList,
              viewModel.getErrorMessage()),
              RC_ADD_PAYMENT);
      return Unit.INSTANCE;
    });
  }

  @Override public void onMakeDefault(PaymentOption method) {
    // The call's LiveData reports LOADING, then ERROR or SUCCESS, and the progress dialog follows
    // it. On success the view model reloads the list itself, so nothing else is needed here.
    // Errors open a dialog built with cancelable(false).
    LiveDataExtensions.observeCall(this, viewModel.setAsDefault(method), call -> {
      switch (call.getStatus()) {
        case LOADING:
          showProgress();
          break;
        case ERROR:
          dismissProgress();
          new SimpleErrorDialog.Builder(call.error())
              .cancelable(false)
              .show(this);
          break;
        case SUCCESS:
        default:
          dismissProgress();
          break;
      }
      return Unit.INSTANCE;
    });
  }

  @Override public void onDelete(PaymentOption method) {
    // Same status handling as onMakeDefault, applied to the delete call.
    LiveDataExtensions.observeCall(this, viewModel.deletePayment(method), call -> {
      switch (call.getStatus()) {
        case LOADING:
          showProgress();
          break;
        case ERROR:
          dismissProgress();
          new SimpleErrorDialog.Builder(call.error())
              .cancelable(false)
              .show(this);
          break;
        case SUCCESS:
        default:
          dismissProgress();
          break;
      }
      return Unit.INSTANCE;
    });
  }

  //////////////////////////////////////////////////////////////////////////////////////////////////
  // UI
  //////////////////////////////////////////////////////////////////////////////////////////////////

  private void toolbar() {
    Toolbar toolbar = findViewById(R.id.toolbar);
    toolbar.setNavigationOnClickListener(view -> finish());
  }

  private void listAndAdapter() {
    recyclerView.hasFixedSize();
    recyclerView.setAdapter(adapter);
    // Header rows also post taps here and are ignored. Only a PaymentMethod row opens the bottom
    // sheet for its option, with this activity as the callbacks target.
    adapter.onItemClick().observe(PaymentMethodListActivity.this, it -> {
      Preconditions.checkNotNull(it);

      if (it instanceof PaymentMethod) {
        PaymentMethodBottomSheetDialog dialog = PaymentMethodBottomSheetDialog.newInstance(((PaymentMethod) it).option());
        dialog.setOnItemActionCallbacks(PaymentMethodListActivity.this);
        dialog.show(getSupportFragmentManager());
      }

    });
  }

  private void swipeRefreshLayout() {
    swipeRefreshLayout.setColorSchemeResources(
        ThemeUtils.getAttributeResourceId(this, R.attr.colorPrimary),
        ThemeUtils.getAttributeResourceId(this, R.attr.colorPrimaryDark),
        ThemeUtils.getAttributeResourceId(this, R.attr.colorPrimaryLight)
    );
    // A pull reloads the options. The spinner is turned off by observeLoading when loading ends,
    // not here.
    swipeRefreshLayout.setOnRefreshListener(() -> viewModel.loadPaymentOptions());
  }

  private void fabScrollControl() {
    // Bound to the main looper so the delayed show runs on the UI thread.
    Handler handler = new Handler(Looper.getMainLooper());
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // The FAB hides while the list moves and reappears 350 ms after scrolling stops. Any
        // non-idle state clears pending shows, so a show queued during a brief pause does not pop
        // the button up mid-scroll.
        if(newState == RecyclerView.SCROLL_STATE_IDLE) {
          handler.postDelayed(() -> PaymentMethodListActivity.this.fab.show(), 350);
        } else {
          handler.removeCallbacksAndMessages(null);
          PaymentMethodListActivity.this.fab.hide();
        }
      }
    });
  }

  private void observeLoading() {
    viewModel.isLoading().observe(PaymentMethodListActivity.this, swipeRefreshLayout::setRefreshing);
  }

  private void observePaymentMethods() {
    viewModel.paymentMethodItems().observe(PaymentMethodListActivity.this, it -> {
      Preconditions.checkNotNull(it);
      // buildList always adds a header for a non-empty source, so an empty list means the source
      // had no options at all. In that case, or when isOnlyMNO is set, the add screen opens with
      // no existing options and this screen finishes.
      if (it.isEmpty() || viewModel.isOnlyMNO) {
        // Create Payment UI
        addPaymentEmptyPreloadedList();
        finish();
      } else {
        adapter.setAll(it);
      }
    });
  }

  private void afterAdd(int resultCode, Intent result) {
    // Reloads whatever resultCode is, so leaving the add screen without adding also refreshes the
    // list.
    viewModel.loadPaymentOptions();
  }

  private void showProgress() {
    // The dialog is built once, non-cancelable even by touching outside, and is reused for every
    // later operation.
    dismissProgress();
    if (progressDialog == null) {
      progressDialog = new ProgressDialog(this);
      progressDialog.setMessage(getString(R.string.map_loading_message));
      progressDialog.setCancelable(false);
      progressDialog.setCanceledOnTouchOutside(false);
    }
    progressDialog.show();
  }

  private void dismissProgress() {
    if (progressDialog != null && progressDialog.isShowing())
      progressDialog.dismiss();
  }

  private void addPaymentEmptyPreloadedList() {
    startActivityForResult(NewPaymentMethodActivity.buildIntent(
            PaymentMethodListActivity.this,
            Collections.<PaymentOption>emptyList(),
            viewModel.getErrorMessage()),
            RC_ADD_PAYMENT);
  }

}
