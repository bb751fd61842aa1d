/*
 * Tests the splash screen's permission request and its subscription check. The permission test
 * calls onRequestPermissionsResult by hand with one denial, then checks the toast and that nothing
 * is launched even six seconds later. The subscription test reads the payed preference directly to
 * see whether a registered promo purchase sets status.
 */
package com.evdavex.teleprompter

import android.content.Context
import android.content.pm.PackageManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @Before
    fun reset() = resetSingletons()

    /**
     * Reads the same preference file and key that the purchase path sets; returns false when the
     * key is unset.
     */
    private fun status(): Boolean = RuntimeEnvironment.getApplication()
        .getSharedPreferences("payed", Context.MODE_PRIVATE).getBoolean("status", false)

    @Test
    fun permissionButtonAsksAndARefusalSaysTryAgain() {
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        splash.permission!!.performClick()
        val request = shadowOf(splash).lastRequestedPermission
        assertArrayEquals(
            arrayOf(
                android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_MEDIA_AUDIO,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA
            ),
            request.requestedPermissions
        )
        // Discards the intent recorded for the permission dialog, so the later null check sees
        // only launches made by the screen.
        shadowOf(splash).nextStartedActivity // the system's permission dialog
        // The first three are granted and the camera is denied; that single denial must bring up
        // the refusal toast.
        val results = IntArray(4) { PackageManager.PERMISSION_GRANTED }.also { it[3] = PackageManager.PERMISSION_DENIED }
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)
        assertEquals("Permission Denied\nTry Again", ShadowToast.getTextOfLatestToast())
        // Advances the clock six seconds so that any delayed launch would already have run.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(splash.isFinishing)
    }

    @Test
    fun subscriptionCheckStoresAPromoPurchaseAndOtherwiseLeavesStatus() {
        Robolectric.buildActivity(Splash::class.java).setup()
        ShadowLooper.idleMainLooper()
        // With no purchase registered, status stays false.
        assertFalse(status())

        BillingClient.registerTestPurchase(BillingClient.SkuType.SUBS, Purchase("promo2", "t2", Purchase.PurchaseState.PURCHASED, true))
        Robolectric.buildActivity(Splash::class.java).setup()
        ShadowLooper.idleMainLooper()
        // A second splash, opened after the purchase is registered, stores status as true.
        assertTrue(status())
    }
}
