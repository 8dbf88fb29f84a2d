package com.talvabex.travipay.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Scans a garage ticket's barcode through the ZXing Barcode Scanner app: initiateScan starts the
 * app for a result, and the activity hands that result to {@link #parseActivityResult}. Without
 * the app, the user is offered its store page.
 */
public final class IntentIntegrator {

    public static final int REQUEST_CODE = 0x0000c0de;

    private static final String SCAN_ACTION = "com.google.zxing.client.android.SCAN";
    private static final String SCANNER_PACKAGE = "com.google.zxing.client.android";

    private final Activity activity;

    public IntentIntegrator(Activity activity) {
        this.activity = activity;
    }

    /**
     * @return null when the scanner app was started, otherwise the dialog offering to install it
     */
    public AlertDialog initiateScan() {
        Intent scan = new Intent(SCAN_ACTION)
                .addCategory(Intent.CATEGORY_DEFAULT)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (scan.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(scan, REQUEST_CODE);
            return null;
        }
        return new AlertDialog.Builder(activity)
                .setTitle("Install Barcode Scanner?")
                .setMessage("This application requires Barcode Scanner. Would you like to install it?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openStore();
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }

    /**
     * @return the scan's result for REQUEST_CODE (contents null when cancelled), null for any other
     * request code
     */
    public static IntentResult parseActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CODE) {
            return null;
        }
        if (resultCode == Activity.RESULT_OK && intent != null) {
            return new IntentResult(intent.getStringExtra("SCAN_RESULT"));
        }
        return new IntentResult(null);
    }

    private void openStore() {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + SCANNER_PACKAGE)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + SCANNER_PACKAGE)));
        }
    }
}
