/*
 * Robolectric checks of when the application starts its ad SDKs and which banner views each screen
 * builds, across consent and subscription states. Every test begins from resetSingletons, with a
 * registered in-memory MediaStore for ListVIdeo's query and async tasks run inline. Screens are
 * built to resumed and the main looper is drained, so ad callbacks land before the asserts. An
 * empty ad container means no ad view was made.
 */
package com.evdavex.teleprompter

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.evdavex.teleprompter.app.OpenAdsManager
import com.evdavex.teleprompter.peref.SubscribePerrfrences
import com.google.android.ump.UserMessagingPlatform
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPausedAsyncTask

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val app = RuntimeEnvironment.getApplication() as OpenAdsManager
    /**
     * The three screens that carry banner areas.
     */
    private val screens = listOf(Main::class.java, Use::class.java, ListVIdeo::class.java)

    @Before
    fun reset() {
        resetSingletons()
        MediaStoreProvider.register()
        // Runs task work on the calling thread so it finishes inside setup().
        ShadowPausedAsyncTask.overrideExecutor { it.run() }
    }

    private fun open(type: Class<out Activity>): Activity {
        val activity = Robolectric.buildActivity(type).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun Activity.visibility(id: Int) = findViewById<View>(id).visibility

    /**
     * Null when the container is empty.
     */
    private fun Activity.child(id: Int): View? = findViewById<ViewGroup>(id).getChildAt(0)

    @Test
    fun applicationStartsTheAdSdksOnlyWithoutASubscriptionAndAdMobOnlyWithConsent() {
        // Drains leftover messages so isIdle reflects only what this onCreate posts.
        ShadowLooper.idleMainLooper()
        app.onCreate()
        assertFalse(app.adsstatu)
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle)

        UserMessagingPlatform.testConsentGiven = true
        app.onCreate()
        // With consent, something is posted to the main looper. Once the subscription flag is set,
        // adsstatu becomes true and nothing is posted.
        assertFalse("MobileAds.initialize answers on the main looper", shadowOf(Looper.getMainLooper()).isIdle)

        ShadowLooper.idleMainLooper()
        SubscribePerrfrences.writebool("status", true)
        app.onCreate()
        assertTrue(app.adsstatu)
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle)
    }

    @Test
    fun withoutConsentMainRequestsNoBanner() {
        val main = open(Main::class.java)
        assertEquals(null, main.child(R.id.ad_view_container))
        assertEquals(null, main.child(R.id.banner_container))
    }

    @Test
    fun withoutASubscriptionEachBannerFallsBackToFacebookWhenAdMobFails() {
        UserMessagingPlatform.testConsentGiven = true
        for (type in screens) {
            val screen = open(type)
            val name = type.simpleName
            // With consent and no subscription, the AdMob view is made but ends hidden, and the
            // fallback container is shown holding the com.facebook.ads AdView.
            assertTrue(name, screen.child(R.id.ad_view_container) is com.google.android.gms.ads.AdView)
            assertEquals(name, View.GONE, screen.visibility(R.id.ad_view_container))
            assertEquals(name, View.VISIBLE, screen.visibility(R.id.banner_container))
            assertTrue(name, screen.child(R.id.banner_container) is com.facebook.ads.AdView)
        }
    }

    @Test
    fun withASubscriptionNoAdViewIsMadeAndEveryAdAreaStaysHidden() {
        SubscribePerrfrences.writebool("status", true)
        for (type in screens) {
            val screen = open(type)
            val name = type.simpleName
            for (id in listOf(R.id.adstxt, R.id.ad_view_container, R.id.banner_container)) {
                assertEquals(name, View.GONE, screen.visibility(id))
            }
            assertEquals(name, null, screen.child(R.id.ad_view_container))
            assertEquals(name, null, screen.child(R.id.banner_container))
        }
    }
}
