/*
 * A progress dialog that runs one request through RxProgressFragment. createObservable builds a
 * Retrofit client on the injected OkHttpClient and calls GET message, and Gson parses the reply
 * into Response. A result shows its message in a Snackbar, while completion or an error dismisses
 * the dialog. onCreate injects client and service through DebugProgressDialog.Component.
 */
package com.talvabex.travipay.mock;

import android.os.Bundle;
import android.support.design.widget.Snackbar;

import com.google.gson.Gson;
import com.talvabex.shared.di.ActivityScope;
import com.talvabex.shared.ws.TraviPayService;
import com.talvabex.travipay.MyApplication;
import com.talvabex.travipay.di.AppComponent;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

import rx.Observable;
import rx.functions.Action1;
import rx.utils.RxProgressFragment;

import timber.log.Timber;

public class DebugProgressDialog extends RxProgressFragment<DebugProgressDialog.Response> {

	@Inject
	OkHttpClient client;

	@Inject
	TraviPayService service;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DaggerDebugProgressDialog_Component
				.builder()
				.appComponent(MyApplication.getInstance().component())
				.build()
				.inject(this);
	}

	@Override
	protected Observable<Response> createObservable() {
		// client must already be injected, since Retrofit uses it for the HTTP calls.
		// RxJavaCallAdapterFactory is what lets hello() return an Observable.
		Retrofit retrofit = new Retrofit.Builder()
				.addConverterFactory(GsonConverterFactory.create(new Gson()))
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
				.baseUrl("http://mock-api.example/")
				.client(client)
				.build();

		DataService dataService = retrofit.create(DataService.class);

		return dataService.hello().doOnNext(new Action1<Response>() {
			@Override
			public void call(Response response) {
				Timber.d("Do on next...");
			}
		});
	}

	@Override
	public void onNext(Response response) {
		// Anchors the Snackbar to the activity's content view, so getActivity() must be non-null
		// when a result arrives.
		Snackbar.make(getActivity().findViewById(android.R.id.content), response.message, Snackbar.LENGTH_SHORT).show();
	}

	@Override
	public void onError(Throwable e) {
		// The parent handles the error first, and then the dialog closes even if the activity's
		// state was already saved.
		super.onError(e);
		dismissAllowingStateLoss();
	}

	@Override
	protected boolean cacheObservable() {
		return true;
	}

	@Override
	public void onCompleted() {
		dismissAllowingStateLoss();
	}

	public interface DataService {
		@GET("message")
		Observable<Response> hello();
	}


	@ActivityScope
	@dagger.Component(dependencies = AppComponent.class)
	public interface Component {
		void inject(DebugProgressDialog debugProgressDialog);
	}

	public static class Response {
		public String message;

		@Override
		public String toString() {
			// Appending "" yields the text "null" when message is unset, so toString never returns
			// null.
			return message + "";
		}
	}

}
