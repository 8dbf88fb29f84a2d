/*
 * Shows the garage payment form. After inflation it injects the presenter, binds its child views
 * and, on Lollipop and later, shifts the content down by a status bar margin. It hands itself to
 * the presenter while attached to a window. The ticket code is typed in a dialog or supplied
 * through setTicketCode. The activate button passes the trimmed code and the location id to an
 * init progress dialog fragment. initialize fills the header texts from a point of interest and
 * needs the bound views.
 */
package com.talvabex.travipay.garage_payment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.design.internal.ScrimInsetsFrameLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvabex.shared.GuiUtils;
import com.talvabex.shared.entity.PoiInfo;
import com.talvabex.travipay.R;
import com.talvabex.travipay.utils.IntentIntegrator;
import com.talvabex.travipay.widgets.CustomImageView;

import dagger.utils.DaggerService;

import java.util.Locale;

import javax.inject.Inject;

public class GaragePayView extends ScrimInsetsFrameLayout {

	@Inject
	GaragePresenter presenter;

	/**
	 * Clicking this text clears it and enables it again, undoing the lock applied to a scanned
	 * code.
	 */
	@BindView(R.id.ticket) TextView textTicket;
	@BindView(R.id.ic_qr_code) ImageButton btnQRcode;
	@BindView(R.id.btn_activate) Button btnActivate;
	@BindView(R.id.text_city) TextView txtCity;
	@BindView(R.id.text_poi) TextView txtPoi;
	@BindView(R.id.content_wrapper) FrameLayout content;

	/**
	 * The header image may be absent from the layout, so the inset code checks it before use.
	 */
	@Nullable@BindView(R.id.header_image) CustomImageView headerImage;
	@Nullable@BindView(R.id.content_container) FrameLayout vContentContainer;

	/**
	 * The last input dialog shown, kept so the next call can dismiss it before showing a new one.
	 */
	private AlertDialog dialog;
	/**
	 * Cast from the context in onFinishInflate, so this view must be inflated inside a
	 * GaragePayActivity.
	 */
	private GaragePayActivity activity;

	public GaragePayView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// The layout preview has no activity or component, so injection, binding and the cast are
		// skipped there.
		if (isInEditMode()) {
			return;
		}

		activity = (GaragePayActivity)getContext();

		// Injection runs before binding; DaggerService must already find a GarageComponent for
		// this context when inflation finishes.
		GarageComponent mortarComponent = DaggerService.<GarageComponent>from(getContext());
		mortarComponent.inject(this);

		ButterKnife.bind(this);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// A fixed 25 dp is used as the status bar height. content gets new match-parent params
			// with that top margin, replacing the params from the layout, and the header, if
			// present, grows by the same amount.
			int statusbarHeight = GuiUtils.dpToPx(25);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			params.setMargins(0, statusbarHeight ,0, 0);
			content.setLayoutParams(params);

