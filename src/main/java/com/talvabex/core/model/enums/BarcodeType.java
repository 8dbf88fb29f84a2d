/*
 * Holds the one barcode format code, QRCode, that lint accepts for @BarcodeType values.
 */
package com.talvabex.core.model.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef(BarcodeType.QRCODE)
@Retention(RetentionPolicy.SOURCE)
public @interface BarcodeType {

    String QRCODE = "QRCode";
}
