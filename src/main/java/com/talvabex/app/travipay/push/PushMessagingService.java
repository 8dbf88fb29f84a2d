/*
 * Receives Firebase Cloud Messaging events and turns data payloads into local notifications. The
 * constructor injects the notification, push-token and analytics dependencies from the application
 * component, so the application instance must exist before the service is created. onNewToken
 * forwards refreshed tokens to push registration and to analytics. onMessageReceived first lets
 * Braze claim the message. It then reads title, message and messageType from the data map and
 * routes by type to garage-transaction, charging or generic notifications through
 * MyNotificationManagerProxy.
 */
package com.talvabex.app.travipay.push;

import com.appboy.AppboyFirebaseMessagingService;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.talvabex.app.travipay.MyApplication;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.managers.MyNotificationManagerProxy;
import com.talvabex.appcore.providers.FirebasePushProvider;
import com.talvabex.appcore.utils.TextUtils;

import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class PushMessagingService extends FirebaseMessagingService {

    private static final String DATA_TITLE = "title";
    private static final String DATA_MESSAGE = "message";
    private static final String DATA_MESSAGE_TYPE = "messageType";
    private static final String DATA_TRANSACTION_ID = "transactionId";
    private static final String DATA_POI_ID = "poiId";

    private static final String CARD_TRANSACTION_STARTED = "CARD_TRANSACTION_STARTED";
    /**
     * The constant named FINISHED matches the wire value CARD_TRANSACTION_ENDED.
     */
    private static final String CARD_TRANSACTION_FINISHED = "CARD_TRANSACTION_ENDED";

    private static final String CHARGE_PARK = "CHARGE_PARK";
    private static final String CHARGE_START = "CHARGE_START";
    private static final String CHARGE_END = "CHARGE_END";

    @Inject MyNotificationManagerProxy myNotificationManager;
    @Inject FirebasePushProvider firebasePushProvider;
    @Inject Analytics analytics;

    public PushMessagingService() {
        // Field injection happens here, before any callback, because Android creates the service
        // through this no-argument constructor.
        MyApplication.getInstance().component().inject(this);
    }


    @Override
    public void onNewToken(String token) {
        Timber.d("onNewToken -> Refreshed token %s", token);
        if (token != null) {
            //Send new token (if user has configured push notifications)
            firebasePushProvider.tryRegisterPushToken(token);

            //Update analytics
            analytics.setPushToken(token);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        //Handle FCM messages here.
        if (AppboyFirebaseMessagingService.handleBrazeRemoteMessage(this, message)) {
            //Braze handled the message. Exit
            Timber.v("Message handled by Braze. Exit");
            // Messages that Braze handles stop here, so none of the routing below sees them.
            return;
        }

        // A missing key yields null from the map, and the checks below decide which nulls are
        // tolerated.
        Map<String, String> dataMap = message.getData();
        Timber.d("Data received %s", dataMap);
        String title = dataMap.get(DATA_TITLE);
        String messageBody = dataMap.get(DATA_MESSAGE);
        String messageType = dataMap.get(DATA_MESSAGE_TYPE);

        //Message routing
        if (TextUtils.isNotEmpty(messageType)) {
            // The switch is reached only when the guard passes; a switch on a null String would
            // throw NullPointerException.
            switch (messageType) {
                case CARD_TRANSACTION_FINISHED:
                case CARD_TRANSACTION_STARTED: {
                    String transactionId = dataMap.get(DATA_TRANSACTION_ID);
                    // Started and ended messages share one handler and need a transaction id, a
                    // title and a body. If any of them is empty, the message is dropped with no
                    // fallback.
                    if (TextUtils.isNotEmpty(transactionId) && TextUtils.isNotEmpty(title) && TextUtils.isNotEmpty(messageBody)) {
                        //Handle notification
                        myNotificationManager.createGarageTransactionNotification(transactionId, title, messageBody);
                    }
                    break;
                }
                //Handling charging notifications
                case CHARGE_PARK:
                case CHARGE_START:
                case CHARGE_END: {
                    String poiId = dataMap.get(DATA_POI_ID);
                    // The title is not checked for charging messages. With a body but no poiId,
                    // the message falls back to a generic notification; with no body, nothing is
                    // shown.
                    if (TextUtils.isNotEmpty(poiId) && TextUtils.isNotEmpty(messageBody)) {
                        //Handle notification
                        myNotificationManager.createChargingParkNotification(poiId, title, messageBody);
                    } else {
                        if (TextUtils.isNotEmpty(messageBody)) {
                            myNotificationManager.createOtherNotification(title, messageBody);
                        }
                    }
                    break;
                }
                default: {
                    // An unrecognised type shows nothing even when a body is present, unlike a
                    // message that has no type at all.
                    Timber.v("DATA_MESSAGE_TYPE received, but not handled! %s", dataMap);
                    break;
                }
            }
        } else {
            //Handle other notifications
            if (TextUtils.isNotEmpty(messageBody)) {
                // A message without a type needs only a body to produce a generic notification;
                // its title may be missing.
                myNotificationManager.createOtherNotification(title, messageBody);
            } else {
                Timber.v("Empty remote message (notification) received");
            }
        }
    }
}
