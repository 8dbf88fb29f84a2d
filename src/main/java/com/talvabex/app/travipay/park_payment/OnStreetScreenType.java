package com.talvabex.app.travipay.park_payment;

/**
 * Chooses which panel ParkPayView shows. ParkPayActivity maps each value to one setup call, and
 * cancelling a confirm state returns to its matching INIT state.
 */
public enum OnStreetScreenType {
    /**
     * Used to point information that there is no lpn/active lpn selected
     * This state is shown when lpn is missing or there is no active lpn and cannot select one
     */
    NO_LPN,

    /**
     * Used to point information that user is not authenticated
     */
    NO_AUTH,

    /**
     * Not initialized start & stop transaction
     */
    START_STOP,

    /**
     * Not initialized "Pay in advance" transaction
     */
    IN_ADVANCE_INIT,

    /**
     * Confirmation of initialized "Pay in advance" transaction
     */
    IN_ADVANCE_CONFIRM,

    /**
     * Not initialized "Parking disc" transaction
     */
    PARKING_DISC_INIT,

    /**
     * Confirmation of initialized "Parking disc" transaction
     */
    PARKING_DISC_CONFIRM
}
