/*
 * Draws a drawable resource onto an ARGB_8888 bitmap of its intrinsic size and wraps that bitmap
 * as a map-marker descriptor.
 */
package com.talvabex.app.shared.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

public final class VectorUtils {

    private VectorUtils() {
    }

    /**
     * Map markers take bitmaps only: the drawable (a vector or any other kind) is drawn at its
     * intrinsic size.
     */
    public static BitmapDescriptor bitmapDescriptorFromVector(Context context, @DrawableRes int vectorResId) {
        Drawable drawable = ContextCompat.getDrawable(context, vectorResId);
        // A drawable with no intrinsic size, such as a color drawable reporting -1, still gets a
        // 1×1 bitmap, because createBitmap rejects sizes below 1.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        // A drawable's bounds are empty until set, and it would draw nothing; matching them to the
        // bitmap fills it exactly.
        drawable.setBounds(0, 0, width, height);
        // ARGB_8888 keeps the alpha channel, so the area around the marker's shape stays
        // transparent.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
