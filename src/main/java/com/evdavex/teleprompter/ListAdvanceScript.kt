/*
 * Shows the saved advance scripts in a horizontal list, shows an empty-state layout when there are
 * none, and collects a title in a dialog before starting AdvanceScript. When the "status"
 * preference is false, an adaptive AdMob banner is loaded after the first layout pass. If that
 * banner fails to load, a Facebook banner is loaded in its place. When the preference is true,
 * every ad view is hidden and no ad is created. onCreate, onResume and refresh each open
 * DBProcess, read the script list, close it, and then rebuild the adapter.
 */
package com.evdavex.teleprompter

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.evdavex.teleprompter.adapter.AdvanceAdapter
import com.evdavex.teleprompter.database.DBProcess
import com.evdavex.teleprompter.models.AdvanceModel
import com.evdavex.teleprompter.peref.SubscribePerrfrences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ListAdvanceScript :AppCompatActivity(){
    var back:ImageView?=null
    var advance:FloatingActionButton?=null
    var advancelist:RecyclerView?=null
    var advancescriptlist= ArrayList<AdvanceModel>()
    var nolayout: RelativeLayout?=null
     var adViewContainer: FrameLayout?=null
    var adView: AdView?=null
    var mAdView: com.google.android.gms.ads.AdView?=null
    /**
     * Set once in onCreate from the "status" preference. When true, it skips ad loading and the ad
     * calls in onPause, onResume and onDestroy.
     */
    var adsstatus=false

    var adstxt: TextView?=null
    var banner_container: LinearLayout?=null

    /**
     * mAdView always exists when ads are on, but adView is only created after an AdMob failure, so
     * each is null-checked.
     */
    override fun onDestroy() {
        if (adsstatus){

        }else{
            if (mAdView != null) {
                mAdView!!.destroy()
            }
            if (adView != null) {
                adView!!.destroy()
            }
        }

        super.onDestroy()
    }
    /**
     * Only the AdMob view is paused here; the Facebook banner gets no pause call.
     */
    override fun onPause() {
        if (adsstatus){

        }else{
            if (mAdView != null) {
                mAdView!!.pause()
            }
        }
        super.onPause()
    }
    /**
     * Converts the container width from pixels to dp for the adaptive size. If the container has
     * not been measured yet (width 0), the full screen width is used. Example: 1080 px at density
     * 2.75 gives 392.7, truncated to 392 dp.
     */
    private fun getAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        val widthPixels =
            if (adViewContainer!!.width.toFloat() == 0f) outMetrics.widthPixels.toFloat() else adViewContainer!!.width
                .toFloat()
        val adWidth = (widthPixels / density).toInt()

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            this,
            adWidth
        )
    }
    /**
     * The global layout listener stays registered and fires on every layout pass. This flag makes
     * the ad setup inside it run only on the first pass.
     */
    var initialLayoutComplete = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.listadavncescript)
        adViewContainer=findViewById(R.id.ad_view_container)
        adstxt=findViewById(R.id.adstxt)
        banner_container=findViewById(R.id.banner_container)

        
        val status=SubscribePerrfrences
        status.init(this)
        // The !! throws if readbool returns null.
        adsstatus=status.readbool("status", false)!!

        if (adsstatus){
            Log.e("morel","morel")
            adstxt!!.visibility= View.GONE
            adViewContainer!!.visibility= View.GONE
            banner_container!!.visibility= View.GONE
        }else{
            // The empty callback means ad loading does not wait for initialization to finish.
            MobileAds.initialize(this) { }
            mAdView = com.google.android.gms.ads.AdView(this)
            adViewContainer!!.addView(mAdView)
            // Loading is deferred until layout, because getAdSize needs the container's measured
            // width.
            adViewContainer!!.viewTreeObserver.addOnGlobalLayoutListener {
                if (!initialLayoutComplete) {
                    initialLayoutComplete = true
                    // The ad unit and size are set before loadAd, as AdMob requires both before a
                    // request.
                    mAdView!!.adUnitId = getString(R.string.admobbanner)
                    val adSize: AdSize = getAdSize()

                    // Set the adaptive ad size on the ad view.
                    mAdView!!.setAdSize(adSize)
                    val adRequest = AdRequest.Builder().build()
                    mAdView!!.loadAd(adRequest)
                    mAdView!!.setAdListener(object : AdListener() {
                        override fun onAdClicked() {
                            // Code to be executed when the user clicks on an ad.
                        }

                        override fun onAdClosed() {
                            // Code to be executed when the user is about to return
                            // to the app after tapping on an ad.
                        }

                        // Falls back to the Facebook banner: it hides the AdMob container and its
                        // label, then shows banner_container with a new banner.
                        override fun onAdFailedToLoad(adError: LoadAdError) {

                            Log.e("ads ss",adError.message.toString());
                            // Code to be executed when an ad request fails.
                            adViewContainer!!.visibility= View.GONE
                            adstxt!!.visibility= View.GONE
                            banner_container!!.visibility= View.VISIBLE
                            adView = AdView(this@ListAdvanceScript, resources.getString(R.string.fbanner), com.facebook.ads.AdSize.BANNER_HEIGHT_50)
                            banner_container!!.addView(adView!!)
                            adView!!.loadAd()

                            val adListener: com.facebook.ads.AdListener = object : com.facebook.ads.AdListener {
                                override fun onError(ad: Ad, adError: AdError) {
                                    // Ad error callback
                                    Log.e("ads",adError.errorMessage.toString());

                                }

                                // Repeats the fallback visibility once the Facebook banner
                                // actually has content.
                                override fun onAdLoaded(ad: Ad) {
                                    // Ad loaded callback

                                    adViewContainer!!.visibility= View.GONE
                                    adstxt!!.visibility= View.GONE
                                    banner_container!!.visibility= View.VISIBLE
                                }

                                override fun onAdClicked(ad: Ad) {
                                    // Ad clicked callback
                                }

                                override fun onLoggingImpression(ad: Ad) {
                                    // Ad impression logged callback
                                }
                            }
                            val loadAdConfig: AdView.AdViewLoadConfig = adView!!.buildLoadAdConfig().withAdListener(adListener).build()
                            adView!!.loadAd(loadAdConfig)

                        }

                        // The AdMob banner loaded, so the label and the fallback container are
                        // hidden.
                        override fun onAdLoaded() {
                            // Code to be executed when an ad finishes loading.
                            adstxt!!.visibility=View.GONE
                            adViewContainer!!.visibility=View.VISIBLE
                            banner_container!!.visibility= View.GONE
                        }

                        override fun onAdOpened() {
                            // Code to be executed when an ad opens an overlay that
                            // covers the screen.
                        }
                    })

                }
            }
        }



        back=findViewById(R.id.back)
        back!!.setOnClickListener {
            finish()
        }
        advance=findViewById(R.id.advance)
        // Builds a fresh dialog on each tap. It saves nothing itself and only hands the title and
        // today's date to AdvanceScript.
        advance!!.setOnClickListener {
            val titledailog= Dialog(this@ListAdvanceScript)
            titledailog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            titledailog.setContentView(R.layout.advancescriptdialog)
            titledailog.setCanceledOnTouchOutside(false)
            // Back dismisses the dialog, but a touch outside it does not.
            titledailog.setCancelable(true)
            titledailog.findViewById<ImageView>(R.id.close).setOnClickListener {
                titledailog.dismiss()
            }
            var et=titledailog.findViewById<EditText>(R.id.title)
            titledailog.findViewById<AppCompatButton>(R.id.save).setOnClickListener {
                // TextUtils.isEmpty only rejects an empty string, so a title made of spaces is
                // accepted.
                if (TextUtils.isEmpty(et.text.toString())){
                    et.error="Enter Script Title ..."
                }else{
                    // The date uses the yyyy-MM-dd pattern with the device's default locale.
                    val timeStamp = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                    titledailog.dismiss()
                    val intent=Intent(this@ListAdvanceScript,AdvanceScript::class.java)
                    intent.putExtra("date",timeStamp)
                    intent.putExtra("title",et.text.toString())
                    startActivity(intent)
                }
            }
            titledailog.show()
        }
        nolayout=findViewById(R.id.nolayout)
        advancelist=findViewById(R.id.advancelist)
        // The item size does not depend on adapter contents, so the fixed-size hint holds.
        advancelist!!.setHasFixedSize(true)
        advancelist!!.layoutManager=
            LinearLayoutManager(this,RecyclerView.HORIZONTAL,false)
        val dbProcess = DBProcess.getInstance(this)!!
        dbProcess.open()
        advancescriptlist= dbProcess.advanceScripts
        dbProcess.close()
        // No adapter is set when the list is empty. Visibility is only switched to the empty
        // layout here; onResume also resets the list's visibility.
        if (advancescriptlist.size>0){
            val adapter=AdvanceAdapter(advancescriptlist,this)
            advancelist!!.adapter=adapter
        }else{
            nolayout!!.visibility= View.VISIBLE
        }
    }

    /**
     * Runs after onCreate, so the list is queried twice on first start. It also picks up scripts
     * added by AdvanceScript when the user returns.
     */
    override fun onResume() {
        super.onResume()
        if (!adsstatus){
            mAdView?.resume()
        }
        // Empties the list the current adapter holds before the reference is replaced by the newly
        // read list.
        advancescriptlist.clear()
        val dbProcess = DBProcess.getInstance(this)!!
        dbProcess.open()
        advancescriptlist= dbProcess.advanceScripts
        dbProcess.close()
        if (advancescriptlist.size>0){
            nolayout!!.visibility= View.GONE
            advancelist!!.visibility= View.VISIBLE
            // A new adapter is built on each resume rather than updating the old one.
            val adapter=AdvanceAdapter(advancescriptlist,this)
            advancelist!!.adapter=adapter
        }else{
            nolayout!!.visibility= View.VISIBLE
            advancelist!!.visibility= View.GONE
        }
    }
    /**
     * Repeats onResume's reload and visibility switch without touching the ad view. It is public,
     * so it can be called from outside this class.
     */
    fun refresh(){
        advancescriptlist.clear()
        val dbProcess = DBProcess.getInstance(this)!!
        dbProcess.open()
        advancescriptlist= dbProcess.advanceScripts
        dbProcess.close()
        if (advancescriptlist.size>0){
            nolayout!!.visibility= View.GONE
            advancelist!!.visibility= View.VISIBLE
            val adapter=AdvanceAdapter(advancescriptlist,this)
            advancelist!!.adapter=adapter
        }else{
            nolayout!!.visibility= View.VISIBLE
            advancelist!!.visibility= View.GONE
        }
    }
}
