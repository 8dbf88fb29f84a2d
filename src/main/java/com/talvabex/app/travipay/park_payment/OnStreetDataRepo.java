/*
 * Holds the fixed inputs of the on-street parking screen (parking spot info, origin and active
 * transaction) along with two observable values: the current plate and an ownership type. The
 * first non-null plate passed to setInitialLpn becomes a fallback. After that, updateLpn publishes
 * any non-empty plate and reverts to the fallback for empty input. The plate is set synchronously
 * with setValue, while ownership uses postValue, so ownership may be set from any thread.
 */
package com.talvabex.app.travipay.park_payment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.talvabex.appcore.utils.TextUtils;
import com.talvabex.core.model.ParkingPoiInfo;
import com.talvabex.core.model.ParkingTransaction;

import timber.log.Timber;

public class OnStreetDataRepo {

    // Holds a value of initially set lpn - the same value can not be set again
    private String initialLpn;
    private final MutableLiveData<String> lpnLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> ownershipLiveData = new MutableLiveData<>();

    public final ParkingPoiInfo poiInfo;
    public final String origin;
    public final ParkingTransaction activeTransaction;

    public OnStreetDataRepo(ParkingPoiInfo poiInfo, String origin, ParkingTransaction activeTransaction, String initialLpn) {
        this.poiInfo = poiInfo;
        this.origin = origin;
        this.activeTransaction = activeTransaction;
        setInitialLpn(initialLpn);
    }

    public LiveData<String> observeOwnershipType() {
        return ownershipLiveData;
    }

    public LiveData<String> observeLpn() {
        return lpnLiveData;
    }

    String getLpnValue() {
        return lpnLiveData.getValue();
    }

    /**
     * Once initialLpn is non-null, later calls only log and return. A null argument leaves it
     * unset, so a later call can still fill it: for example, the constructor gets null, then
     * setInitialLpn("AB123") stores and publishes "AB123".
     */
    void setInitialLpn(String lpn) {
        if (initialLpn != null) {
            Timber.w("INITIAL LPN already set, skipping value -> [%s] (initialLpn -> [%s]", lpn, initialLpn);
            return;
        }
        Timber.d("INITIAL LPN -> [%s]", lpn);
        this.initialLpn = lpn;
        updateLpn(lpn);
    }

    void updateLpn(String lpn) {
        // Null or empty input falls back to the initial plate: with initial "AB123", updateLpn("")
        // publishes "AB123". setValue must run on the main thread.
        lpn = TextUtils.isNotEmpty(lpn) ? lpn : initialLpn;
        this.lpnLiveData.setValue(lpn);
    }

    void setOwnershipType(String ownershipType) {
        this.ownershipLiveData.postValue(ownershipType);
    }
}
