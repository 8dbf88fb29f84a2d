package com.talvabex.core.model.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Constant names need not match values: LONG_RANGE_TAG is sent as "VIAT". Compare through the
 * constants, never through their names.
 */
@StringDef({GarageIdentificationMedia.CARD, GarageIdentificationMedia.LONG_RANGE_TAG, GarageIdentificationMedia.UHF_TAG, GarageIdentificationMedia.TICKET_CODE_IMPRINT, GarageIdentificationMedia.LICENSE_PLATE})
@Retention(RetentionPolicy.SOURCE)
public @interface GarageIdentificationMedia {

    String CARD = "CARD";

    /**
     * Represents a Long Range Tag (tag)
     */
    String LONG_RANGE_TAG = "VIAT";

    /**
     * Represents a UHF Tag (tag)
     */
    String UHF_TAG = "UHF_TAG";

    /**
     * Represents the Imprint code printed on the ticket given by the garage service
     */
    String TICKET_CODE_IMPRINT = "TICKET_CODE_IMPRINT";

    String LICENSE_PLATE = "LICENSE_PLATE";
}
