/*
 * Shows the user's messages in a list, fetched through service.userMessages() and unwrapped by
 * RxTransformWsResponseWrapper. The activity is itself the Observer, so onNext, onError and
 * onCompleted drive the list, the empty text and the refresh spinner. Both onStart and
 * pull-to-refresh go through makeRequest, which subscribes to one cached Observable held in a
 * static field. Because that field outlives the instance, an activity recreated while a request is
 * running subscribes to the same request and gets its result replayed instead of starting another.
 * The static state is dropped only when the request ends or the activity is finishing.
 */
package com.talvabex.travipay.inbox;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.entity.UserMessage;
import com.talvabex.shared.utils.ThemeHelper;
import com.talvabex.shared.ws.RxTransformWsResponseWrapper;
import com.talvabex.shared.ws.TraviPayService;
import com.talvabex.travipay.R;
import com.talvabex.travipay.di.AppComponent;

import dagger.utils.Injector;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

import timber.log.Timber;

public class InboxActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener,
		AbsListView.OnScrollListener,
        Observer<List<UserMessage>>
{

    @Inject TraviPayService service;

    @BindView(R.id.toolbar) Toolbar toolbar;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeRefreshLayout;

	@BindView(R.id.recyclerView) RecyclerView recyclerView;
	
	@BindView(R.id.empty) TextView emptyText;

	// data
	static List<UserMessage> cachedData;

    /**
     * Request in flight, shared by every instance of this activity; null when none is running, so
     * the next makeRequest builds a new one.
     */
    static Observable cachedObservable;

	/**
	 * Starts as an empty subscription so onStart and makeRequest can call isUnsubscribed and
	 * unsubscribe before any request exists.
	 */
	Subscription subscription = Subscriptions.empty();

	@SuppressWarnings({ "unchecked" })
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

        // The component is built from the application's AppComponent and must inject before any
        // use of service, which makeRequest needs.
        InboxComponent component = DaggerInboxComponent.builder()
                .appComponent((AppComponent) Injector.Extractor.from(getApplicationContext()).component())
                .build();
        component.inject(this);

		setContentView(R.layout.inbox);
		ButterKnife.bind(this);

		// setup toolbar actionbar
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle(R.string.inbox_title);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// configure the swipe to refresh layout
		TypedValue typed_value = new TypedValue();
		// Resolves the action bar height so the refresh spinner comes to rest that far down, below
		// the toolbar, rather than behind it.
		getTheme().resolveAttribute(R.attr.actionBarSize, typed_value, true);
		swipeRefreshLayout.setProgressViewOffset(false, 0, getResources().getDimensionPixelSize(typed_value.resourceId));
		swipeRefreshLayout.setEnabled(true);
		swipeRefreshLayout.setOnRefreshListener(this);
		swipeRefreshLayout.setColorSchemeColors(ThemeHelper.obtainColor(this, R.attr.colorAccent));

		// configure the recyclerView for holding list items
		LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		registerForContextMenu(recyclerView);

		emptyText.setVisibility(View.GONE);
	}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean ok = false;
        switch (item.getItemId())
        {
        	// back arrow in top nav has been tapped
            case android.R.id.home:
                finish();
                ok = true;
                break;
            default:
                ok = super.onOptionsItemSelected(item);
        }
        
        return ok;
    }

	// ==============================================================================
	// Refresh logic
	// ==============================================================================

	@Override
	public void onRefresh()
	{
		makeRequest();
	}
	
	@Override
	protected void onStart()
	{
        super.onStart();

		// A request starts only when no data is held and the current subscription is still live;
		// the first start passes because the initial empty subscription is not yet unsubscribed.
		if (cachedData == null && !subscription.isUnsubscribed())
		{
			Timber.d("Starting observable subscription...");
            makeRequest();

		}
	}

	@Override
	protected void onDestroy()
	{	
		// Detaches this instance so a running request no longer calls back into a destroyed
		// activity.
		subscription.unsubscribe();

		// On a configuration change the cached request is kept for the next instance; only a real
		// finish discards the shared static state.
		if (isFinishing())
		{
			cachedData = null;
			cachedObservable = null;
		}
		
		super.onDestroy();
	}


    /**
     * If a request is already running, a refresh joins it instead of issuing a second call to the
     * service.
     */
    private void makeRequest() {
        if (cachedObservable == null) {
            cachedObservable = createTransactionObservable();
        }

        swipeRefreshLayout.setRefreshing(true);
        // The old subscription is dropped first so that only one subscription feeds this observer
        // at a time.
        subscription.unsubscribe();
        subscription = cachedObservable.subscribe(this);
        // Hidden before the result arrives; onNext shows it again only if the new list is empty.
        emptyText.setVisibility(View.GONE);
    }

    public Observable<List<UserMessage>> createTransactionObservable()
    {
        Observable<List<UserMessage>> obs = service.userMessages().compose(new RxTransformWsResponseWrapper<List<UserMessage>>());

        // subscribeOn moves the service call to the io scheduler, and observeOn delivers the
        // callbacks on the UI thread where views are touched. cache() makes later subscribers
        // share the single call and receive its replayed result.
        return obs.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .cache();
    }

    @Override
    public void onCompleted() {
        swipeRefreshLayout.setRefreshing(false);
        // Cleared so that the next refresh reaches the service instead of replaying the cached
        // list.
        cachedObservable = null;
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(this, getString(R.string.error_generic_loading_data_toast), Toast.LENGTH_SHORT).show();
        swipeRefreshLayout.setRefreshing(false);
        // Cleared as well, because the cached Observable would otherwise replay the same error to
        // every later subscriber.
        cachedObservable = null;
    }

    @Override
    public void onNext(List<UserMessage> messages) {
        // A zero-size list shows the empty text but still installs an adapter, which clears any
        // rows from an earlier load.
        if (messages.size() == 0)
            emptyText.setVisibility(View.VISIBLE);

        InboxAdapter adapter = new InboxAdapter(this, messages);
        recyclerView.setAdapter(adapter);
    }

    // =====================================
    // Scroll cruft
    // =====================================

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
	}

	@Override
	@Nullable public String getAnalyticsScreenName() { return "Inbox"; }
}
