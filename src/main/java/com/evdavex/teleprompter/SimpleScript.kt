/*
 * Lets the user write a titled script and stores its title, text and the shown date as one row
 * through DBProcess, then closes the screen. A preference flag read in onCreate decides whether
 * ads run at all. When it is set, no ad object is created and saving happens at once. Otherwise
 * onCreate loads an AdMob banner after the container is laid out, with a Facebook banner as the
 * fallback, and preloads an AdMob and a Facebook interstitial. The save button checks the input
 * and then either writes directly or hands off to admobIntrestial, which delays the write until a
 * shown interstitial is dismissed; the lifecycle overrides pause, resume and destroy ad views only
 * when ads are on.
 */
package com.evdavex.teleprompter

import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.facebook.ads.Ad
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.evdavex.teleprompter.database.DBProcess
import com.evdavex.teleprompter.peref.SubscribePerrfrences

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

class SimpleScript : AppCompatActivity() {

    /**
     * Set to the formatted day in onCreate; at save its text, not the time of saving, is stored,
     * so a screen left open past midnight keeps the earlier day.
     */
    var date: TextView? = null
    /**
     * Copied from the "status" preference in onCreate; true skips every ad path, and the lifecycle
     * overrides and the save button all branch on it.
     */
    var adsstatus: Boolean = false
    var subtitletxt: EditText? = null
    var titlescript: EditText? = null

    /**
     * Loaded AdMob interstitial, or null; load callbacks fill it, and it is cleared on load
     * failure and as soon as it is shown, so non-null means a loaded ad not yet used.
     */
    var intrestial: com.google.android.gms.ads.interstitial.InterstitialAd? = null

    var back: ImageView? = null
    var save: FloatingActionButton? = null
    /**
     * The global layout listener stays registered and fires on every layout pass; this flag makes
     * the banner get configured and requested only on the first pass.
     */
    var initialLayoutComplete:Boolean =false
    /**
     * Facebook banner, created only after the AdMob banner fails to load, so it stays null on most
     * runs and is checked before destroy.
     */
    var adView: AdView? = null

    /**
     * The ad objects exist only when ads were on, so they are released only in that case; each
     * null check covers an ad that was never created or never loaded.
     */
    override fun onDestroy() {

        if (!adsstatus) {
            mAdView?.destroy()
            if (adView != null) {
                adView!!.destroy()
            }
            interstitialAd?.destroy()

        }
        super.onDestroy()
    }

