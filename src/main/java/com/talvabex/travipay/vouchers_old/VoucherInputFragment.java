package com.talvabex.travipay.vouchers_old;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.talvabex.travipay.R;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import dagger.utils.DaggerService;

/**
 * The redeem form of the vouchers screen: a code field with redeem and cancel. Redeem hands the
 * trimmed code to the presenter (an empty code shows an error on the field); cancel goes back to
 * the history list. The presenter's error for a rejected code shows on the field.
 */
public class VoucherInputFragment extends Fragment {

    public final static String TAG = VoucherInputFragment.class.getName();

    @Inject
    VoucherPresenter voucherPresenter;

    @BindView(R.id.voucherInputLayout)
    TextInputLayout voucherInputLayout;
    @BindView(R.id.voucherInput)
    EditText voucherInput;

    private Unbinder unbinder;

    public static VoucherInputFragment newInstance() {
        VoucherInputFragment fragment = new VoucherInputFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        VoucherComponent component = DaggerService.from(context);
        component.inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_voucher_input, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Editing the code clears an error shown for the previous one.
        voucherInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setRedeemError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return rootView;
    }

    void redeemClick() {
        String code = voucherInput.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            setRedeemError(getString(R.string.voucher_claim_error));
            return;
        }
        voucherPresenter.redeemVoucherCode(code);
    }

    void cancelClick() {
        voucherPresenter.toHistoryListView();
    }

    /** Shows the message under the code field; null clears it. Ignored once the view is gone. */
    public void setRedeemError(@Nullable String errorMessage) {
        if (voucherInputLayout == null) {
            return;
        }
        voucherInputLayout.setErrorEnabled(errorMessage != null);
        voucherInputLayout.setError(errorMessage);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
