package com.talvabex.profile.pricing

import android.content.DialogInterface
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.talvabex.appcore.di.CoreInjectHelper
import com.talvabex.profile.ProfileTestApp
import com.talvabex.profile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Job 40: a Premium driver opens the plans on Basic, chooses it and confirms; the backend
 * stand-in records the change for the end of the period and the success screen follows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfileTestApp::class)
class SubscriptionActivityTest {

    @Test
    fun premiumDriverSwitchesBackToBasic() {
        val app = RuntimeEnvironment.getApplication()
        val core = CoreInjectHelper.provideCoreComponent(app)
        core.loginProvider().login("sepa@example.com", "sepa1234").blockingGet()
        val profile = core.provideSessionManager().loadProfile().blockingGet()
        assertEquals("PREMIUM", profile.subscriptionType())

        val controller = Robolectric.buildActivity(SubscriptionActivity::class.java,
            SubscriptionActivity.newIntent(app, profile, "FREE", "profile"))
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<Button>(R.id.buttonSelect)!!.performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Switch to Basic?", confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // the change runs off the main thread; wait for its answer (bounded)
        val deadline = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(activity.isFinishing)
        assertEquals(SubscriptionSuccessActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("FREE", core.provideSessionManager().loadProfile().blockingGet().pendingSubscriptionType())
    }
}
