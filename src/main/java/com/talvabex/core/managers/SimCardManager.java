/*
 * Reads device and SIM details through a TelephonyManager fetched once in the constructor.
 * getSimId, getPhoneNumber, getMCC and getMNC first check isSimReady and return null when the SIM
 * is not ready or the call throws, so callers must handle null. getUUID has no such guard or try
 * block. getInstance builds a new object on every call, passing the application context.
 */
package com.talvabex.core.managers;

import android.content.Context;
import android.telephony.TelephonyManager;

public class SimCardManager {

    private Context mContext;
    private final TelephonyManager telephonyManager;

    public static SimCardManager getInstance(Context context)
    {
        return new SimCardManager(context.getApplicationContext());
    }

    public SimCardManager(Context mContext) {
        this.mContext = mContext;
        telephonyManager = ((TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE));
    }


    public String getUUID() {
        return telephonyManager.getDeviceId();
    }

    public String getSimId() {
        try
        {
            if(isSimReady())
            {
                return telephonyManager.getSimSerialNumber();
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public String getPhoneNumber() {
        try
        {
            if(isSimReady())
            {
                return telephonyManager.getLine1Number();
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }


    public String getMCC() {
        try
        {
            if(isSimReady())
            {
                // The operator string is MCC then MNC, so the first three characters are the MCC:
                // "310260" gives "310". A string shorter than three characters makes substring
                // throw, which is caught and gives null.
                return telephonyManager.getSimOperator().substring(0, 3);
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public String getMNC() {
        try
        {
            if(isSimReady())
            {
                // Everything after the three-digit MCC: "310260" gives "260".
                return telephonyManager.getSimOperator().substring(3);
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public boolean isSimReady() {
        return telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

}
