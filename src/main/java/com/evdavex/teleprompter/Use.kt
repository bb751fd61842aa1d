/*
 * Shows a screen with a back button and, unless a stored "status" flag is true, a banner ad at the
 * bottom. onCreate reads the flag from SubscribePerrfrences. When it is true, the ad label and
 * both ad containers are hidden. Otherwise a Google AdView is added to adViewContainer and loaded
 * after the first layout pass, once the container width is known. If that load fails, a Facebook
 * banner is built into banner_container instead. The pause, resume and destroy overrides act on
 * the ad views only when adsstatus is false, so they rely on onCreate having set the flag first.
 */
package com.evdavex.teleprompter

import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.evdavex.teleprompter.peref.SubscribePerrfrences

class Use : AppCompatActivity() {
    /**
     * The global layout listener fires on every layout pass, and this flag lets only the first
     * pass set up and load the banner.
     */
    var initialLayoutComplete = false
    var back: ImageView? = null
    var adViewContainer: FrameLayout? = null
    var adstxt:TextView?=null
    /**
     * Copied from the "status" preference in onCreate; true skips all ad setup here and in the
     * lifecycle overrides.
     */
    var adsstatus:Boolean=false
    var banner_container: LinearLayout? = null
    var mAdView : com.google.android.gms.ads.AdView? = null


    /**
     * The Facebook fallback banner, created only inside the Google banner's failure callback, so
     * it stays null until then.
     */
    var adView: AdView? = null
    /**
     * Converts the container width from pixels to dp by dividing by the screen density, e.g. 1080
     * px at density 2.75 gives 392 dp. If the container has not been measured yet (width 0), the
     * full screen width is used instead.
     */
    private fun getAdSize(): AdSize {
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = adViewContainer!!.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            this,
            adWidth
        )

    }

    override fun onDestroy() {
        // Either banner may still be null here, because the Google one is created only when ads
        // are shown and the Facebook one only after a failure.
        if (!adsstatus) {
            if (mAdView != null) {
                mAdView!!.destroy()
            }
            if (adView != null) {
                adView!!.destroy()
            }
        }
        super.onDestroy()

    }

    override fun onPause() {
        if (!adsstatus) {
            if (mAdView != null) {
                mAdView!!.pause()
            }
        }
        super.onPause()

    }

    override fun onResume() {
        super.onResume()
        if (!adsstatus) {
            if (mAdView != null) {
                mAdView!!.resume()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.use)
        adViewContainer = findViewById(R.id.ad_view_container)
        adstxt=findViewById(R.id.adstxt)
        banner_container=findViewById(R.id.banner_container)
        SubscribePerrfrences.init(this)
        // With no stored value the default false applies, so ads are shown; the !! assumes
        // readbool returns non-null.
        adsstatus=SubscribePerrfrences.readbool("status",false)!!
        if(adsstatus){
            Log.e("khan","khan")
            adstxt!!.visibility=View.GONE
            adViewContainer!!.visibility=View.GONE
            banner_container!!.visibility=View.GONE
        }else{
            // The empty completion callback means the ad load below does not wait for
            // initialization to finish.
            MobileAds.initialize(this) {}
            mAdView = com.google.android.gms.ads.AdView(this)
            // The view is attached before it has an ad unit or size, because the adaptive size
            // needs the container's measured width.
            adViewContainer!!.addView(mAdView)
            // The listener stays registered, and initialLayoutComplete turns every call after the
            // first into a no-op.
            adViewContainer!!.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (!initialLayoutComplete) {
                        initialLayoutComplete = true
                        // The width of AdViewContainer is available now.
                        // It's safe to load an adaptive banner ad at this point.
                        mAdView!!.adUnitId = getString(R.string.admobbanner)
                        mAdView!!.setAdSize(getAdSize())
                        val adRequest = AdRequest.Builder().build()
                        mAdView!!.loadAd(adRequest)
                        mAdView!!.setAdListener(object : AdListener(){
                            override fun onAdLoaded() {
                                // On success, only the Google container stays visible.
                                adstxt!!.visibility=View.GONE
                                adViewContainer!!.visibility=View.VISIBLE
                                banner_container!!.visibility=View.GONE
                            }

                            // On failure, the message is logged, the Google container is hidden,
                            // and banner_container is shown before the Facebook banner is created
                            // and added to it.
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                Log.e("ads ss",adError.message.toString())
                                adViewContainer!!.visibility=View.GONE
                                adstxt!!.visibility=View.GONE
                                banner_container!!.visibility=View.VISIBLE
                                // Fall back to a Facebook banner
                                adView = AdView(
                                    this@Use,
                                    resources.getString(R.string.fbanner),
                                    com.facebook.ads.AdSize.BANNER_HEIGHT_50
                                )

                                banner_container!!.addView(adView)

                                adView!!.loadAd()
                                // The config's listener only re-applies the same visibility on
                                // load and logs errors, so a failed Facebook load leaves
                                // banner_container visible but empty.
                                val loadAdConfig = adView!!.buildLoadAdConfig()
                                    .withAdListener(object : com.facebook.ads.AdListener {
                                        override fun onError(ad: Ad, adError: AdError) {
                                            Log.e("ads", adError.errorMessage.toString())
                                        }

                                        override fun onAdLoaded(ad: Ad) {
                                            adViewContainer!!.visibility=View.GONE
                                            adstxt!!.visibility=View.GONE
                                            banner_container!!.visibility=View.VISIBLE
                                        }

                                        override fun onAdClicked(ad: Ad) {
                                        }

                                        override fun onLoggingImpression(ad: Ad) {
                                        }
                                    })
                                    .build()
                                adView!!.loadAd(loadAdConfig)
                            }

                            override fun onAdOpened() {
                            }

                            override fun onAdClicked() {
                            }

                            override fun onAdClosed() {
                            }
                        })
                    }
                }

            })
        }
        // The back button just finishes the activity, which runs onPause and onDestroy for the
        // banners.
        back=findViewById(R.id.back)
        back!!.setOnClickListener{
            finish()
        }
    }
}
