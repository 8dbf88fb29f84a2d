package com.talvabex.travipay;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shown when the server asks for a newer app version (ServerSettingsManager.UpdateVersionAction):
 * tells the user to update and opens the app's store page. The app can't be used past this screen.
 */
public class AppUpdateActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setText(R.string.new_version_dialog_title);
        title.setTextSize(20);
        title.setGravity(Gravity.CENTER);
        layout.addView(title);

        TextView content = new TextView(this);
        content.setText(R.string.new_version_dialog_content);
        content.setGravity(Gravity.CENTER);
        content.setPadding(0, padding, 0, padding);
        layout.addView(content);

        Button openStore = new Button(this);
        openStore.setText(R.string.new_version_dialog_open_store);
        openStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStore();
            }
        });
        layout.addView(openStore);

        setContentView(layout);
    }

    /** The store app's page for this package, or the web page when no store app is there. */
    private void openStore() {
        String packageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
