package com.talvabex.travipay.map.model;

/**
 * This is Mode for displaying in map activity
 */
public enum  MapDisplayMode {
  /**
   * Declaration order fixes each constant's ordinal, so reordering changes what ordinal() returns.
   */
  CITY,
  DISTRICT,
  POI
}
