/*
 * Edits one stored script. onCreate loads the row whose id arrives as the "id" intent extra and
 * fills the title, text and date views; the save button writes the edited values back through
 * DBProcess, shows a toast and finishes. A boolean read from SubscribePerrfrences under "status"
 * decides whether ads run at all. When it is true, every ad view is hidden and save writes at
 * once. Otherwise an AdMob adaptive banner is loaded after first layout, with a Facebook banner as
 * fallback, and an AdMob and a Facebook interstitial are both preloaded. Saving then goes through
 * admobIntrestial, so the write happens when an interstitial is dismissed, or right away when none
 * is ready.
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
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.evdavex.teleprompter.database.DBProcess
import com.evdavex.teleprompter.models.SampleModel
import com.evdavex.teleprompter.peref.SubscribePerrfrences
import java.util.ArrayList

class SimpleEditScript : AppCompatActivity() {
    var back: ImageView? = null
    var titlescript: EditText? = null
    var subtitletxt: EditText? = null
    var date: TextView? = null
    var save: FloatingActionButton? = null
    var scriptid: String = ""
    /**
     * Replaced in onCreate by getSingleSimpleScripts. Every save path reads element 0 for the row
     * id, so the list must hold at least one row by the time save is tapped.
     */
    var arrayList: ArrayList<SampleModel> = ArrayList()
    /**
     * The loaded AdMob interstitial, or null while none is ready. It is cleared once shown, so
     * admobIntrestial falls through to the Facebook branch until a reload completes.
     */
    var intrestial: InterstitialAd? = null
    /**
     * True when the "status" preference is set. Every ad lifecycle call and the save path branch
     * on it, and no ad object is created while it is true.
     */
    var adsstatus = false
    var mAdView: com.google.android.gms.ads.AdView? = null
    var adViewContainer: FrameLayout? = null
    /**
     * Set on the first global layout pass so that banner setup runs once, even though the layout
     * listener stays registered.
     */
    var initialLayoutComplete = false
    var adView: AdView? = null
    var interstitialAd: com.facebook.ads.InterstitialAd? = null
    var adstxt: TextView? = null
    var banner_container: LinearLayout? = null

    /**
     * The banner is paused before super.onPause and resumed after super.onResume. Nothing happens
     * when ads are off or the banner was never created.
     */
    public override fun onPause() {
        if (!adsstatus && mAdView != null) {
            mAdView!!.pause()
        }
        super.onPause()
    }

    public override fun onResume() {
        super.onResume()
        if (!adsstatus && mAdView != null) {
            mAdView!!.resume()
        }
    }

    /**
     * Only what was created for ads is released here, the Facebook interstitial included.
     */
    public override fun onDestroy() {
        if (!adsstatus) {
            if (mAdView != null) {
                mAdView!!.destroy()
            }
            if (adView != null) {
                adView!!.destroy()
            }
            if (interstitialAd != null) {
                interstitialAd!!.destroy()
            }
        }
        super.onDestroy()
    }

    /**
     * Converts the container width from pixels to dp for the anchored adaptive size: a 1080 px
     * container at density 2.75 gives 392 dp. It dereferences adViewContainer, so it works only
     * after onCreate has bound that view.
     */
    private val adSize: AdSize
        get() {
            // Determine the screen width (less decorations) to use for the ad width.
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            var adWidthPixels = adViewContainer!!.width.toFloat()

            // If the ad hasn't been laid out, default to the full screen width
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this,
                adWidth
            )
        }

    /**
     * Decides how a save proceeds when ads are on. A loaded AdMob interstitial comes first, then a
     * loaded and still valid Facebook interstitial; in every other case the script is written
     * immediately. Each path that saves directly also starts a fresh AdMob interstitial load.
     */
    fun admobIntrestial() {
        if (intrestial != null) {
            intrestial!!.show(this@SimpleEditScript)
            val adRequest = AdRequest.Builder().build()
            // The callback is attached after show is called. On dismissal it starts loading the
            // next AdMob interstitial, then runs the same update, toast and finish as the ad-free
            // save.
            intrestial!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    InterstitialAd.load(
                        this@SimpleEditScript,
                        resources.getString(R.string.admobintrestial),
                        adRequest,
                        object : InterstitialAdLoadCallback() {
                            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                                intrestial = interstitialAd
                            }

                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                intrestial = null
                            }
                        })
                    val dbProcess =
                        DBProcess.getInstance(this@SimpleEditScript)
                    dbProcess!!.open()
                    dbProcess.updateSimpleScript(
                        arrayList[0].id,
                        titlescript!!.text.toString(),
                        subtitletxt!!.text.toString(),
                        date!!.text.toString()
                    )
                    dbProcess.close()
                    Toast.makeText(
                        this@SimpleEditScript,
                        "Script Update Successfully",
                        Toast.LENGTH_SHORT
                    ).show()
                    finish()
                }

                // Clearing the reference keeps a shown ad from being shown again; the load started
                // on dismissal refills it.
                override fun onAdShowedFullScreenContent() {
                    intrestial = null
                }

                // A failure to show goes through the dismissal handler, so the edit is still saved
                // and the screen still closes.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    onAdDismissedFullScreenContent()
                }
            }
        } else {
            // A Facebook interstitial counts only when isAdLoaded is true. An invalidated one is
            // not shown, and the save happens at once instead.
            if (interstitialAd != null && interstitialAd!!.isAdLoaded) {
                if (interstitialAd!!.isAdInvalidated) {
                    val adRequest = AdRequest.Builder().build()
                    InterstitialAd.load(
                        this@SimpleEditScript,
                        resources.getString(R.string.admobintrestial),
                        adRequest,
                        object : InterstitialAdLoadCallback() {
                            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                                intrestial = interstitialAd
                            }

                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                intrestial = null
                            }
                        })
                    val dbProcess =
                        DBProcess.getInstance(this@SimpleEditScript)
                    dbProcess!!.open()
                    dbProcess.updateSimpleScript(
                        arrayList[0].id,
                        titlescript!!.text.toString(),
                        subtitletxt!!.text.toString(),
                        date!!.text.toString()
                    )
                    dbProcess.close()
                    Toast.makeText(
                        this@SimpleEditScript,
                        "Script Update Successfully",
                        Toast.LENGTH_SHORT
                    ).show()
                    finish()
                } else {
                    // The save is deferred to onInterstitialDismissed in the listener registered
                    // in onCreate.
                    interstitialAd!!.show()
                }
            } else {
                // Neither network has an ad ready, so the update runs without waiting for the
                // AdMob load started here.
                val adRequest = AdRequest.Builder().build()
                InterstitialAd.load(
                    this@SimpleEditScript,
                    resources.getString(R.string.admobintrestial),
                    adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            intrestial = interstitialAd
                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            intrestial = null
                        }
                    })
                val dbProcess = DBProcess.getInstance(this@SimpleEditScript)
                dbProcess!!.open()
                dbProcess.updateSimpleScript(
                    arrayList[0].id,
                    titlescript!!.text.toString(),
                    subtitletxt!!.text.toString(),
                    date!!.text.toString()
                )
                dbProcess.close()
                Toast.makeText(
                    this@SimpleEditScript,
                    "Script Update Successfully",
                    Toast.LENGTH_SHORT
                ).show()
                finish()
            }
        }
    }

    /**
     * Ad views are looked up and the subscription flag is read first, because both branches below
     * change those views' visibility. The script row is loaded afterwards, and the save listener
     * is set only once the fields are filled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.simplescript)
        adViewContainer= findViewById(R.id.ad_view_container)
        adstxt = findViewById(R.id.adstxt)
        banner_container = findViewById(R.id.banner_container)
        SubscribePerrfrences.init(this@SimpleEditScript)
        // readbool defaults to false, so a missing preference means ads are shown. The !! throws
        // if readbool returns null.
        adsstatus = SubscribePerrfrences.readbool("status", false)!!
        if (adsstatus) {
            Log.e("khan", "khan")
            adstxt!!.visibility = View.GONE
            adViewContainer!!.visibility = View.GONE
            banner_container!!.visibility = View.GONE
        } else {
            // Initialization is started with an empty completion callback; nothing below waits for
            // it.
            MobileAds.initialize(this@SimpleEditScript) { initializationStatus: InitializationStatus? -> }
            mAdView = com.google.android.gms.ads.AdView(this)
            adViewContainer!!.addView(mAdView)
            // The global layout listener fires on every layout pass. The initialLayoutComplete
            // guard limits banner setup to the first pass, when adViewContainer should already
            // have the measured width that adSize reads.
            adViewContainer!!.viewTreeObserver.addOnGlobalLayoutListener {
                if (!initialLayoutComplete) {
                    initialLayoutComplete = true
                    mAdView!!.adUnitId = getString(R.string.admobbanner)
                    mAdView!!.adSize = adSize

                    // Create an ad request.
                    val adRequest = AdRequest.Builder().build()

                    // Start loading the ad in the background.
                    mAdView!!.loadAd(adRequest)
                    // The listener is attached right after loadAd is called. Its success handler
                    // leaves only the AdMob container visible.
                    mAdView!!.adListener = object : AdListener() {
                        override fun onAdLoaded() {
                            adstxt!!.visibility = View.GONE
                            adViewContainer!!.visibility = View.VISIBLE
                            banner_container!!.visibility = View.GONE
                        }

                        // When the AdMob banner fails, the AdMob container is hidden and a
                        // Facebook banner of height 50 is added to banner_container, which becomes
                        // visible.
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            Log.e("ads ss", adError.message.toString())
                            adViewContainer!!.visibility = View.GONE
                            adstxt!!.visibility = View.GONE
                            banner_container!!.visibility = View.VISIBLE
                            adView = AdView(
                                this@SimpleEditScript,
                                resources.getString(R.string.fbanner),
                                com.facebook.ads.AdSize.BANNER_HEIGHT_50
                            )
                            banner_container!!.addView(adView)
                            adView!!.loadAd()
                            // This listener only logs errors and, on load, keeps banner_container
                            // as the single visible ad area. It takes effect through the
                            // config-based loadAd call below.
                            val adListener: com.facebook.ads.AdListener = object : com.facebook.ads.AdListener {
                                override fun onError(ad: Ad, adError: com.facebook.ads.AdError) {
                                    Log.e("ads", adError.errorMessage.toString())
                                }

                                override fun onAdLoaded(ad: Ad) {
                                    adViewContainer!!.visibility = View.GONE
                                    adstxt!!.visibility = View.GONE
                                    banner_container!!.visibility = View.VISIBLE
                                }

                                override fun onAdClicked(ad: Ad) {}
                                override fun onLoggingImpression(ad: Ad) {}
                            }
                            adView!!.loadAd(adView!!.buildLoadAdConfig().withAdListener(adListener).build())
                        }

                        override fun onAdClicked() {
                            // Code to be executed when the user clicks on an ad.
                        }

                        override fun onAdClosed() {
                            // Code to be executed when the user is about to return
                            // to the app after tapping on an ad.
                        }

                        override fun onAdOpened() {
                            // Code to be executed when an ad opens an overlay that
                            // covers the screen.
                        }
                    }
                }
            }
        }
        // Both interstitials are preloaded here whenever ads are on, so admobIntrestial can find
        // one ready by the time save is tapped.
        if (!adsstatus) {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                this@SimpleEditScript,
                resources.getString(R.string.admobintrestial),
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        intrestial = interstitialAd
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        intrestial = null
                    }
                })
            interstitialAd = com.facebook.ads.InterstitialAd(
                this@SimpleEditScript,
                resources.getString(R.string.fintrestial)
            )
            val interstitialAdListener: com.facebook.ads.InterstitialAdListener =
                object : com.facebook.ads.InterstitialAdListener {
                    // The empty error callback means a failed Facebook load just leaves isAdLoaded
                    // false, and admobIntrestial then saves without showing it.
                    override fun onError(ad: Ad, adError: com.facebook.ads.AdError) {
                        // Ad error callback
                    }

                    override fun onAdLoaded(ad: Ad) {
                        // Interstitial ad loaded callback
                    }

                    override fun onAdClicked(ad: Ad) {
                        // Ad clicked callback
                    }

                    override fun onLoggingImpression(ad: Ad) {
                        // Ad impression logged callback
                    }

                    override fun onInterstitialDisplayed(ad: Ad) {
                        // Interstitial ad displayed callback
                    }

                    // A save routed through the Facebook interstitial is completed here, with the
                    // same update, toast and finish as the other paths.
                    override fun onInterstitialDismissed(ad: Ad) {
                        val dbProcess =
                            DBProcess.getInstance(this@SimpleEditScript)
                        dbProcess!!.open()
                        dbProcess.updateSimpleScript(
                            arrayList[0].id,
                            titlescript!!.text.toString(),
                            subtitletxt!!.text.toString(),
                            date!!.text.toString()
                        )
                        dbProcess.close()
                        Toast.makeText(
                            this@SimpleEditScript,
                            "Script Update Successfully",
                            Toast.LENGTH_SHORT
                        ).show()
                        finish()
                    }
                }

            interstitialAd!!.loadAd(
                interstitialAd!!.buildLoadAdConfig().withAdListener(
                    interstitialAdListener
                ).build()
            )
        }
        back = findViewById(R.id.back)
        date = findViewById(R.id.date)
        back!!.setOnClickListener { v: View? -> finish() }
        subtitletxt = findViewById(R.id.subtitletxt)
        titlescript = findViewById(R.id.titlescript)
        // getStringExtra returns null when the caller passed no "id", and the !! then throws, so
        // this screen must be opened with that extra.
        scriptid = intent.getStringExtra("id")!!
        val dbProcess = DBProcess.getInstance(this@SimpleEditScript)
        dbProcess!!.open()
        // If no row matches the id, the arrayList[0] reads below throw IndexOutOfBoundsException.
        arrayList = dbProcess.getSingleSimpleScripts(scriptid)
        dbProcess.close()

        subtitletxt!!.setText(arrayList[0].script)
        titlescript!!.setText(arrayList[0].title)
        // The date is a TextView that nothing in this class changes, so each save writes the
        // loaded date back unchanged.
        date!!.text = arrayList[0].date
        save = findViewById(R.id.save)
        // The title is checked first, so when both fields are empty only the title shows an error.
        // The update is keyed by arrayList[0].id, not by scriptid.
        save!!.setOnClickListener { view1: View? ->
            if (TextUtils.isEmpty(titlescript!!.text.toString())) {
                titlescript!!.error = "Enter Script Title"
            } else if ( TextUtils.isEmpty(subtitletxt!!.text.toString())) {
                subtitletxt!!.error = "Enter Script Text"
            } else {
                // With ads off the update happens at once. Otherwise admobIntrestial decides
                // whether an interstitial is shown first, and the write, toast and finish run
                // either there or from a dismissal callback.
                if (adsstatus) {
                    val dbProcess1 =
                        DBProcess.getInstance(this@SimpleEditScript)
                    dbProcess1!!.open()
                    dbProcess1.updateSimpleScript(
                        arrayList[0].id,
                        titlescript!!.text.toString(),
                        subtitletxt!!.text.toString(),
                        date!!.text.toString()
                    )
                    dbProcess1.close()
                    Toast.makeText(
                        this@SimpleEditScript,
                        "Script Update Successfully",
                        Toast.LENGTH_SHORT
                    ).show()
                    finish()
                } else {
                    admobIntrestial()
                }
            }
        }
    }
}
