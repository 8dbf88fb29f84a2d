/*
 * Shows a GaragePayParametersView inside the shared mock activity layout. When its apply button is
 * tapped, the activity finishes with RESULT_OK, so a caller that started it for a result sees
 * success.
 */
package com.talvabex.debug.debug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.talvabex.appcore.BaseActivity;
import com.talvabex.debug.R;

public class GaragePayParameterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout._mock_activity);

        FrameLayout fragmentContainer = findViewById(R.id.fragment_container);
        // The container is passed only for layout params and the view is not attached, so addView
        // below adds it exactly once. The cast requires the layout's root to be a
        // GaragePayParametersView.
        GaragePayParametersView view = (GaragePayParametersView) LayoutInflater
                .from(this)
                .inflate(R.layout._layout_garage_pay_parameter, fragmentContainer, false);
        fragmentContainer.addView(view);

        view.getApplyButton().setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
    }
}