    /**
     * Only the AdMob banner is paused and resumed here; the Facebook views get no pause or resume
     * calls.
     */
    override fun onPause() {
        if (!adsstatus) {
            mAdView?.pause()
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (!adsstatus) {
            mAdView?.resume()
        }
    }


    /**
     * Converts the container width from pixels to dp for an adaptive banner. Example: a 1080 px
     * container at density 2.625 gives 1080 / 2.625 = 411.43, truncated to 411 dp. Needs
     * adViewContainer found in onCreate.
     */
    private fun getAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        // If the ad hasn't been laid out, default to the full screen width.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density

        var adWidthPixels = adViewContainer!!.width.toFloat()
        // Width 0 means the container has not been measured yet, so the full screen width stands
        // in.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }
    /**
     * Facebook interstitial created and loaded in onCreate when ads are on; the save it triggers
     * lives in the dismiss listener attached there.
     */
    var interstitialAd: InterstitialAd? = null

    /**
     * Saves the script behind whichever interstitial is ready. The AdMob one is tried first, then
     * the Facebook one. With neither, the script is saved and the screen closed at once. When an
     * ad is shown, saving and finish() move into its dismissal callback, so the script is written
     * only after the user closes the ad, or when the AdMob one fails to show.
     */
    fun admobIntrestial() {

        if (intrestial!=null){
            intrestial!!.show(this)
            val adRequest: AdRequest = AdRequest.Builder().build()

            // The callback reloads a fresh interstitial for later use and moves the save and
            // finish() into the dismissal handler.
            intrestial!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                // The replacement load starts before finish(), so its callback can still assign
                // intrestial while the activity is closing.
                override fun onAdDismissedFullScreenContent() {
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(
                        this@SimpleScript,
                        resources.getString(R.string.admobintrestial),
                        adRequest,
                        object : InterstitialAdLoadCallback() {
                            override fun onAdLoaded(interstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd) {
                                intrestial = interstitialAd

                            }

                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                intrestial = null
                            }
                        })



                    // Same title, script and date keys as every other save path; the DBProcess
                    // instance is opened and closed around this single insert.
                    val map = HashMap<String, String>()
                    map["title"] = titlescript!!.text.toString()
                    map["script"] = subtitletxt!!.text.toString()
                    map["date"] = date!!.text.toString()
                    val instance = DBProcess.getInstance(this@SimpleScript)
                    instance!!.open()
                    instance.insertSimpleScript(map)
                    instance.close()
                    Toast.makeText(this@SimpleScript, "Script Added Successfully", Toast.LENGTH_SHORT).show()

                    finish()
                }

                // A failed show is routed to the dismissal handler so the script is still written
                // and the screen still closes.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    onAdDismissedFullScreenContent()
                }
                // Clearing here means one ad object is never shown twice; a later save waits on
                // the reload started at dismissal.
                override fun onAdShowedFullScreenContent() {
                    intrestial = null
                }
            }
        }
        else if (interstitialAd !=null){
            // Shown only when loaded and still valid; the write then happens in
            // onInterstitialDismissed, not here.
            if(interstitialAd!!.isAdLoaded && !interstitialAd!!.isAdInvalidated) {
                interstitialAd!!.show()
            }
            else {
                // The Facebook ad exists but cannot be shown, so another AdMob load is started and
                // the script is written right away.
                val adRequest: AdRequest = AdRequest.Builder().build()
                com.google.android.gms.ads.interstitial.InterstitialAd.load(
                    this,
                    resources.getString(R.string.admobintrestial),
                    adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(interstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd) {
                            intrestial = interstitialAd

                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            intrestial = null
                        }
                    })

                val map = HashMap<String, String>()
                map["title"] = titlescript!!.text.toString()
                map["script"] = subtitletxt!!.text.toString()
                map["date"] = date!!.text.toString()
                val instance = DBProcess.getInstance(this)
                instance!!.open()
                instance.insertSimpleScript(map)
                instance.close()
                Toast.makeText(this, "Script Added Successfully", Toast.LENGTH_SHORT).show()

                finish()
            }
        } else {
            // No interstitial object is available; an AdMob load is requested for any later save,
            // and the script is written immediately.
            val adRequest: AdRequest = AdRequest.Builder().build()
            com.google.android.gms.ads.interstitial.InterstitialAd.load(
                this,
                resources.getString(R.string.admobintrestial),
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd) {
                        intrestial = interstitialAd

                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        intrestial = null
                    }
                })

            val map = HashMap<String, String>()
            map["title"] = titlescript!!.text.toString()
            map["script"] = subtitletxt!!.text.toString()
            map["date"] = date!!.text.toString()
            val instance = DBProcess.getInstance(this)
            instance!!.open()
            instance.insertSimpleScript(map)
            instance.close()
            Toast.makeText(this, "Script Added Successfully", Toast.LENGTH_SHORT).show()

            finish()
        }

    }
    /**
     * Holds the AdMob banner; its measured width is what getAdSize turns into the ad size.
     */
    var adViewContainer :FrameLayout? = null
    var mAdView: com.google.android.gms.ads.AdView? = null
    /**
     * Holds the Facebook fallback banner; shown only after the AdMob banner fails.
     */
    var banner_container :LinearLayout? = null
    /**
     * Hidden when ads are off and again once either banner loads or the AdMob one fails.
     */
    var adstxt :TextView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.simplescript)

        adViewContainer  = findViewById(R.id.ad_view_container)
        adstxt  = findViewById(R.id.adstxt)

        banner_container = findViewById(R.id.banner_container)

        // init must run before readbool; the !! relies on readbool returning a value for the false
        // default.
        SubscribePerrfrences.init(this)
        adsstatus = SubscribePerrfrences.readbool("status", false)!!
        if (adsstatus) {
            Log.e("tester","tester")
            adstxt!!.visibility=View.GONE
            adViewContainer!!.visibility=View.GONE
            banner_container!!.visibility=View.GONE
        } else {
            val context = this

            MobileAds.initialize(context) { }

            // The banner view is added now, but its unit id and size are set only in the layout
            // listener, because getAdSize needs a measured container.
            mAdView = com.google.android.gms.ads.AdView(context)
            adViewContainer!!.addView(mAdView)
            // Since we're loading the banner based on the adContainerView size, we need to wait until this
            // view is laid out before we can get the width.

            val viewTreeObserver = adViewContainer!!.viewTreeObserver

            viewTreeObserver.addOnGlobalLayoutListener {
                if (!initialLayoutComplete) {
                    initialLayoutComplete = true

                    mAdView!!.adUnitId = getString(R.string.admobbanner)
                    mAdView!!.adSize = getAdSize()
                    val adRequest: AdRequest = AdRequest.Builder().build()
                    mAdView!!.loadAd(adRequest)

                    mAdView!!.adListener=object : AdListener() {
                        // A loaded AdMob banner takes the space, so the Facebook container stays
                        // hidden.
                        override fun onAdLoaded() {
                            adstxt!!.visibility=View.GONE
                            adViewContainer!!.visibility=View.VISIBLE
                            banner_container!!.visibility=View.GONE
                        }

                        override fun onAdClicked() {
                        }

                        override fun onAdClosed() {
                        }

                        // On AdMob failure the banner slot swaps to a Facebook banner added to
                        // banner_container.
                        override fun onAdFailedToLoad(error: LoadAdError) {
                            Log.e("ads ss",error.message.toString())
                            adViewContainer!!.visibility=View.GONE
                            adstxt!!.visibility=View.GONE

                            banner_container!!.visibility=View.VISIBLE

                            adView =
                                com.facebook.ads.AdView(
                                    context,
                                    resources.getString(R.string.fbanner),
                                    com.facebook.ads.AdSize.BANNER_HEIGHT_50
                                );
                            banner_container!!.addView(adView)
                            adView!!.loadAd()

                            val listener:com.facebook.ads.AdListener= object :
                                com.facebook.ads.AdListener {
                                override fun onError(ad: Ad, error: com.facebook.ads.AdError) {
                                    Log.e("ads",error.errorMessage.toString())
                                }

                                // The Facebook banner loaded, so the AdMob container stays hidden
                                // and banner_container is shown.
                                override fun onAdLoaded(ad: Ad) {
                                    adViewContainer!!.visibility=View.GONE
                                    adstxt!!.visibility=View.GONE
                                    banner_container!!.visibility=View.VISIBLE
                                }

                                override fun onAdClicked(ad: Ad) {
                                }

                                override fun onLoggingImpression(ad: Ad) {
                                }

                            }
                            adView!!.loadAd(
                                adView!!.buildLoadAdConfig()
                                    .withAdListener(listener)
                                    .build()
                            )
                        }

                        override fun onAdOpened() {
                        }
                    }
                }
            }

        }


        // Both interstitials are preloaded when the screen opens so one may be ready by the time
        // the user saves; the results land in intrestial and interstitialAd.
        if(!adsstatus){

            val adRequest: AdRequest = AdRequest.Builder().build()
            com.google.android.gms.ads.interstitial.InterstitialAd.load(
                this,
                resources.getString(R.string.admobintrestial),
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd) {
                        intrestial = interstitialAd

                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        intrestial = null
                    }
                })

            interstitialAd = InterstitialAd(this, resources.getString(R.string.fintrestial))

            val interstitialAdListener:InterstitialAdListener= object : InterstitialAdListener {
                override fun onInterstitialDisplayed(ad: Ad) {
                }

                override fun onAdClicked(ad: Ad) {
                }

                override fun onLoggingImpression(ad: Ad) {
                }

                // Only path that writes the script after a Facebook interstitial was shown from
                // admobIntrestial; it then finishes.
                override fun onInterstitialDismissed(ad: Ad) {
                    val map = HashMap<String, String>()
                    map["title"] = titlescript!!.text.toString()
                    map["script"] = subtitletxt!!.text.toString()
                    map["date"] = date!!.text.toString()
                    val instance = DBProcess.getInstance(this@SimpleScript)
                    instance!!.open()
                    instance.insertSimpleScript(map)
                    instance.close()
                    Toast.makeText(this@SimpleScript, "Script Added Successfully", Toast.LENGTH_SHORT).show()

                    finish()
                }

                override fun onError(ad: Ad, adError: com.facebook.ads.AdError) {
                }

                override fun onAdLoaded(ad: Ad) {
                }


            }
            interstitialAd!!.loadAd(
                interstitialAd!!.buildLoadAdConfig()
                    .withAdListener(interstitialAdListener)
                    .build()
            )
        }


        back = findViewById(R.id.back)
        date = findViewById(R.id.date)


        // Year-month-day string in the default locale; this text is what gets stored with the
        // script.
        date!!.text = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

        // Closes without saving, so any typed title and text are dropped.
        back!!.setOnClickListener { finish() }

        subtitletxt = findViewById(R.id.subtitletxt)
        titlescript = findViewById(R.id.titlescript)

        save = findViewById(R.id.save)
        save!!.setOnClickListener {
            // Title is checked first, so with both fields empty only the title error appears; only
            // a zero-length string fails, and spaces alone pass.
            if (TextUtils.isEmpty(titlescript!!.text.toString())) {
                titlescript!!.error = "Enter Script Title"
            } else if (TextUtils.isEmpty(subtitletxt!!.text.toString())) {
                subtitletxt!!.error = "Enter Script Text"
            } else {

                // With ads off the write happens immediately; otherwise admobIntrestial decides
                // whether it happens now or after an ad closes.
                if (adsstatus){
                    val map = HashMap<String, String>()
                    map["title"] = titlescript!!.text.toString()
                    map["script"] = subtitletxt!!.text.toString()
                    map["date"] = date!!.text.toString()
                    val instance = DBProcess.getInstance(this@SimpleScript)
                    instance!!.open()
                    instance.insertSimpleScript(map)
                    instance.close()
                    Toast.makeText(this@SimpleScript, "Script Added Successfully", Toast.LENGTH_SHORT).show()

                    finish()
                }
                else {
                    admobIntrestial()
                }

            }
        }
    }
}
