/*
 * Immutable result of an address search: a map position, its address text and an isStart flag, all
 * set once in the constructor.
 */
package com.talvabex.travipay.map.model;

import com.google.android.gms.maps.model.LatLng;

/**
 * Result of an address search
 */
public class SearchAddressResult{
  public final LatLng position;
  public final String address;
  public final boolean isStart;

  public SearchAddressResult(LatLng position, String address, boolean isStart) {
    this.position = position;
    this.address = address;
    this.isStart = isStart;
  }
}
