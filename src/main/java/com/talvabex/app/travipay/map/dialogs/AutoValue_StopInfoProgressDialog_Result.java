/*
 * Immutable pair of a parking transaction and its parking POI info, built when both lookups in
 * StopInfoProgressDialog succeed. Both values are required: the constructor throws
 * NullPointerException if either is null. This lets equals and hashCode use the fields without
 * null checks.
 */
package com.talvabex.app.travipay.map.dialogs;

import com.talvabex.core.model.ParkingPoiInfo;
import com.talvabex.core.model.ParkingTransaction;

final class AutoValue_StopInfoProgressDialog_Result extends StopInfoProgressDialog.Result {

  private final ParkingTransaction parkingTransaction;

  private final ParkingPoiInfo poiInfo;

  AutoValue_StopInfoProgressDialog_Result(
      ParkingTransaction parkingTransaction,
      ParkingPoiInfo poiInfo) {
    if (parkingTransaction == null) {
      throw new NullPointerException("Null parkingTransaction");
    }
    this.parkingTransaction = parkingTransaction;
    if (poiInfo == null) {
      throw new NullPointerException("Null poiInfo");
    }
    this.poiInfo = poiInfo;
  }

  @Override
  public ParkingTransaction parkingTransaction() {
    return parkingTransaction;
  }

  @Override
  public ParkingPoiInfo poiInfo() {
    return poiInfo;
  }

  @Override
  public String toString() {
    return "Result{"
        + "parkingTransaction=" + parkingTransaction + ", "
        + "poiInfo=" + poiInfo
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Result implementation is accepted and compared through its accessors, not only instances
    // of this class.
    if (o instanceof StopInfoProgressDialog.Result) {
      StopInfoProgressDialog.Result that = (StopInfoProgressDialog.Result) o;
      return (this.parkingTransaction.equals(that.parkingTransaction()))
           && (this.poiInfo.equals(that.poiInfo()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and multiplies by 1000003 before each field hash is XORed in. Swapping the two
    // fields would therefore change the value.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= parkingTransaction.hashCode();
    h$ *= 1000003;
    h$ ^= poiInfo.hashCode();
    return h$;
  }

}
