/*
 * Stand-in for PayPal's com.paypal.authcore.risk.FoundationRiskConfig (PayPal's risk/device-data
 * SDK, not served from any public repository). Only the members kontocloud's ApiProvider calls are
 * here. It makes a fresh pairing id (the risk session id) and reports it in the JSON risk payload
 * under "risk_comp_session_id"; it sends nothing to PayPal's risk service.
 */
package com.paypal.authcore.risk;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class FoundationRiskConfig {
    private final String appId;
    private String pairingId;

    public FoundationRiskConfig(Context context) {
        this.appId = context.getPackageName();
    }

    /** Creates a new pairing id for this session; the real SDK also reports it to PayPal. */
    public void generatePairingIdAndNotifyDyson() {
        pairingId = UUID.randomUUID().toString().replace("-", "");
    }

    /** The risk payload as a JSON string; the session id is present once a pairing id exists. */
    public String getRiskPayload() {
        JSONObject payload = new JSONObject();
        try {
            payload.put("app_id", appId);
            if (pairingId != null) {
                payload.put("risk_comp_session_id", pairingId);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return payload.toString();
    }
}
