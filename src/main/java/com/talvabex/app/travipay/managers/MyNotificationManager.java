/*
 * Builds, posts and cancels the app's parking, reminder, charging, garage-transaction, generic and
 * debug notifications through the system NotificationManager, each under a fixed integer ID. The
 * constructor registers the notification channels first, so on API 26 and up every builder from
 * getBuilderForChannel points at a channel that already exists. Parking notifications store their
 * owner's user ID in their extras and are checked against the active user from PreferenceProvider.
 * For the active user they open MapActivity with prolongation extras; for any other user they
 * become a generic different-account notice under a separate ID.
 * hasReminderToShowOnNotificationSwitch later reads those stored IDs back to clear notifications
 * that no longer match the active user.
 */
package com.talvabex.app.travipay.managers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.talvabex.app.MainActivity;
import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.map.MapActivity;
import com.talvabex.appcore.managers.MyNotificationManagerProxy;
import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.appcore.utils.DateUtils;
import com.talvabex.appcore.utils.SystemTimeFormat;
import com.talvabex.appcore.utils.ThemeUtils;
import com.talvabex.core.AppConfig;
import com.talvabex.core.model.ActiveParking;
import com.talvabex.core.utils.Reporting;

import java.util.Calendar;
import java.util.Date;

import timber.log.Timber;

public class MyNotificationManager extends MyNotificationManagerProxy {

    /**
     * Fixed notification IDs. Posting again under an ID replaces whatever is shown under it, so a
     * charging notice replaces a parking reminder and a generic notice replaces a
     * garage-transaction one, because each pair shares an ID.
     */
    private static final int NOTIFICATION_PARK_ACTIVE = 346;
    private static final int NOTIFICATION_PARK_REMINDER = 343;
    private static final int NOTIFICATION_GARAGE_TRANSACTION = 197;
    private static final int NOTIFICATION_DIFFERENT_ACCOUNT = 100;
    private static final int NOTIFICATION_DEBUG_ACTIVATION = 975;

    /**
     * Extras key for the owner's user ID. createExtrasWithUserId writes it, and
     * hasReminderToShowOnNotificationSwitch reads it back from posted notifications.
     */
    private static final String EXTRA_USER_ID = "EXTRA_USER_ID";
    private final NotificationManager notificationManager;
    /**
     * Holds the application context, so this manager does not keep alive the Context passed to the
     * constructor.
     */
    private final Context appContext;

    public MyNotificationManager(Context context) {
        this.appContext = context.getApplicationContext();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Runs before any notify call, so posts on API 26 and up never target a channel that is
        // missing.
        createNotificationChannels();
    }

    /**
     * Reads the permanent-reminder setting from the settings prefs at call time rather than from
     * the ActiveParking.
     */
    public synchronized void createParkingActiveNotification(ActiveParking activeParking) {
        createParkingActiveNotification(activeParking.poiId,
                activeParking.transactionId,
                activeParking.getStartTime(),
                activeParking.timeEnd,
                activeParking.isStartStop,
                activeParking.userId,
                PreferenceProvider.getSettingsPrefs().isPermanentReminder());
    }

