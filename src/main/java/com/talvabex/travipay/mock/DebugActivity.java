/*
 * Shows a debug screen whose content is a DebugUtils panel of toggle options and buttons. The
 * buttons clear the stored parking, copy the user ID, open DebugProgressDialog, show or cancel the
 * parking notification, and relaunch the app. onCreate injects activationProvider and
 * parkNotificationManager before the panel is built, because the click handlers read those fields.
 * The toolbar's up button finishes the activity.
 */
package com.talvabex.travipay.mock;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.activation.service.ActivationProvider;
import com.talvabex.shared.di.ActivityScope;
import com.talvabex.shared.utils.DebugUtils;
import com.talvabex.travipay.MyApplication;
import com.talvabex.travipay.R;
import com.talvabex.travipay.di.AppComponent;
import com.talvabex.travipay.managers.ParkNotificationManager;
import com.talvabex.travipay.model.ActiveParking;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class DebugActivity extends BaseActivity {

	@Inject
	ActivationProvider activationProvider;

	@Inject
	ParkNotificationManager parkNotificationManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mock_activity);

		// Injection must finish before any button can be tapped, since the handlers below
		// dereference the injected fields.
		DaggerDebugActivity_Component
				.builder()
				.appComponent(MyApplication.getInstance().component())
				.build()
				.inject(this);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// getSupportActionBar returns the toolbar only because setSupportActionBar ran on the line
		// before.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		getSupportActionBar().setTitle(getString(R.string.debug_activity_title) + " - " + getPackageName());

		LinearLayout content = (LinearLayout) findViewById(R.id.content);

		View view = DebugUtils.builder(this)
				.option("DEBUG_MOCK_MODE", "Mock whole app")
				.separator()
				.option("USE_IO_SCHEDULER", "Use IO Scheduler (forced)")
				.option("DEBUG_ACTIVATION", "Activation mock")
				.button(new DebugUtils.DebugButton("Clear current parking") {
					@Override
					public void onClick(View v) {
						// The record is loaded, changed and then saved back, so the stored parking
						// ends with transactionID -1.
						ActiveParking activeParking = ActiveParking.load(getApplicationContext());
						activeParking.transactionID = -1;
						activeParking.save(getApplicationContext());
					}
				})
				.button(new DebugUtils.DebugButton("Copy UserID to clipboard") {
					@Override
					public void onClick(View v) {
						// Appending "" turns userID into a String whatever its type. The same text
						// serves as the clip's label and its content.
						String userId = activationProvider.getActivation().userID() + "";
						ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
						ClipData clip = ClipData.newPlainText(userId, userId);
						clipboard.setPrimaryClip(clip);
					}
				})
				.button(new DebugUtils.DebugButton("Debug progress dialog") {
					@Override
					public void onClick(View view) {
						// commitAllowingStateLoss lets the dialog be added even after the
						// activity's state was saved, though the addition is then not kept on
						// restore.
						getSupportFragmentManager().beginTransaction()
								.add(new DebugProgressDialog(), "dialog_debug")
								.commitAllowingStateLoss();
					}
				})
				.button(new DebugUtils.DebugButton("Show long running notification") {
					@Override
					public void onClick(View v) {
						long now = Calendar.getInstance().getTimeInMillis();
						// The window runs from four minutes before now to four minutes after. For
						// example, with now = 1,000,000 ms the start is 760,000 and the end is
						// 1,240,000, since 4 * 60000 = 240,000.
						parkNotificationManager.createParkingActiveNotification(4L, 3L, new Date(now - 4 * 60000), new Date(now + 4 * 60000), false);
					}
				})
				.button(new DebugUtils.DebugButton("Cancel long running notification") {
					@Override
					public void onClick(View v) {
						parkNotificationManager.cancelParkingActiveNotification();
					}
				})
				.button(new DebugUtils.DebugButton("Restart application (Run app)") {
					@Override
					public void onClick(View v) {
						// The application's component is cleared before the activity finishes and
						// the launch intent is started.
						MyApplication.getInstance().clearComponent();

						finish();
						Intent i = getBaseContext().getPackageManager()
								.getLaunchIntentForPackage(getBaseContext().getPackageName());
						// addFlags keeps the flags the launch intent already carries and adds
						// CLEAR_TOP and CLEAR_TASK.
						i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

						startActivity(i);
					}
				})
				.build();

		content.addView(view);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// Only the up button is handled here. Every other item falls through to BaseActivity.
			case android.R.id.home: {
				finish();
				return true;
			}
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Takes its bindings from AppComponent and is implemented by DaggerDebugActivity_Component.
	 */
	@ActivityScope
	@dagger.Component(dependencies = AppComponent.class)
	public interface Component {
		void inject(DebugActivity activity);
	}
}
