package com.talvabex.shared.ws.charge;

/**
 * One entry of the backend's charging column status list (api/v2/GetChargingColumnStatus). The
 * older app declares the call but reads no field of its answer.
 */
public class ColumnStatusEntry {
}