    /**
     * Posts or replaces the ongoing parking notification with a progress bar for the time left.
     * Any synchronized method on this instance must wait until this one returns.
     */
    @Override
    public synchronized void createParkingActiveNotification(String poiLocationId,
                                                             String transactionId,
                                                             Date timeStart,
                                                             Date timeEnd,
                                                             boolean isStartStop,
                                                             String userId,
                                                             boolean isPermanent) {
        Timber.d("createParkingActiveNotification");
        // The same instant serves both the range check and the progress math, so the two cannot
        // disagree.
        Date currentTime = Calendar.getInstance().getTime();

        //non valid ranges should never happen
        if (!(timeStart.before(timeEnd) && currentTime.before(timeEnd) && !currentTime.before(timeStart))) {
            // Reached unless start < end and start <= now < end; nothing is posted or cancelled,
            // so a notification already shown stays as it was.
            return;
        }

        String title = "";
        String content = "";
        NotificationCompat.Builder mBuilder =
                getBuilderForChannel(Channel.ACTIVE_PARKING)
                        .setColor(ThemeUtils.getAttributeColor(appContext, R.attr.colorPrimary))
                        .setLargeIcon(BitmapFactory.decodeResource(appContext.getResources(), R.mipmap.ic_launcher));
        // The active-user check decides both the content here and the notification ID further
        // down.
        if (isUserActive(userId)) {
            PendingIntent resultPendingIntent = createPendingIntent(poiLocationId,
                    isStartStop,
                    transactionId,
                    timeEnd);
            String name = getDisplayExpiryTime(timeEnd);
            // The permanent flag takes precedence over the start-stop distinction, so both parking
            // types share the same long-running text.
            if (isPermanent) {
                title = appContext.getString(R.string.notification_long_running_parking_title);
                content = appContext.getString(R.string.notification_long_running_parking_description, name);
            } else {
                title = appContext.getString(R.string.notification_active_parking_title);
                if (isStartStop) {
                    content =
                            appContext.getString(
                                    R.string.notification_active_start_stop_parking_description,
                                    name);
                } else {
                    content =
                            appContext.getString(
                                    R.string.notification_active_in_advance_parking_description,
                                    name);
                }
            }

            // Ongoing with no auto-cancel, so a tap does not remove it; it stays until
            // cancelParkingActiveNotification removes it.
            mBuilder.setContentText(content)
                    .setAutoCancel(false)
                    .setSmallIcon(R.drawable.ic_stat_parking)
                    .setContentTitle(title)
                    .setExtras(createExtrasWithUserId(userId))
                    .setContentIntent(resultPendingIntent)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
                    .setOngoing(true);
        } else {
            // For another user the notification gets generic text and a plain map intent and is
            // not marked ongoing, but it still gets the progress bar below.
            setupAnotherAccountNotificationParams(mBuilder, userId);
        }

        // Example: start 10:00, end 11:00, now 10:15 gives 45 minutes left out of 60 in total.
        long msTillEnd = timeEnd.getTime() - currentTime.getTime();
        long msNewParkingDuration = timeEnd.getTime() - timeStart.getTime();

        // Integer division floors, so 44.5 minutes left becomes 44.
        int minTillEnd = (int) (msTillEnd / 1000 / 60); //period of parking remaining in minutes
        int minTotal = (int) (msNewParkingDuration / 1000 / 60);

        int resTotal = minTotal;
        // The extra minute makes a partial last minute still show progress. At the start instant
        // 60 + 1 = 61 would exceed the total of 60, so the cap below sets it to 60.
        int resRemaining = minTillEnd + 1; //add one minute to the remaining time
        int progressUntilNow = resRemaining;

        //progress must not exceed the total
        if (progressUntilNow > resTotal) {
            progressUntilNow = resTotal;
        }
        // The bar shows time remaining, not time elapsed: it is full at the start and shrinks
        // toward empty at the end.
        mBuilder.setProgress(resTotal, progressUntilNow, false);

        //create notification
        Notification notification = mBuilder.build();
        int notificationId;
        if (isUserActive(userId)) {
            notificationId = NOTIFICATION_PARK_ACTIVE;
        } else {
            notificationId = NOTIFICATION_DIFFERENT_ACCOUNT;
        }
        Timber.d("createParkingActiveNotification > notify notification with id: %s", notificationId);
        // The notify call is repeated on every invocation, which replaces the earlier notification
        // under the same ID and refreshes its text and progress.
        notificationManager.notify(notificationId, notification);
    }

