/*
 * Shows the profile's payment options of one type as a list of inflated rows: bank (BANKINV, the
 * default) or CARD. The user can remove entries, and can add them only for BANKINV. Removal and
 * reloading run through progress dialog fragments that call back into onRemoveSuccess and
 * onProfileExtendResult, and those update paymentOptions and the row views together. The profile,
 * the option list and the RESULT_OK flag survive recreation through the saved-instance bundle.
 * createActivityComponent supplies the graph that RemovePaymentProgressDialog injects from.
 */
package com.talvabex.travipay.user.paymentlist;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.di.ActivityScope;
import com.talvabex.shared.di.BaseActivityModule;
import com.talvabex.shared.entity.ExtendedProfile;
import com.talvabex.shared.entity.PaymentOption;
import com.talvabex.travipay.MyApplication;
import com.talvabex.travipay.R;
import com.talvabex.travipay.di.AppComponent;
import com.talvabex.travipay.user.ExtendedProfileProgressDialog;
import com.talvabex.travipay.user.login.ProfileLoginActivity;
import com.talvabex.travipay.user.sepa.AddSEPAActivity;

import java.util.ArrayList;

public class PaymentOptionListActivity extends BaseActivity implements ExtendedProfileProgressDialog.Callback {
  /**
   * Intent extra that names the payment type to show; when it is absent the screen falls back to
   * BANKINV.
   */
  public static final String EXTRA_PAYMENT_TYPE_CODE = "EXTRA_PAYMENT_TYPE_CODE";
  /**
   * onActivityResult matches this code to recognise a return from AddSEPAActivity.
   */
  public static final int ADD_PAY_REQUEST_CODE = 33;
  @BindView(R.id.root) View root;
  @BindView(R.id.payments_container) LinearLayout paymentsContainer;
  private ExtendedProfile profile;
  private ArrayList<PaymentOption> paymentOptions;
  /**
   * Set once an add or remove succeeds, and saved so that setResult(RESULT_OK) can be applied
   * again after recreation.
   */
  private boolean activityResultOk;
  private String paymentTypeCode;
  LayoutInflater inflater;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.profile_payments_activity);
    ButterKnife.bind(this);
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    inflater = LayoutInflater.from(this);
    paymentTypeCode = getIntent().getStringExtra(EXTRA_PAYMENT_TYPE_CODE);
    // The fallback keeps paymentTypeCode non-null, which the equals calls below and
    // getAnalyticsScreenName depend on.
    if (paymentTypeCode == null) {
      paymentTypeCode = "BANKINV";
    }
    // Any code other than BANKINV or CARD keeps the SEPA title.
    int titleRes = R.string.profile_payments_sepa_title;
    if (paymentTypeCode.equals("BANKINV")) {
      titleRes = R.string.profile_payments_sepa_title;
    } else if (paymentTypeCode.equals("CARD")) {
      titleRes = R.string.profile_payments_credit_cards;
    }
    getSupportActionBar().setTitle(titleRes);
    // On first creation the profile comes from the intent, or from ExtendedProfile.create() when
    // none was passed. Its options are copied into a new ArrayList, so removals change only this
    // copy.
    if (savedInstanceState == null) {
      profile = getIntent().getParcelableExtra(ExtendedProfile.class.getSimpleName());
      if (profile == null) {
        profile = ExtendedProfile.create();
      }
      paymentOptions = new ArrayList<>(profile.paymentOptions(paymentTypeCode));
    } else {
      paymentOptions = savedInstanceState.getParcelableArrayList("options");
      profile = savedInstanceState.getParcelable("profile");
      activityResultOk = savedInstanceState.getBoolean("resultOk", false);
    }
    // Applies the recorded OK result again after recreation, so the caller still receives it.
    if (activityResultOk) {
      setResult(Activity.RESULT_OK);
    }
    // The restored list can be null if the bundle lacked it; in that case no rows are drawn.
    if (paymentOptions != null) {
      setupPayments(paymentOptions);
    }
  }

  @Override protected void onStart() {
    super.onStart();
    // profile is null only when it was restored as null or cleared by a failed reload, so each
    // start retries the network load in that state.
    if (profile == null) {
      reloadFromNetwork();
    }
  }



  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The keys written here must match the ones onCreate reads.
    outState.putParcelableArrayList("options", paymentOptions);
    outState.putParcelable("profile", profile);
    outState.putBoolean("resultOk", activityResultOk);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled = true;
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        break;
      case R.id.menu_add:
        onAddNewPayment();
        break;
      default:
        handled = super.onOptionsItemSelected(item);
    }
    return handled;
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.payment_option_list_menu, menu);
    MenuItem menuItem = menu.findItem(R.id.menu_add);
    // wrap returns a drawable that can be tinted; tinting it white and setting it back colours the
    // add icon.
    Drawable drawable = DrawableCompat.wrap(menuItem.getIcon());
    DrawableCompat.setTint(drawable, ContextCompat.getColor(this, android.R.color.white));
    menuItem.setIcon(drawable);
    return true;
  }

  private void setupPayments(ArrayList<PaymentOption> options) {
    // Clearing the container first lets a reload call this again without duplicating rows.
    paymentsContainer.removeAllViews();
    for (PaymentOption option : options) {
      addPayment(inflater, paymentsContainer, option);
    }
  }

  private void addPayment(LayoutInflater inflater, LinearLayout ll, final PaymentOption type) {
    View view = inflater.inflate(R.layout.profile_payments_item, ll, false);
    TextView firstLine = (TextView) view.findViewById(R.id.first_line);
    TextView secondLine = (TextView) view.findViewById(R.id.second_line);
    ImageView icon = (ImageView) view.findViewById(R.id.icon);
    // The icon depends on each option's own type code; any other code leaves the icon as inflated.
    if ("BANKINV".equals(type.paymentTypeCode())) {
      icon.setImageResource(R.drawable.ic_account_balance_black_24dp);
    } else if ("CARD".equals(type.paymentTypeCode())) {
      icon.setImageResource(R.drawable.ic_credit_card_black_24dp);
    }
    // An empty name or description leaves that TextView's inflated text unchanged.
    if (!TextUtils.isEmpty(type.name())) {
      firstLine.setText(type.name());
    }
    if (!TextUtils.isEmpty(type.description())) {
      secondLine.setText(type.description());
    }
    // The tag lets onRemoveSuccess find this row by comparing options with equals.
    view.setTag(type);
    view.findViewById(R.id.btn_remove).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Nothing changes in the list here; it changes only when the dialog reports success
        // through onRemoveSuccess.
        onRemove(type);
      }
    });
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    ll.addView(view, params);
  }

  private void onRemove(PaymentOption option) {
    showDialogFragmentIfNotAny(RemovePaymentProgressDialog.newInstance(option));
  }

  /**
   * Called by RemovePaymentProgressDialog after an OK response. It flags the result, then removes
   * the first equal option from the list and the first row whose tag equals it.
   */
  public void onRemoveSuccess(PaymentOption option) {
    setResultAsOk();
    Snackbar.make(root, R.string.profile_payments_removed_success, Snackbar.LENGTH_SHORT).show();
    paymentOptions.remove(option);
    for (int i = 0; i < paymentsContainer.getChildCount(); i++) {
      View child = paymentsContainer.getChildAt(i);
      PaymentOption tag = (PaymentOption) child.getTag();
      if (option.equals(tag)) {
        paymentsContainer.removeView(child);
        break;
      }
    }
  }

  public void onAddNewPayment() {
    // Only BANKINV has an add screen, so for CARD the add menu item does nothing.
    if ("BANKINV".equals(paymentTypeCode)) {
      Intent intent = new Intent(this, AddSEPAActivity.class);
      startActivityForResult(intent, ADD_PAY_REQUEST_CODE);
    }

  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The result intent isn't read; after a successful add the list is refreshed by reloading the
    // whole profile.
    if (requestCode == ADD_PAY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
      reloadFromNetwork();
      setResultAsOk();
    }
  }

  /**
   * Both steps are needed, because only the flag survives recreation and lets onCreate apply the
   * result again.
   */
  private void setResultAsOk() {
    setResult(Activity.RESULT_OK);
    activityResultOk = true;
  }

  private void reloadFromNetwork() {
    // The progress dialog reports back through onProfileExtendResult.
    showDialogFragmentIfNotAny(ExtendedProfileProgressDialog.newInstance());
  }

  /**
   * The module wraps this activity, which is the BaseActivity that RemovePaymentProgressDialog
   * later receives.
   */
  @Override @Nullable public Object createActivityComponent(Object mortarComponent) {
    return DaggerPaymentOptionListActivity_Component
        .builder()
        .appComponent(MyApplication.getInstance().component())
        .baseActivityModule(new BaseActivityModule(this))
        .build();
  }

  /**
   * The cases are checked in order. A loaded profile replaces the list and redraws the rows.
   * Otherwise, a request error clears profile, so the next onStart reloads, and offers a retry.
   * Otherwise, a login request closes this screen and opens ProfileLoginActivity. When all three
   * are false, nothing happens.
   */
  @Override public void onProfileExtendResult(@Nullable ExtendedProfile extendedProfile, boolean shouldShowLoginScreen, boolean requestError) {
    if (extendedProfile != null) {
      profile = extendedProfile;
      paymentOptions = new ArrayList<>(extendedProfile.paymentOptions(paymentTypeCode));
      setupPayments(paymentOptions);
    } else if (requestError) {
      profile = null;
      Snackbar.make(root, R.string.error_generic_loading_data_toast, Snackbar.LENGTH_INDEFINITE)
          .setAction(R.string.dialog_try_again, new View.OnClickListener() {
        @Override public void onClick(View v) {
          reloadFromNetwork();
        }
      }).show();
    } else if (shouldShowLoginScreen) {
      finish();
      Intent intent = new Intent(this, ProfileLoginActivity.class);
      startActivity(intent);
    }
  }

  @Override @Nullable public String getAnalyticsScreenName() {
    // Only BANKINV reports a screen name; CARD and any other code give null.
    return paymentTypeCode.equals("BANKINV") ? "EditProfileSEPA" : null;
  }

  @ActivityScope @dagger.Component(
      modules = BaseActivityModule.class,
      dependencies = AppComponent.class
  )
  public interface Component {
    void inject(RemovePaymentProgressDialog fragment);
  }
}
