/*
 * Dialog for typing one LPN, opened with an optional initial value and a flag for showing an extra
 * Add button. The host activity must implement Callback, which onCreate checks. Done, the
 * keyboard's done action and Add all normalise the text through getLpn and write it back into the
 * field. When the result is not empty they dismiss the dialog and report it through onNewLPN, with
 * shouldCloseActivity true for Done and false for Add. onStart sizes the window and shows the
 * keyboard, and onDismiss hides it again.
 */
package com.talvabex.travipay.lpn;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvabex.shared.GuiUtils;
import com.talvabex.shared.utils.Validation;
import com.talvabex.travipay.R;

/**
 * Dialog fragment for entering a LPN.
 */
public class LpnInputDialog extends DialogFragment
{
    @BindView(R.id.lpn_input) EditText inputLpn;
    @BindView(R.id.btn_add) View btnAdd;

    private String oldLpn;
    private boolean hasAddButton;

    public interface Callback
    {
        /**
         * oldLpn is the LPN being edited, or "" when a new one is being added.
         */
        void onNewLPN(String newLpn, String oldLpn, boolean shouldCloseActivity);
    }

    public static LpnInputDialog newInstance(String initialLpn, boolean hasPlusButton)
    {
        Bundle args = new Bundle();
        LpnInputDialog fragment = new LpnInputDialog();
        args.putString("initial_lpn", initialLpn);
        args.putBoolean("add_button", hasPlusButton);
        fragment.setCancelable(true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (!(getActivity() instanceof LpnInputDialog.Callback))
        {
            throw new RuntimeException("Activity should implement LpnInputDialogCallback");
        }

        // Bundle.getString with a default also returns "" when a null was stored, so
        // newInstance(null, ...) gives an oldLpn of "".
        oldLpn = getArguments().getString("initial_lpn", "");
        hasAddButton = getArguments().getBoolean("add_button", false);
    }

    @Override
    public int getTheme()
    {
        return R.style.LpnInputDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        if (getActivity() != null)
        {
            GuiUtils.hideSoftKeyboard(getActivity());
        }

        super.onDismiss(dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.lpn_input_dialog, container, false);
        ButterKnife.bind(this, view);

        inputLpn.setText(oldLpn);

        // Typing is capped at 15 characters and uppercased as entered. getLpn still uppercases and
        // trims, for text that did not come from typing, such as the initial value.
        inputLpn.setFilters(new InputFilter[] {
            new InputFilter.LengthFilter(15),
            new InputFilter.AllCaps()
        });

        inputLpn.setImeOptions(EditorInfo.IME_ACTION_DONE);
        inputLpn.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // Done
                if (actionId == EditorInfo.IME_ACTION_DONE)
                {
                    // The keyboard's done action follows the same path as the Done button,
                    // including its shouldCloseActivity of true.
                    onButtonDone();
                    return true;
                }

                return false;
            }
        });

        btnAdd.setVisibility(hasAddButton ? View.VISIBLE : View.GONE);

        return view;
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Size the dialog and show the soft input
        try
        {
            Dialog dialog = getDialog();
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            Point screenSize = new Point();
            display.getSize(screenSize);
            int width = screenSize.x;

            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(dialog.getWindow().getAttributes());
            // The width is 95% of the screen width; for example, a 1080 px screen gives 1080 - 54
            // = 1026 px.
            params.width = (int) (width - (width * 0.05f));
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.dimAmount = 0.8f;

            dialog.getWindow().setAttributes(params);
            // STATE_VISIBLE asks for the keyboard when the window gains focus, and ADJUST_RESIZE
            // shrinks the window so the dialog stays above the keyboard.
            dialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE |
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            inputLpn.requestFocus();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
        catch (Exception e)
        {
            // Any exception while sizing or opening the keyboard is printed and ignored, so the
            // dialog still shows, though perhaps without these settings.
            e.printStackTrace();
        }
    }

    private String getLpn()
    {
        return Validation.filterLpn(inputLpn.getText().toString().trim().toUpperCase());
    }

    @OnClick(R.id.btn_done)
    void onButtonDone()
    {
        String lpn = getLpn();
        // The normalised text is written back, so an empty result leaves the cleaned field on
        // screen and the dialog open.
        inputLpn.setText(lpn);

        if (!TextUtils.isEmpty(lpn))
        {
            // The dialog is dismissed before the callback, so any reload or finish the activity
            // does runs after the dialog is gone.
            dismissAllowingStateLoss();
            Callback callback = (LpnInputDialog.Callback) getActivity();
            callback.onNewLPN(lpn, oldLpn, true);
        }
    }

    @OnClick(R.id.btn_add)
    void onButtonAdd()
    {
        String lpn = getLpn();
        inputLpn.setText(lpn);

        if (!TextUtils.isEmpty(lpn))
        {
            dismissAllowingStateLoss();
            Callback callback = (LpnInputDialog.Callback) getActivity();
            // Passing false asks the activity to keep its screen open even in selection mode, so
            // the user can go on adding.
            callback.onNewLPN(lpn, oldLpn, false);
        }
    }
}
