/*
 * Static checks for whether four runtime permissions are granted to the given context: phone
 * state, reading SMS, fine location and writing external storage. Each compares
 * ContextCompat.checkSelfPermission with PERMISSION_GRANTED and returns false for any other
 * result. None of them requests a permission, so callers must do that separately.
 */
package com.talvabex.shared;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionManager {
    public static boolean phoneStateAllowed(Context context){
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean smsOperationsAllowed(Context context){
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean locationAllowed(Context context){
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean externalStorage(Context context){
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
