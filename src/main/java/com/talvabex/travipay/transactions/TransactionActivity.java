/*
 * Shows the user's recent park, garage and start/stop transactions in a pull-to-refresh list and
 * lets them act on each one. makeRequest() subscribes the activity itself, as the Observer, to a
 * cached web-service Observable held in a static field, so an instance recreated after rotation
 * can reattach to a request already in flight. onNext builds a fresh adapter, while onCompleted
 * and onError clear the shared Observable so the next refresh starts a new call. Taps go through
 * onItemSelect: garage entries open a context menu (navigate or ticket status), other located
 * entries open the map, and stop events from the adapter open a stop dialog.
 */
package com.talvabex.travipay.transactions;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.entity.Transaction;
import com.talvabex.shared.utils.ThemeHelper;
import com.talvabex.shared.ws.RxTransformWsResponseWrapper;
import com.talvabex.shared.ws.TraviPayService;
import com.talvabex.shared.ws.garagepayment.GarageService;
import com.talvabex.shared.ws.garagepayment.GarageStatusResponse;
import com.talvabex.travipay.MyConsts;
import com.talvabex.travipay.R;
import com.talvabex.travipay.analytics.AnalyticsHelper;
import com.talvabex.travipay.di.AppComponent;
import com.talvabex.travipay.garage_payment.GarageStatusInfoProgressDialog;
import com.talvabex.travipay.garage_payment.GarageTicketInfoDialog;
import com.talvabex.travipay.map.MapActivity;
import com.talvabex.travipay.model.ActiveParking;
import com.talvabex.travipay.park_payment.di.StartStopMock;
import com.talvabex.travipay.park_payment.dialogs.StopInfoProgressDialog;

import dagger.utils.Injector;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

import timber.log.Timber;