			if (headerImage != null) {
				ViewGroup.LayoutParams layoutParams = headerImage.getLayoutParams();
				layoutParams.height += statusbarHeight;
				headerImage.setLayoutParams(layoutParams);
			}
		}

	}


	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (isInEditMode()) {
			return;
		}

		// The presenter holds the view only while it is attached; onDetachedFromWindow drops it
		// again.
		presenter.takeView(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		presenter.dropView(this);

		super.onDetachedFromWindow();
	}

	/**
	 * txtCity shows the POI name and txtPoi shows the city, prefixed by the zone when one exists.
	 * For example, zone "A3" with city "Rome" gives "<prefix> A3 / Rome", and an empty zone gives
	 * just "Rome".
	 */
	public void initialize(PoiInfo poiInfo) {
		txtCity.setText(poiInfo.name);

		String title;

		String zoneIdentifier = poiInfo.getZoneIdentifier();
		if (TextUtils.isEmpty(zoneIdentifier)) {
			title = poiInfo.cityName;
		}
		else {
			title = getContext().getString(R.string.pay_park_zone_prefix) + " " + zoneIdentifier + " / " + poiInfo.cityName;
		}

		txtPoi.setText(title);

		// Only a positive barCodeType shows the scan button; zero or negative hides it.
		btnQRcode.setVisibility((poiInfo.barCodeType > 0) ? View.VISIBLE : View.GONE);
	}

	@OnClick(R.id.ic_qr_code)
	public void onScannButton() {
		// The check uses the presenter's POI as it is at click time.
		if (presenter.getPoiInfo().barCodeType == 0) {
			Toast.makeText(getActivity(), getContext().getString(R.string.pay_garage_no_barcode_scanning), Toast.LENGTH_SHORT).show();
			return;
		}
		IntentIntegrator integrator = new IntentIntegrator(activity);
		integrator.initiateScan();
	}

	@OnClick(R.id.btn_activate)
	void onActvateClick() {
		// getTicket trims, so a code that is only whitespace also stops here with a toast.
		if (TextUtils.isEmpty(getTicket())){
			Toast.makeText(getActivity(),getActivity().getString(R.string.pay_error_empty_ticket), Toast.LENGTH_SHORT).show();
			return;
		}

		GuiUtils.hideSoftKeyboard(getActivity());

		GarageInitProgressDialog dialog = GarageInitProgressDialog.newInstance(
						getTicket(),
						presenter.getPoiInfo().poiLocationId);

		// Adding the dialog with commitAllowingStateLoss avoids the exception a plain commit
		// throws once the activity has saved its state.
		activity.getSupportFragmentManager()
						.beginTransaction()
						.add(dialog, GarageInitProgressDialog.class.getSimpleName())
						.commitAllowingStateLoss();
	}

	@OnClick(R.id.ticket)
	void onRemoveTicket() {
		// Enables the field again, since setTicketCode disables it after a scan.
		textTicket.setEnabled(true);
		textTicket.setText("");
	}

	@OnClick(R.id.ticket_wrapper)
	void onTicket(){
		showInputDialog();
	}

	@OnClick(R.id.btn_back)
	void onBackButton() {
		presenter.finishActivity();
	}

	public GaragePayActivity getActivity() {
		return activity;
	}

	/**
	 * Trimmed, so the empty check and the code sent on activation ignore surrounding spaces.
	 */
	private String getTicket(){
		return textTicket.getText().toString().trim();
	}

	public void setTicketCode(String result, boolean scanned) {
		if (scanned) {
			// A scanned code disables the field; onRemoveTicket is the shown path that enables it
			// again.
			textTicket.setEnabled(false);
		}
		textTicket.setText(result);
	}

	/**
	 * Only one input dialog exists at a time: any previous one is dismissed, and the new one is
	 * prefilled with the current code.
	 */
	void showInputDialog() {
		if (dialog != null) {
			dialog.dismiss();
		}

		final String oldLpn = getTicket();

		ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.garage_ticket_input_dialog, null);
		final EditText edit = (EditText) viewGroup.findViewById(R.id.edit);

		if (!TextUtils.isEmpty(oldLpn)) {
			edit.setText(oldLpn);
		}

		edit.setImeOptions(EditorInfo.IME_ACTION_DONE);
		edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE){
					// The Done key and the done button both trim and uppercase with Locale.ROOT,
					// so " ab12 " becomes "AB12" whatever the device language is, and both store
					// it as not scanned.
					String result = edit.getText().toString().trim().toUpperCase(Locale.ROOT);
					setTicketCode(result, false);
					// This dismisses the dialog held in the field at the time of the key press,
					// which is the one most recently shown.
					dialog.dismiss();
					return true;
				}
				return false;
			}
		});

		dialog = new AlertDialog.Builder(getContext(), R.style.MyDialogFragmentThemeV2)
				.setView(viewGroup)
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						GuiUtils.hideSoftKeyboard(activity);
					}
				})
				.create();

		dialog.show();

		// Sizes the dialog to 95% of the screen width; for example, 1080 px gives 1080 - 54 = 1026
		// px. On any failure the dialog keeps its default size.
		try {
			Display display = getActivity().getWindowManager().getDefaultDisplay();
			Point size = new Point();
			display.getSize(size);
			int width = size.x;

			WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
			layoutParams.copyFrom(dialog.getWindow().getAttributes());
			layoutParams.width = (int) (width - width * 0.05f);
			layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
			dialog.getWindow().setAttributes(layoutParams);
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		// Shows the keyboard along with the dialog and resizes the window so the input stays
		// visible.
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		edit.requestFocus();

		InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

		// Looked up after show, when the dialog's content view has been installed.
		View btn = dialog.findViewById(R.id.btn_done);
		btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String result = edit.getText().toString().trim().toUpperCase(Locale.ROOT);
				setTicketCode(result, false);
				dialog.dismiss();
			}
		});
	}

}
