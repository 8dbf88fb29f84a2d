/*
 * Keeps one Activation record as JSON under PREF_ACTIVATION, in a private preferences file named
 * after the package plus "_preferences_multi". Every change rewrites the whole record.
 * initRegister stores a record without a secret key, confirmRegister demands PENDING and adds the
 * key while keeping userID, msisdn and simId, registerWithHE writes a complete record at once, and
 * clearActivation writes null. The status is always recomputed from the stored record by
 * Activation.status.
 */
package com.talvabex.shared.activation;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvabex.shared.activation.service.ActivationProvider;
import com.talvabex.shared.utils.GsonParceler;

import java.io.IOException;

/**
 * Class to store & retrieve activation data between app sessions
 */
public class ActivationProviderBase implements ActivationProvider {

    /**
     * Preference key holding the JSON; a missing value reads back as an empty activation.
     */
    public static final String PREF_ACTIVATION = "PREF_ACTIVATION";

    private final Context mContext;
    private final String FILE_MULTIPROCESS;

    public ActivationProviderBase(Context context) {
        super();
        // The application context is kept so the provider does not hold on to the caller's
        // activity.
        mContext = context.getApplicationContext();
        FILE_MULTIPROCESS = context.getPackageName() + "_preferences_multi";

    }

    /**
     * @param data - object to store
     */
    @Override
    public synchronized void saveActivation(Activation data) {

        final SharedPreferences prefs = mContext.getSharedPreferences(FILE_MULTIPROCESS, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();

        // On Android, putting a null string removes the key, so the next getActivation returns
        // createEmpty().
        if (data == null) {
            editor = editor.putString(PREF_ACTIVATION, null);
        } else {
            editor = editor.putString(PREF_ACTIVATION, GsonParceler.gson().toJson(data));
        }
        // commit writes synchronously, so a getActivation that follows sees the new record.
        editor.commit();
    }

    /**
     * @return stored object or createEmpty() one if no data stored
     */
    @Override
    public synchronized Activation getActivation() {

        final Activation result;

        final SharedPreferences prefs = mContext.getSharedPreferences(FILE_MULTIPROCESS, Context.MODE_PRIVATE);

        String json = prefs.getString(PREF_ACTIVATION, null);

        // A missing key, JSON that fails to parse, or JSON that parses to null all fall back to
        // createEmpty(); a parse error is only printed.
        if (json == null) {
            result = Activation.createEmpty();
        } else {
            Activation tmp = null;
            try {
                tmp = GsonParceler.gson().fromJson(json, Activation.class);
                if (tmp != null) {
                    return tmp;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            result = Activation.createEmpty();
        }

        return result;
    }

    /**
     * @return stored status
     */
    @Override
    public ActivationStatus status() {
        // Not synchronized itself, but it reads through the synchronized getActivation.
        return getActivation().status(mContext);
    }

    /**
     * mark as pending
     *
     * @param userId
     * @param msisdn
     */
    @Override
    public synchronized void initRegister(String userId, String msisdn) {
        final Activation data = Activation.create(userId, null, msisdn, null);
        saveActivation(data);
    }

    /**
     * mark as registered
     *
     * @param secretKey
     * @throws IOException
     */
    @Override
    public synchronized void confirmRegister(String secretKey) throws IOException {
        final Activation data = getActivation();
        final ActivationStatus status = data.status(mContext);
        // Confirmation is refused unless the stored record is PENDING, and no write happens in
        // that case.
        if (status != ActivationStatus.PENDING) {
            throw new IOException("Activation status is not pending! Status = " + status.toString());
        }

        saveActivation(Activation.create(data.userID(), secretKey, data.msisdn(), data.simId()));
    }

    /**
     * clear all data
     */
    @Override
    public void clearActivation() {
        saveActivation(null);
    }

    @Override
    public void registerWithHE(final String msisdn, final String userID, final String secretKey) {
        final Activation data = Activation.create(userID, secretKey, msisdn, null);
        saveActivation(data);
    }

}
