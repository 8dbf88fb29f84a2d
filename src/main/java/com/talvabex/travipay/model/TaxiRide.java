/*
 * Taxi ride request and status as JSON. create fills a submit request from two points and two
 * free-text addresses, splitting each address at its first comma into two lines. The Boolean
 * option fields are wrapper types, so null can stand for an unset option.
 */
package com.talvabex.travipay.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.talvabex.shared.utils.GsonParceler;

import java.io.UnsupportedEncodingException;

public class TaxiRide {

    @SerializedName("id")
    public int id;
    @SerializedName("status")
    public int status;
    @SerializedName("start_time")
    public String start_time;
    @SerializedName("type")
    public int type;
    @SerializedName("seats")
    public int seats;
    public String dispatcher_phone;
    public String comment;
    @SerializedName("start_address_1")
    public String start_address_1;
    @SerializedName("start_address_2")
    public String start_address_2;
    @SerializedName("end_address_1")
    public String end_address_1;
    @SerializedName("end_address_2")
    public String end_address_2;
    @SerializedName("status_event")
    public String status_event;
    public Boolean op_card_payment;
    public Boolean op_english_speaking;
    public Boolean op_luggage;
    public Boolean op_child_big;
    public Boolean op_luxury;
    public Boolean op_ecologic;
    public Boolean is_prebooking;
    public String cancel_msg_cust;
    public String co2_compesation;

    /**
     * Sets status_event to "ride_submit" and type to 11. start and end stay null when the matching
     * point is null. Address text must be non-null because splitAddress calls indexOf on it.
     */
    public static TaxiRide create(LatLng startPoint, String startAddress, LatLng destPoint, String destAddress, int seats) {
        TaxiRide taxiRide = new TaxiRide();
        taxiRide.status_event = "ride_submit";
        taxiRide.type = 11;
        taxiRide.seats = seats;
        if (startPoint != null) {
            taxiRide.start = new TaxiGeoPoint(startPoint);
        }
        if (destPoint != null) {
            taxiRide.end = new TaxiGeoPoint(destPoint);
        }
        try {
            String[] adr = splitAddress(startAddress);
            // Encodes the text as UTF-8 bytes and reads them back as ISO-8859-1, so each byte
            // becomes one character; "ü" (two UTF-8 bytes) turns into two characters.
            taxiRide.start_address_1 = new String(adr[0].getBytes("UTF-8"), "ISO-8859-1");
            taxiRide.start_address_2 = new String(adr[1].getBytes("UTF-8"), "ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            String []adr = splitAddress(destAddress);
            taxiRide.end_address_1 = new String(adr[0].getBytes("UTF-8"), "ISO-8859-1");
            taxiRide.end_address_2 = new String(adr[1].getBytes("UTF-8"), "ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return taxiRide;
    }

    /**
     * Splits at the first comma and trims both parts. Example: "Main St 5, Berlin" gives ["Main St
     * 5", "Berlin"]. Without a comma, or with a comma at index 0, the whole untrimmed string is
     * returned and the second part is "". "A," gives ["A", ""].
     */
    public static String[] splitAddress(String address) {
        String adr1 = address;
        String adr2 = "";
        int spiltIndex = address.indexOf(',');
        if (spiltIndex > 0) {
            adr1 = address.substring(0, spiltIndex).trim();
            if (spiltIndex + 1 < address.length()) {
                adr2 = address.substring(spiltIndex + 1, address.length()).trim();
            }
        }
        return new String[]{adr1, adr2};
    }

    public String toString(){
        return GsonParceler.gson().toJson(this);
    }

    /**
     * Declared below the methods but serialized like any other field, under the keys "start" and
     * "end".
     */
    @SerializedName("start")
    public TaxiGeoPoint start;
    @SerializedName("end")
    public TaxiGeoPoint end;
}
