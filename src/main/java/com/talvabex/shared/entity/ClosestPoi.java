/*
 * Plain holder for a point of interest's id, type and coordinates.
 */
package com.talvabex.shared.entity;

public class ClosestPoi {

    public int poiLocationID;
    public int poiType;
    public double longitude;
    public double latitude;
}
