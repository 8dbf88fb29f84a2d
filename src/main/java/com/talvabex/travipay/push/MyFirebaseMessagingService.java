/*
 * Firebase messaging service that overrides nothing, so incoming messages get only the base class
 * behaviour.
 */
package com.talvabex.travipay.push;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
}
