/*
 * Checks the two subscription screens, Start and Payment, which share one offer. offerWorks
 * registers three products, opens the screen, compares the formatted prices and taps each tile. It
 * then reports a purchase and checks that the purchase is acknowledged, announced in a toast and
 * stored in the payed preference. Each test then checks where that screen's other buttons lead.
 */
package com.evdavex.teleprompter

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    @Before
    fun reset() = resetSingletons()

    /**
     * Clicks the view and returns the class name of the activity the click started.
     */
    private fun opened(activity: Activity, id: Int): String {
        activity.findViewById<android.view.View>(id).performClick()
        return shadowOf(activity).nextStartedActivity.component!!.className
    }

    /** Registers the three products, opens the screen and checks prices, tiles and a reported purchase. */
    private fun <T : Activity> offerWorks(type: Class<T>): T {
        listOf("promo1" to "$1", "promo2" to "$2", "promo3" to "$3").forEach { (sku, price) ->
            BillingClient.registerTestProduct(SkuDetails(sku, BillingClient.SkuType.SUBS, price))
        }
        val activity = Robolectric.buildActivity(type).setup().get()
        ShadowLooper.idleMainLooper()
        // Each price is shown with its plan length: promo1 per month, promo2 for three months,
        // promo3 for six months.
        assertEquals("$1 Per Month", activity.findViewById<TextView>(R.id.price1).text.toString())
        assertEquals("$2 for 3 Month", activity.findViewById<TextView>(R.id.price2).text.toString())
        assertEquals("$3 for 6 Month", activity.findViewById<TextView>(R.id.price3).text.toString())
        for (tile in listOf(R.id.first, R.id.second, R.id.third)) {
            // The looper must be idle before each tap and busy after it, which shows the tap
            // posted the purchase flow's answer.
            assertTrue(shadowOf(Looper.getMainLooper()).isIdle)
            activity.findViewById<android.view.View>(tile).performClick()
            assertFalse("the purchase flow answers", shadowOf(Looper.getMainLooper()).isIdle)
            ShadowLooper.idleMainLooper()
        }

        val purchase = Purchase("promo1", "token", Purchase.PurchaseState.PURCHASED, false)
        // The purchase is registered for the subscription type and then reported to the open
        // screen.
        BillingClient.registerTestPurchase(BillingClient.SkuType.SUBS, purchase)
        BillingClient.reportTestPurchases(listOf(purchase))
        ShadowLooper.idleMainLooper()
        // Handling the reported purchase must acknowledge it, show the premium toast and set
        // status.
        assertTrue(purchase.isAcknowledged)
        assertEquals("You are a premium user now", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.getSharedPreferences("payed", Context.MODE_PRIVATE).getBoolean("status", false))
        return activity
    }

    @Test
    fun startOffersTheSubscriptionAndItsButtonsLeadOn() {
        val start = offerWorks(Start::class.java)
        assertEquals(Use::class.java.name, opened(start, R.id.use))
        assertEquals(Main::class.java.name, opened(start, R.id.start))
        assertEquals(Main::class.java.name, opened(start, R.id.close))
        // Start must finish once its buttons have led on.
        assertTrue(start.isFinishing)
    }

    @Test
    fun paymentOffersTheSubscriptionAndCloseFinishes() {
        val payment = offerWorks(Payment::class.java)
        payment.findViewById<android.view.View>(R.id.close).performClick()
        assertTrue(payment.isFinishing)
    }
}
