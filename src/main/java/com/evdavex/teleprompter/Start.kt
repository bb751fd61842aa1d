/*
 * Presents three subscription offers, lets the user buy one, and also lets the user skip to Main
 * or open Use. onCreate builds a billing client whose listener passes each returned purchase to
 * verifySubPurchase. establishConnection connects and, once setup succeeds, showProducts loads
 * details for promo1–promo3 and fills each price label and row click handler on the UI thread. A
 * tap calls launchPurchaseFlow, and a successful acknowledgement sets "status" in
 * SubscribePerrfrences. onResume re-queries owned subscriptions and acknowledges any that are
 * purchased but not yet acknowledged.
 */
package com.evdavex.teleprompter

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.evdavex.teleprompter.peref.SubscribePerrfrences
import java.util.ArrayList

class Start : AppCompatActivity() {
    var start: AppCompatButton? = null
    var use: AppCompatButton? = null
    var price1: TextView? = null
    var price2: TextView? = null
    var price3: TextView? = null

    var first: RelativeLayout? = null
    var second: RelativeLayout? = null
    var third: RelativeLayout? = null
    var close: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.start)

        price1 = findViewById(R.id.price1)
        price2 = findViewById(R.id.price2)
        price3 = findViewById(R.id.price3)

        first = findViewById(R.id.first)
        second = findViewById(R.id.second)
        third = findViewById(R.id.third)

        close = findViewById(R.id.close)

        // Close and start both lead to Main and finish this screen, whereas use leaves it on the
        // back stack.
        close!!.setOnClickListener {
            startActivity(Intent(this, Main::class.java))
            finish()
        }
        // Built before establishConnection and before any click handler uses it. The listener
        // receives launchBillingFlow results, and non-OK results such as a user cancel are
        // ignored.
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener { br, ls ->

                if (br.responseCode == BillingClient.BillingResponseCode.OK && ls != null) {

                    for (purchase in ls) {
                        verifySubPurchase(purchase)
                    }
                }
            }
            .build()

        // The three offer rows get click listeners only once showProducts runs, so until then
        // tapping them does nothing.
        establishConnection()

        use = findViewById(R.id.use)

        use!!.setOnClickListener {
            startActivity(Intent(this, Use::class.java))
        }


        start = findViewById(R.id.start)

        start!!.setOnClickListener {
            startActivity(Intent(this, Main::class.java))
            finish()
        }


    }

    /**
     * Assigned in onCreate, which always precedes onResume, so the !! uses here see a built
     * client.
     */
    private var billingClient: BillingClient? = null

    fun establishConnection() {

        // On disconnect the method calls itself to reconnect, and each successful setup runs
        // showProducts again, replacing labels and listeners.
        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                    showProducts()
                }
            }

            override fun onBillingServiceDisconnected() {
                establishConnection()
            }
        })
    }

    fun showProducts() {


        // Only these three ids are requested, and any other id in the response is skipped by the
        // loop below.
        val skuList = ArrayList<String>()
        skuList.add("promo1")
        skuList.add("promo2")
        skuList.add("promo3")
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
        billingClient!!.querySkuDetailsAsync(params.build())
        { billingResult, skuDetailsList ->


            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {

                // Each id maps to one label and one row: promo1 to price1/first with " Per Month",
                // promo2 to price2/second with " for 3 Month", and promo3 to price3/third with "
                // for 6 Month". For example, a promo2 price "4.99" shows as "4.99 for 3 Month".
                for (skuDetails in skuDetailsList) {
                    if (skuDetails.sku == "promo1") {
                        Log.e("price 1", "" + skuDetails.price)
                        // View updates are posted with runOnUiThread so they happen on the main
                        // thread whichever thread delivers this callback.
                        runOnUiThread {
                            price1!!.text = skuDetails.price + " Per Month"

                            first!!.setOnClickListener {
                                // isReady is checked at tap time because the connection may have
                                // dropped after the details were loaded.
                                if (billingClient!!.isReady) {
                                    launchPurchaseFlow(skuDetails)
                                } else {
                                    Toast.makeText(this, "Try Again", Toast.LENGTH_SHORT).show()
                                }
                            }
                        }

                    } else if (skuDetails.sku == "promo2") {
                        Log.e("price 2", "" + skuDetails.price)
                        runOnUiThread {
                            price2!!.text = skuDetails.price + " for 3 Month"
                            second!!.setOnClickListener {
                                if (billingClient!!.isReady) {
                                    launchPurchaseFlow(skuDetails)
                                } else {
                                    Toast.makeText(this, "Try Again", Toast.LENGTH_SHORT).show()
                                }
                            }
                        }

                    } else if (skuDetails.sku == "promo3") {
                        Log.e("price 3", "" + skuDetails.price)
                        runOnUiThread {
                            price3!!.text = skuDetails.price + " for 6 Month"
                            third!!.setOnClickListener {
                                if (billingClient!!.isReady) {
                                    launchPurchaseFlow(skuDetails)
                                } else {
                                    Toast.makeText(this, "Try Again", Toast.LENGTH_SHORT).show()

                                }
                            }
                        }

                    }
                }

            }
        }

    }

    /**
     * skuDetails must be non-null, and the callers pass an element of the returned list. The
     * purchase outcome arrives in the listener set in onCreate.
     */
    fun launchPurchaseFlow(skuDetails: SkuDetails?) {
        val billingFlowParams =
            BillingFlowParams.newBuilder().setSkuDetails(skuDetails!!).build()
        billingClient!!.launchBillingFlow(this, billingFlowParams)
    }

    fun verifySubPurchase(purchases: Purchase) {

        // Called from the listener for every updated purchase, and from onResume only for
        // purchased, unacknowledged ones. An OK acknowledgement shows a toast and sets "status"
        // true, while any other result leaves the flag unchanged.
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchases.purchaseToken)
            .build()
        billingClient!!.acknowledgePurchase(acknowledgePurchaseParams)
        { billingResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Toast.makeText(this, "You are a premium user now", Toast.LENGTH_SHORT).show()
                SubscribePerrfrences.writebool("status", true)
            }


        }


        // These logs run immediately, before the acknowledgement result arrives.
        Log.d("TAG", "Purchase Time: " + purchases.purchaseTime)
        Log.d("TAG", "Purchase OrderID: " + purchases.orderId)
    }


    /**
     * Runs on every return to this screen, including right after onCreate, so it catches
     * subscriptions bought while this screen was not in front.
     */
    override fun onResume() {
        super.onResume()
        billingClient!!.queryPurchasesAsync(BillingClient.SkuType.SUBS)
        { queryPurchaseResult, list ->
            if (queryPurchaseResult.responseCode == BillingClient.BillingResponseCode.OK) {
                for (purchases in list) {
                    // Pending purchases and those already acknowledged are skipped, so only
                    // completed, unacknowledged subscriptions reach verifySubPurchase.
                    if (purchases.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        if (!purchases.isAcknowledged) {
                            verifySubPurchase(purchases)
                        }
                    }
                }
            }


        }
    }
}
