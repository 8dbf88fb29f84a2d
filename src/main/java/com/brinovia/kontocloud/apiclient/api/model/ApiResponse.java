package com.brinovia.kontocloud.apiclient.api.model;

/**
 * All API responses implement this interface.
 */
public interface ApiResponse {

}
