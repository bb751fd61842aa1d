/*
 * Sells subscriptions through Google Play Billing. onCreate builds a BillingClient and connects
 * it. When setup succeeds, showProducts asks for three subscription SKUs, fills in each price and
 * links the matching row to the purchase flow. Completed purchases reach the listener set on the
 * builder, which hands each one in the PURCHASED state to verifySubPurchase. That method
 * acknowledges the purchase and, on success, stores true under "status". onResume asks again for
 * owned subscriptions and acknowledges any that are purchased but not yet acknowledged, so a
 * purchase missed earlier is picked up on a later resume.
 */
package com.evdavex.teleprompter

import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.evdavex.teleprompter.peref.SubscribePerrfrences

class Payment : AppCompatActivity() {
    private lateinit var billingClient : BillingClient
    lateinit var price1 :TextView
    lateinit var price2 :TextView
    lateinit var price3 :TextView
    lateinit var first :RelativeLayout
    lateinit var second :RelativeLayout
    lateinit var third :RelativeLayout
    lateinit var close : ImageView



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payment)
        price1 = findViewById(R.id.price1)
        price2 = findViewById(R.id.price2)
        price3 = findViewById(R.id.price3)
        first = findViewById(R.id.first)
        second = findViewById(R.id.second)
        third = findViewById(R.id.third)
      // This listener receives the results of launchPurchaseFlow. It acts only on an OK result
      // with a non-null list, and pending purchases are skipped until their state becomes
      // PURCHASED.
      billingClient = BillingClient.newBuilder(this)
          .enablePendingPurchases()
          .setListener { billingResult, list ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null){
            for (purchase in list) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    verifySubPurchase(purchase)
                }
            }
        }

       }.build()

        // Product queries need a ready client, so showProducts is called only from the setup
        // callback, never directly from here.
        establishConnection()
        close = findViewById(R.id.close)
        close.setOnClickListener {
            finish()
        }
    }
    fun establishConnection(){
        billingClient.startConnection(object : BillingClientStateListener{
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK){
                    showProducts()
                }
            }

            // Reconnects by calling itself, so a new connection attempt starts every time the
            // service drops.
            override fun onBillingServiceDisconnected() {
                establishConnection()
            }

        })
    }
    fun showProducts(){
        val productList = ArrayList<String>()
        productList.add("promo1")
        productList.add("promo2")
        productList.add("promo3")
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(productList).setType(BillingClient.SkuType.SUBS)
        // Views are changed only inside runOnUiThread blocks within this callback, which keeps
        // them on the main thread.
        billingClient.querySkuDetailsAsync(params.build()
        ) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK &&skuDetailsList != null){
                // SKUs are matched by their id string, and ids not listed here are ignored. If a
                // SKU is missing from the response, its row keeps its default text and gets no
                // click listener.
                for (details in skuDetailsList){
                    if (details.sku=="promo1"){
                        // this is premmium
                        Log.e("price 1", "" + details.price)
                        this@Payment.runOnUiThread {
                            price1.text = "${details.price} Per Month"
                            first.setOnClickListener {
                                // Readiness is checked at click time because the connection may
                                // have dropped after the prices were shown.
                                if (billingClient.isReady){
                                    launchPurchaseFlow(details)
                                }else{
                                    Toast.makeText(this,"Try Again",Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }else if (details.sku=="promo2"){
                        // this is premmium
                        Log.e("price 2", "" + details.price)
                        this@Payment.runOnUiThread{
                            price2.text = "${details.price} for 3 Month"
                            second.setOnClickListener {
                                if (billingClient.isReady){
                                    launchPurchaseFlow(details)

                                }else{
                                    Toast.makeText(this,"Try Again",Toast.LENGTH_SHORT).show()
                                }
                            }
                        }

                    }else if (details.sku=="promo3") {

                        // this is premmium
                        Log.e("price 3", "" + details.price)
                        this@Payment.runOnUiThread {
                            price3.text = "${details.price} for 6 Month"
                            third.setOnClickListener {
                                if (billingClient.isReady){
                                    launchPurchaseFlow(details)
                                }else{
                                    Toast.makeText(this,"Try Again",Toast.LENGTH_SHORT).show()
                                }
                            }
                        }

                    }
                }
            }
        }

    }

    fun launchPurchaseFlow(skuDetails: SkuDetails) {
        val flowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)

            .build()
        // The outcome is not returned here. It arrives later at the listener set on the builder in
        // onCreate.
        billingClient.launchBillingFlow(this,flowParams)

    }

    /**
     * Play refunds subscriptions that are not acknowledged within three days, so every purchase
     * found in the PURCHASED state is sent here.
     */
    fun verifySubPurchase(purchases: Purchase){
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchases.purchaseToken)
            .build()

        // Acknowledgement runs asynchronously, so the log lines below run before its result is
        // known.
        billingClient.acknowledgePurchase(acknowledgePurchaseParams) {

            if (it.responseCode == BillingClient.BillingResponseCode.OK) {
                Toast.makeText(this,"You are a premium user now",Toast.LENGTH_SHORT).show()
                // The flag is written only on an OK response. If acknowledgement fails, the flag
                // is left as it was and a later onResume tries again.
                SubscribePerrfrences.writebool("status",true)


            }
        }
        Log.d("TAG", "Purchase Time: ${purchases.purchaseTime}")
        Log.d("TAG", "Purchase OrderID: ${purchases.orderId}")
    }

    override fun onResume() {
        super.onResume()
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS
        ) { billingResult, list ->
            if (billingResult.responseCode==BillingClient.BillingResponseCode.OK) {
                for (purchase in list){
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED){
                        // Purchases that are already acknowledged are skipped, which avoids
                        // repeating the call on every resume.
                        if (!purchase.isAcknowledged){
                            verifySubPurchase(purchase)
                        }
                    }
                }
            }
        }
    }

}
