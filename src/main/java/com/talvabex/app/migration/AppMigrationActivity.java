package com.talvabex.app.migration;

import com.talvabex.appcore.BaseActivity;
import com.talvabex.core.model.MigrationInfoResponse;

/**
 * Activity wrapping the {@link AppMigrationDialog}: the dialog is added once the activity is started (in onStart).
 */
public class AppMigrationActivity extends BaseActivity {
    /**
     * Extra key holding the migration info data (Parcelable type).
     */
    public static final String EXTRA_RESPONSE = "EXTRA_RESPONSE";

    @Override
    protected void onStart() {
        super.onStart();
        if (getSupportFragmentManager().findFragmentByTag(AppMigrationDialog.class.getName()) != null) {
            return;
        }

        // Needs both the extras Bundle and a MigrationInfoResponse under EXTRA_RESPONSE. A missing
        // Bundle throws NullPointerException, and a value of another type throws
        // ClassCastException.
        MigrationInfoResponse info = (MigrationInfoResponse) getIntent().getExtras().get(EXTRA_RESPONSE);
        AppMigrationDialog dialog = AppMigrationDialog.newInstance(info);

        // The dialog's class name is used as the fragment tag.
        getSupportFragmentManager()
                .beginTransaction()
                .add(dialog, AppMigrationDialog.class.getName())
                .commitAllowingStateLoss();
    }
}