    /**
     * Fills the builder for a parking notification owned by a user who is not active. The owner ID
     * is still stored, so a later account switch can match it.
     */
    private void setupAnotherAccountNotificationParams(NotificationCompat.Builder mBuilder, String userId) {
        String content = appContext.getString(R.string.notification_different_account);
        mBuilder.setContentText(content)
                .setAutoCancel(false)
                .setSmallIcon(R.drawable.ic_stat_parking)
                .setContentTitle(appContext.getText(R.string.app_name))
                .setExtras(createExtrasWithUserId(userId))
                .setContentIntent(createPendingIntentForMap())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(content));
    }

    /**
     * A null userId is never active. When no active ID is stored, equals returns false, so every
     * user counts as inactive.
     */
    private boolean isUserActive(String userId) {
        String activeUserId = PreferenceProvider.getUserIdStore().getActiveId();
        return ((userId != null) && (userId.equals(activeUserId)));
    }

    @Override
    public synchronized void cancelParkingActiveNotification() {
        Timber.d("cancelParkingActiveNotification");
        // Removes only the active-user notification; a different-account notice under its own ID
        // stays visible.
        notificationManager.cancel(NOTIFICATION_PARK_ACTIVE);
    }

    private synchronized void cancelNotificationById(int id) {
        Timber.d("cancelNotificationById");
        notificationManager.cancel(id);
    }

    /**
     * Posts a one-time reminder that parking is running or has ended. Unlike the active
     * notification it carries no progress bar and is auto-cancelled on tap.
     */
    @Override
    public synchronized void createParkingReminderNotification(String poiLocationId,
                                                               Date parkingEndsTime,
                                                               boolean isStartStop,
                                                               String transactionId,
                                                               String userId,
                                                               boolean isPermanentReminder) {
        Timber.d("createParkingReminderNotification");
        String title = "";
        String content = "";
        Date now = Calendar.getInstance().getTime();
        // Example, not permanent: end 18:00, now 18:05 gives the expired texts, and now 17:50
        // gives the active texts. Exactly 18:00 counts as not yet expired.
        boolean parkingHasExpired = now.after(parkingEndsTime);
        String expiryTime = getDisplayExpiryTime(parkingEndsTime);

        // The permanent case wins even after expiry and shows the long-running text.
        if (isPermanentReminder) {
            title = appContext.getString(R.string.notification_long_running_parking_title);
            content = appContext.getString(R.string.notification_long_running_parking_description, expiryTime);

        } else if (parkingHasExpired) {
            title = appContext.getString(R.string.notification_expired_parking_title);
            if (isStartStop) {
                content =
                        appContext.getString(R.string.notification_expired_start_stop_parking_description,
                                expiryTime);
            } else {
                content =
                        appContext.getString(R.string.notification_expired_in_advance_parking_description,
                                expiryTime);
            }
        } else {
            title = appContext.getString(R.string.notification_active_parking_title);
            if (isStartStop) {
                content =
                        appContext.getString(R.string.notification_active_start_stop_parking_description,
                                expiryTime);
            } else {
                content =
                        appContext.getString(R.string.notification_active_in_advance_parking_description,
                                expiryTime);
            }
        }

        NotificationCompat.Builder mBuilder =
                getBuilderForChannel(Channel.PARKING_REMINDER)
                        .setColor(ThemeUtils.getAttributeColor(appContext, R.attr.colorPrimary))
                        .setLargeIcon(BitmapFactory.decodeResource(appContext.getResources(), R.mipmap.ic_launcher));

        if (isUserActive(userId)) {
            PendingIntent resultPendingIntent = createPendingIntent(poiLocationId,
                    isStartStop,
                    transactionId,
                    parkingEndsTime);

            mBuilder.setContentText(content)
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.ic_stat_parking)
                    .setContentTitle(title)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
                    .setExtras(createExtrasWithUserId(userId))
                    .setContentIntent(resultPendingIntent);
        } else {
            setupAnotherAccountNotificationParams(mBuilder, userId);
        }

        // The active user is read again here, so the ID follows the same rule as the content
        // branch above.
        int notificationId = isUserActive(userId) ?
                NOTIFICATION_PARK_REMINDER :
                NOTIFICATION_DIFFERENT_ACCOUNT;

        // notificationId is a unique int for each notification that you must define
        notificationManager.notify(notificationId, mBuilder.build());
    }

    /**
     * Returns true when at least one different-account notice for the now-active user was cleared.
     * Along the way it also removes own parking, garage and other notices tagged with a different
     * user. Below API 23 it returns false without touching anything.
     */
    public synchronized boolean hasReminderToShowOnNotificationSwitch() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //NotificationManager.getActiveNotifications() was added in API 23
            return false;
        }
        boolean hadSome = false;
        final StatusBarNotification[] notifications = notificationManager.getActiveNotifications();
        if (notifications != null && notifications.length > 0) {
            String userId = PreferenceProvider.getUserIdStore().getActiveId();
            for (StatusBarNotification notification : notifications) {
                if (notification != null) {
                    // IDs outside the four managed ones are skipped, which includes the debug
                    // activation ID.
                    if (isForeignId(notification.getId())) {
                        continue;
                    }
                    Notification n = notification.getNotification();
                    // Notifications built without the user-ID extra (charging, garage, generic,
                    // debug) yield null and are left alone.
                    String notificationUserId = n != null ? n.extras.getString(EXTRA_USER_ID) : null;
                    if (notificationUserId != null) {
                        // Example: user A becomes active and a different-account notice for A
                        // exists; it is cancelled and the method reports true. An active-parking
                        // notice tagged with user B is cancelled by the next check without
                        // affecting the result.
                        if (notificationUserId.equals(userId) && notification.getId() == NOTIFICATION_DIFFERENT_ACCOUNT) {
                            cancelNotificationById(notification.getId());
                            hadSome = true;
                        }
                        if (!notificationUserId.equals(userId) && notification.getId() != NOTIFICATION_DIFFERENT_ACCOUNT) {
                            cancelNotificationById(notification.getId());
                        }
                    }
                }
            }
        }
        return hadSome;
    }

    /**
     * Shows only the time for an expiry today and the date plus time otherwise, so an expiry on
     * another day stays unambiguous.
     */
    private String getDisplayExpiryTime(Date expiryTime) {
        SystemTimeFormat systemTimeFormat =
                SystemTimeFormat.newInstance(appContext);
        return DateUtils.isToday(expiryTime)
                ? systemTimeFormat.formatTime(expiryTime)
                : systemTimeFormat.formatDateTime(expiryTime);
    }

    /**
     * Uses the reminder channel and the reminder ID without a user tag, so it replaces any parking
     * reminder, and the account-switch sweep ignores it.
     */
    @Override
    public synchronized void createChargingParkNotification(String poiLocationId, String title, String content) {
        Timber.d("createChargingParkNotification");
        NotificationCompat.Builder mBuilder =
                getBuilderForChannel(Channel.PARKING_REMINDER)
                        .setColor(ThemeUtils.getAttributeColor(appContext, R.attr.colorPrimary))
                        .setLargeIcon(BitmapFactory.decodeResource(appContext.getResources(), R.mipmap.ic_launcher));

        PendingIntent resultPendingIntent = createChargingPendingIntent(poiLocationId);

        // An empty or null title falls back to the app name; empty content is passed through
        // unchanged.
        if (TextUtils.isEmpty(title)) {
            title = appContext.getString(R.string.app_name);
        }

        mBuilder.setContentText(content)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_stat_parking)
                .setContentTitle(title)
                .setContentIntent(resultPendingIntent);

        // notificationId is a unique int for each notification that you must define
        notificationManager.notify(NOTIFICATION_PARK_REMINDER, mBuilder.build());
    }

    private Bundle createExtrasWithUserId(String userId) {
        Bundle extras = new Bundle();
        extras.putString(EXTRA_USER_ID, userId);
        return extras;
    }

    /**
     * Opens MapActivity with a garage-transaction action and ID; it carries no user tag.
     */
    @Override
    public synchronized void createGarageTransactionNotification(
            String transactionId,
            String title,
            String content) {
        Timber.d("createGarageTransactionNotification");
        Intent intentMapWalk = new Intent(appContext, MapActivity.class);
        intentMapWalk.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | //reuse existing map activity
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Giving this Intent a different action keeps its PendingIntent apart from the
        // prolongation and map ones, which share the same component and request code 0.
        intentMapWalk.setAction("EXTRA_GARAGE_TRANSACTION_LOAD");
        intentMapWalk.putExtra("EXTRA_GARAGE_TRANSACTION_ID", transactionId);
        NotificationCompat.Builder mBuilder =
                getBuilderForChannel(Channel.TRANSACTIONS)
                        .setColor(ThemeUtils.getAttributeColor(appContext, R.attr.colorPrimary))
                        .setLargeIcon(BitmapFactory.decodeResource(appContext.getResources(), R.mipmap.ic_launcher));

        // With request code 0 and FLAG_UPDATE_CURRENT, any matching earlier PendingIntent is
        // reused and its extras are overwritten, so all live garage notifications open the latest
        // transaction ID.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(appContext, 0, intentMapWalk,
                PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.BigTextStyle bigTextStyle = new
                NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(content);

        if (TextUtils.isEmpty(title)) {
            title = appContext.getString(R.string.app_name);
        }

        mBuilder.setSmallIcon(R.drawable.ic_stat_parking)
                .setContentTitle(title)
                .setContentText(content)
                .setStyle(bigTextStyle)
                .setAutoCancel(true)
                .setContentIntent(resultPendingIntent);

        notificationManager.notify(NOTIFICATION_GARAGE_TRANSACTION,
                mBuilder.build());
    }

    @Override
    public synchronized void createOtherNotification(String notificationTitle, String bodyText) {
        Timber.d("createOtherNotification");
        Intent myIntent = new Intent(appContext, MainActivity.class);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this PendingIntent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(appContext, 0,
                myIntent, PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder mBuilder =
                getBuilderForChannel(Channel.TRANSACTIONS)
                        .setColor(ThemeUtils.getAttributeColor(appContext, R.attr.colorPrimary))
                        .setLargeIcon(BitmapFactory.decodeResource(appContext.getResources(), R.mipmap.ic_launcher))
                        .setSmallIcon(R.drawable.ic_push_notification)
                        .setContentTitle(TextUtils.isEmpty(notificationTitle) ?
                                appContext.getString(R.string.app_name) : notificationTitle).setContentText(bodyText)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent);

        // Shares the garage-transaction ID, so this replaces any garage notification currently
        // shown.
        notificationManager.notify(NOTIFICATION_GARAGE_TRANSACTION,
                mBuilder.build());
    }

    @Override
    public synchronized void createDebugActivationNotification(Intent pendingIntent) {
        // Outside debuggable builds it reports a warning and posts nothing.
        if (!AppConfig.debuggable()) {
            Reporting.warning("Triggered debug notification in production!", null);
            return;
        }
        // FLAG_CANCEL_CURRENT invalidates the previous PendingIntent of this kind before a new one
        // is created with the given intent.
        PendingIntent debugIntent = PendingIntent.getActivity(appContext, 0, pendingIntent,
                PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationCompat.Builder noti = getBuilderForChannel(Channel.DEBUG)
                .setColor(ThemeUtils.getAttributeColor(appContext, R.attr.colorPrimary))
                .setLargeIcon(BitmapFactory.decodeResource(appContext.getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.drawable.ic_push_notification)
                .setContentTitle("Debug activation")
                .setContentText("Click to activate with the debug code.")
                .setAutoCancel(true)
                .setLocalOnly(true)
                .setOngoing(true)
                .setContentIntent(debugIntent);

        notificationManager.notify(NOTIFICATION_DEBUG_ACTIVATION, noti.build());
    }

    @Override
    public synchronized void cancelDebugActivationNotification() {
        // Outside debuggable builds it only reports a warning.
        if (!AppConfig.debuggable()) {
            Reporting.warning("Trying to cancel debug notification in production!", null);
            return;
        }
        notificationManager.cancel(NOTIFICATION_DEBUG_ACTIVATION);
    }

    /**
     * Every call builds an Intent with the same action, so the active and reminder notifications
     * share one PendingIntent; the most recent call's extras win for both.
     */
    private PendingIntent createPendingIntent(String poiLocationId, boolean isStartStop, String transactionId, Date timeEnd) {
        Intent intent = new Intent(appContext, MapActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | //reuse existing map activity
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setAction("EXTRA_DIRECT_PROLONGATION_ACTION");
        intent.putExtra("EXTRA_DIRECT_PROLONGATION_POILOCATION_ID", poiLocationId);
        intent.putExtra("EXTRA_DIRECT_PROLONGATION_IS_START_STOP", isStartStop);
        intent.putExtra("EXTRA_DIRECT_PROLONGATION_TRANSACTION_ID", transactionId);
        // The expiry is passed as epoch milliseconds, not as a Date.
        intent.putExtra("EXTRA_DIRECT_PROLONGATION_EXPIRY_TIME", timeEnd.getTime());
        return PendingIntent.getActivity(appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Has no action or extras, so its PendingIntent stays separate from the action-bearing ones.
     */
    private PendingIntent createPendingIntentForMap() {
        Intent intent = new Intent(appContext, MapActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | //reuse existing map activity
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return PendingIntent.getActivity(appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Public and not synchronized; it builds a PendingIntent that opens the map with the
     * charge-park action and POI ID.
     */
    @Override
    public PendingIntent createChargingPendingIntent(String poiLocationId) {
        Intent intent = new Intent(appContext, MapActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | //reuse existing map activity
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setAction("EXTRA_CHARGE_PARK_ACTION");
        intent.putExtra("EXTRA_CHARGE_PARK_POILOCATION_ID", poiLocationId);
        return PendingIntent.getActivity(appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public NotificationCompat.Builder getBuilderForChannel(Channel channel) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, channel.getId());

        // Up to API 28 the builder itself carries the channel's color, vibration, sound and
        // priority; from API 29 on it carries only the channel ID plus whatever callers set.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            builder
                    .setColor(channel.getColor())
                    .setVibrate(channel.getVibrationPattern())
                    .setSound(channel.getRingtoneUri())
                    .setPriority(channel.getPriority());
        }

        return builder;
    }

    private void createNotificationChannels() {
        //create notification channels
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Each channel is created only when absent, so an existing channel is not recreated.
            if (!isChannelRegistered(Channel.ACTIVE_PARKING)) {
                NotificationChannel activeParkingChannel =
                        new NotificationChannel(Channel.ACTIVE_PARKING.getId(),
                                appContext.getString(R.string.notification_channel_parking),
                                NotificationManager.IMPORTANCE_LOW);
                activeParkingChannel.setLightColor(Channel.ACTIVE_PARKING.getColor());
                notificationManager.createNotificationChannel(activeParkingChannel);
            }

            if (!isChannelRegistered(Channel.PARKING_REMINDER)) {
                NotificationChannel parkingReminderChannel = new
                        NotificationChannel(Channel.PARKING_REMINDER.getId(),
                        "Parking transaction reminders",
                        NotificationManager.IMPORTANCE_HIGH);
                parkingReminderChannel.setLightColor(Channel.PARKING_REMINDER.getColor());
                parkingReminderChannel.setVibrationPattern(Channel.PARKING_REMINDER.getVibrationPattern());
                parkingReminderChannel.setSound(Channel.PARKING_REMINDER.getRingtoneUri(),
                        Notification.AUDIO_ATTRIBUTES_DEFAULT);
                notificationManager.createNotificationChannel(parkingReminderChannel);
            }

            if (!isChannelRegistered(Channel.TRANSACTIONS)) {
                NotificationChannel transactionsChannel = new
                        NotificationChannel(Channel.TRANSACTIONS.getId(),
                        "Transaction notifications",
                        NotificationManager.IMPORTANCE_HIGH);
                transactionsChannel.setLightColor(Channel.TRANSACTIONS.getColor());
                transactionsChannel.setVibrationPattern(Channel.TRANSACTIONS.getVibrationPattern());
                transactionsChannel.setSound(Channel.TRANSACTIONS.getRingtoneUri(),
                        Notification.AUDIO_ATTRIBUTES_DEFAULT);
                notificationManager.createNotificationChannel(transactionsChannel);
            }

            // Debuggable builds create the debug channel if it is missing. Non-debuggable builds
            // delete it, and a debuggable build with the channel already present does neither.
            if (AppConfig.debuggable() && !isChannelRegistered(Channel.DEBUG)) {
                NotificationChannel debugChannel =
                        new NotificationChannel(Channel.DEBUG.getId(),
                                "Debug channel - if you see this on production, please report it!",
                                NotificationManager.IMPORTANCE_MAX);
                debugChannel.setLightColor(Channel.DEBUG.getColor());
                notificationManager.createNotificationChannel(debugChannel);
            } else if (!AppConfig.debuggable()) {
                notificationManager.deleteNotificationChannel(Channel.DEBUG.getId());
            }
        }
    }

    /**
     * Always false below API 26, where channels do not exist.
     */
    private boolean isChannelRegistered(Channel channel) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                notificationManager.getNotificationChannel(channel.getId()) != null;
    }

    /**
     * True for any ID other than the different-account, garage, active-parking and reminder IDs.
     */
    private boolean isForeignId(int id) {
        return id != NOTIFICATION_DIFFERENT_ACCOUNT &&
                id != NOTIFICATION_GARAGE_TRANSACTION &&
                id != NOTIFICATION_PARK_ACTIVE &&
                id != NOTIFICATION_PARK_REMINDER;
    }
}