public class TransactionActivity extends BaseActivity
  implements GarageStatusInfoProgressDialog.GarageStatusCallback, SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener,
	Observer<List<Transaction>> {

	@Inject TraviPayService mTraviPayService;
	@Inject GarageService mGarageService;

  @BindView(R.id.toolbar) Toolbar toolbar;
	@BindView(R.id.recyclerView) RecyclerView recyclerView;
  @BindView(R.id.empty) TextView emptyText;
	@BindView(R.id.swipe_container) SwipeRefreshLayout mSwipeRefreshLayout;

	/**
	 * Page size: createTransactionObservable asks for offset 0 and this many items.
	 */
	private final int TRAN_LOAD_COUNT = 20;

  /**
   * Subscriptions.empty() starts with isUnsubscribed() false, so a newly created activity passes
   * onStart's check; once this instance's request has finished and its subscriber has
   * unsubscribed, onStart makes no new request.
   */
  Subscription mSubscription = Subscriptions.empty();

	/**
	 * Both are static so they outlive a configuration change; onDestroy clears them only when the
	 * activity is really finishing.
	 */
	static List<Transaction> mTransactions;
  static Observable mObservable;
	//hold reference to transaction selected in order to access it from context menu
	private Transaction mSelectedTransaction;

  //Dagger Components
  TransactionComponent mTransactionComponent;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);

    //initializes Dagger TransactionComponent
    if (mTransactionComponent == null) {
      // inject must run before makeRequest, which calls mTraviPayService through
      // createTransactionObservable.
      mTransactionComponent = DaggerTransactionComponent.builder()
        .appComponent((AppComponent) Injector.Extractor.from(getApplicationContext()).component())
        .build();
    }
    mTransactionComponent.inject(this);

	  setContentView(R.layout.transactions);
	  ButterKnife.bind(this);

	  setSupportActionBar(toolbar);

	  getSupportActionBar().setTitle(R.string.transactions_title);
	  getSupportActionBar().setDisplayHomeAsUpEnabled(true);

	  // Resolves the action bar height so the refresh spinner comes to rest below the toolbar
	  // instead of under it.
	  TypedValue typed_value = new TypedValue();
	  getTheme().resolveAttribute(R.attr.actionBarSize, typed_value, true);

	  mSwipeRefreshLayout.setProgressViewOffset(false, 0,
	    getResources().getDimensionPixelSize(typed_value.resourceId));
	  mSwipeRefreshLayout.setEnabled(true);
	  mSwipeRefreshLayout.setOnRefreshListener(this);
	  mSwipeRefreshLayout.setColorSchemeColors(ThemeHelper.obtainColor(this, R.attr.colorAccent));

	  LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
	  linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

	  recyclerView.setLayoutManager(linearLayoutManager);

	  registerForContextMenu(recyclerView);

    emptyText.setVisibility(View.GONE);
  }

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
			break;

			default:
				handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}

	@Override public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
      // A menu is built only after onItemSelect has stored a transaction; a long press before any
      // selection shows no items.
      if (v.getId() == recyclerView.getId() && mSelectedTransaction != null) {
			menu.setHeaderTitle(mSelectedTransaction.poiLocationName + ", " + mSelectedTransaction.cityName);
			menu.add(Menu.NONE, 1, Menu.NONE, R.string.transaction_navigate_to);
			menu.add(Menu.NONE, 2, Menu.NONE, R.string.transaction_ticket_info);
		}
	}

	@Override public boolean onContextItemSelected(MenuItem item) {
		boolean done = true;
		// Ids 1 and 2 match the items added in onCreateContextMenu.
		if (item.getItemId() == 1) {
			if (mSelectedTransaction != null) {//just in case
				openMapWithTransaction(mSelectedTransaction);
			}
		} else if (item.getItemId() == 2) {
			GarageStatusInfoProgressDialog dlg = GarageStatusInfoProgressDialog
			  .newInstance(mSelectedTransaction.transactionID);
			dlg.show(getSupportFragmentManager(), GarageStatusInfoProgressDialog.class.getSimpleName());
		} else {
			done = super.onContextItemSelected(item);
		}

		return done;
	}

	@Override public void onRefresh() {
		makeRequest();
	}

	@Override public void onScrollStateChanged(AbsListView absListView, int i) {}

	@Override public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
	}

	@Override protected void onStart() {
		super.onStart();

		// Requests only while no transaction list is stored and the current subscription is still
		// live, which is the case for a fresh instance.
		if (mTransactions == null && !mSubscription.isUnsubscribed()) {
			Timber.d("Starting observable subscription...");
			makeRequest();
		}
	}

  @Override protected void onDestroy() {
    // isFinishing separates a real close from a configuration change, so on rotation the cached
    // Observable survives and the next instance resubscribes to it.
    if (isFinishing()){ // is full close
      mTransactions = null;
      mObservable = null;
    }
    // Detaches this instance as Observer so a destroyed activity never receives results.
    mSubscription.unsubscribe();
    super.onDestroy();
  }

  private void makeRequest(){
    // While a previous request has not ended, the shared Observable is reused; because it is
    // cached, resubscribing replays its result instead of calling the service again.
    if (mObservable == null){
      mObservable = createTransactionObservable();
    }
    mSwipeRefreshLayout.setRefreshing(true);
    // The activity is the Observer, so results arrive in onNext, onCompleted and onError on the
    // main thread.
    mSubscription = mObservable
      .subscribe(this);

	  emptyText.setVisibility(View.GONE);
  }

  public Observable<List<Transaction>> createTransactionObservable() {
    // Requests offset 0 and TRAN_LOAD_COUNT items of the three listed types, then passes the
    // response through RxTransformWsResponseWrapper to obtain a List<Transaction>.
    Observable<List<Transaction>> obs = mTraviPayService.transactions(0, TRAN_LOAD_COUNT, new int[]{Transaction.TYPE_PARK,
      Transaction.TYPE_GARAGE, Transaction.TYPE_PARK_START_STOP})
      .compose(new RxTransformWsResponseWrapper<List<Transaction>>());

    // With the mock flag on, a mocked transaction for the stored active parking location is
    // inserted at index 0 of each loaded list, which therefore has to accept add.
    if (MyConsts.MOCK_START_STOP) {
      obs = obs.doOnNext(new Action1<List<Transaction>>() {
        @Override public void call(List<Transaction> transactions) {
          ActiveParking ap = ActiveParking.load(TransactionActivity.this.getApplicationContext());
          Transaction t = StartStopMock.createTransactionMocked(ap.poiLocationID);
          if (t != null){
            //mocked transaction goes first
            transactions.add(0, t);
          }
        }
      });
    }
    // subscribeOn(io) keeps the network call off the main thread, observeOn(main) delivers to the
    // views, and cache() shares one call and replays its result to every subscriber.
    return obs.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).cache();
  }

	@Override public void onCompleted() {
		mSwipeRefreshLayout.setRefreshing(false);
    // Clearing the shared Observable makes the next refresh build a new request instead of
    // replaying this cached one.
    mObservable = null;
	}

	@Override public void onError(Throwable e) {
		Toast.makeText(this, getString(R.string.error_generic_loading_data_toast), Toast.LENGTH_SHORT).show();
		mSwipeRefreshLayout.setRefreshing(false);
    mObservable = null;
	}

	@Override public void onNext(List<Transaction> ts) {
		// An empty list shows the empty text (hidden again in makeRequest); the adapter is still
		// replaced so old rows disappear.
		if (ts.size() == 0) {//empty result
			emptyText.setVisibility(View.VISIBLE);
		}

		// A new adapter per result; its selection and stop events are wired to this activity
		// before it is attached.
		TransactionAdapter mTransactionAdapter = new TransactionAdapter(this, ts);

		mTransactionAdapter.getOnItemSelectedEvent().subscribe(new Action1<Transaction>() {
			@Override public void call(Transaction transaction) {
				onItemSelect(transaction);
			}
		});

		mTransactionAdapter
			.getOnTransactionStopEvent()
			.subscribe(new Action1<Transaction>() {
				@Override public void call(Transaction t) {
					onTransactionStop(t);
				}
			});

		recyclerView.setAdapter(mTransactionAdapter);
	}

	public void onItemSelect(Transaction t) {
		mSelectedTransaction = t;
		// Garage entries with a location go through the context menu; any other entry with a
		// positive location id opens the map directly; entries without one only log the analytics
		// event.
		if (t.poiLocationID > 0 && t.type == Transaction.TYPE_GARAGE) {
			//if is related to a garage then display context menu
			recyclerView.showContextMenu();
		} else if (t.poiLocationID > 0) {//otherwise should be a park
			openMapWithTransaction(t);
		}
		AnalyticsHelper.logEvent("Navigation", "transactionSelected");
	}

	public void onTransactionStop(Transaction t) {
		StopInfoProgressDialog dlg =
      StopInfoProgressDialog.newInstance(new StopInfoProgressDialog.Args(t.poiLocationID, t.transactionID));
		// commitAllowingStateLoss lets the dialog be added even if the event arrives after the
		// activity state was saved.
		getSupportFragmentManager().beginTransaction()
			.add(dlg, StopInfoProgressDialog.class.getSimpleName())
			.commitAllowingStateLoss();
	}

	public void openMapWithTransaction(Transaction t) {
		// A coordinate of exactly 0 on either axis counts as no location, so latitude 45.8 with
		// longitude 0 never opens the map.
		if (t.latitude != 0 && t.longitude != 0) {
			Intent mapActivity = new Intent(this, MapActivity.class);
			mapActivity.putExtra("EXTRA_ZOOM_LAT_LNG", new LatLng(t.latitude, t.longitude));
			// Reuses a MapActivity already in the back stack, closing activities above it, rather
			// than stacking a new map.
			mapActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(mapActivity);
		}
	}

	/**
	 * GarageStatusCallback method: turns a garage status response into a ticket info dialog.
	 */
	@Override public void onGarageStatusInfo(GarageStatusResponse info) {
		GarageTicketInfoDialog dlg = GarageTicketInfoDialog.newInstance(info);
		dlg.show(getSupportFragmentManager(), GarageTicketInfoDialog.class.getSimpleName());
	}

	@Nullable @Override public String getAnalyticsScreenName() {
		return "TransactionList";
	}
}
