/*
 * Lets the user give a title to script text received in the intent extra "text", stamps it with
 * today's date, and saves title, script and date through DBProcess. When the "status" preference
 * is false, it also shows an adaptive AdMob banner, switching to a Facebook banner if AdMob fails
 * to load. In that case it also preloads an AdMob and a Facebook interstitial. Pressing save
 * checks both fields, then saves at once when status is true, or goes through admobIntrestial,
 * which saves and finishes after an interstitial closes or when none can be shown. The intrestial
 * field is filled asynchronously by loadIntertitialAd and cleared once its ad is on screen, so
 * each AdMob interstitial object is shown at most once.
 */
package com.evdavex.teleprompter

import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.facebook.ads.Ad
import com.facebook.ads.InterstitialAdListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.evdavex.teleprompter.database.DBProcess
import com.evdavex.teleprompter.peref.SubscribePerrfrences

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

class AttachScript : AppCompatActivity() {
    /**
     * Set on the first global layout pass, so the banner's unit ID, size and load request are
     * applied only once, however many later layouts happen.
     */
    var initialLayoutComplete = false

    /**
     * Converts the container width from pixels to the density-independent units the adaptive
     * banner API takes. Example: 1080 px at density 2.75 gives 392.7, which toInt truncates to
     * 392.
     */
    private fun getAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        // adViewContainer is assigned in onCreate, so this must not run before it, or the !!
        // throws.
        var adWidthPixels = adViewContainer!!.width.toFloat()

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    var back: ImageView? = null

    var date: TextView? = null

    var titlescript: EditText? = null

    var subtitletxt: EditText? = null
    var save: FloatingActionButton? = null

    /**
     * Facebook interstitial used only when no AdMob interstitial is cached; its save-on-close
     * listener is attached in onCreate.
     */
    var interstitialAd: com.facebook.ads.InterstitialAd? = null

    fun admobIntrestial() {
        // The AdMob interstitial takes priority. The script is saved only in
        // onAdDismissedFullScreenContent, so with this path the entry is written after the user
        // closes the ad, or when the ad fails to show.
        if (intrestial != null) {
            intrestial!!.show(this)
            val adRequest = AdRequest.Builder().build()
            // This request is kept so the dismissal handler can preload the next AdMob
            // interstitial.
            intrestial!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // A failed show is handled like a dismissal, so the script is still saved and
                    // the screen still closes.
                    onAdDismissedFullScreenContent()
                }
                override fun onAdDismissedFullScreenContent() {
                    // Starts loading the next ad; it arrives later in intrestial through
                    // loadIntertitialAd's callback.
                    loadIntertitialAd(adRequest)

                    // The keys title, script and date are what insertSimpleScript receives; every
                    // save path here builds the same map, opens the database, inserts, then closes
                    // it.
                    val map = HashMap<String, String>()
                    map["title"] = titlescript!!.text.toString()
                    map["script"] = subtitletxt!!.text.toString()
                    map["date"] = date!!.text.toString()
                    val db = DBProcess.getInstance(this@AttachScript)
                    db!!.open()
                    db.insertSimpleScript(map)
                    db.close()
                    Toast.makeText(this@AttachScript, "Script Added Successfully", Toast.LENGTH_SHORT)
                        .show()
                    finish()
                }

                override fun onAdShowedFullScreenContent() {
                    // Dropping the reference once the ad is showing keeps a second save click from
                    // reusing this ad object; a fresh one comes from the reload on dismissal.
                    intrestial = null
                }
            }
        } else {
            // Facebook path: if no Facebook interstitial is ready, the script is saved at once and
            // the AdMob reload still starts for later.
            if (interstitialAd == null || !interstitialAd!!.isAdLoaded) {
                val adRequest = AdRequest.Builder().build()
                loadIntertitialAd(adRequest)

                val map = HashMap<String, String>()
                map["title"] = titlescript!!.text.toString()
                map["script"] = subtitletxt!!.text.toString()
                map["date"] = date!!.text.toString()
                val db = DBProcess.getInstance(this@AttachScript)
                db!!.open()
                db.insertSimpleScript(map)
                db.close()
                Toast.makeText(this@AttachScript, "Script Added Successfully", Toast.LENGTH_SHORT)
                    .show()
                finish()
            } else if (interstitialAd!!.isAdInvalidated) {
                val adRequest = AdRequest.Builder().build()
                loadIntertitialAd(adRequest)

                val map = HashMap<String, String>()
                map["title"] = titlescript!!.text.toString()
                map["script"] = subtitletxt!!.text.toString()
                map["date"] = date!!.text.toString()
                val db = DBProcess.getInstance(this@AttachScript)
                db!!.open()
                db.insertSimpleScript(map)
                db.close()
                Toast.makeText(this@AttachScript, "Script Added Successfully", Toast.LENGTH_SHORT)
                    .show()
                finish()
            } else {

                // Show the ad
                interstitialAd!!.show()
            }
        }
    }

    override fun onDestroy() {
        // Ad objects are created only when adsstatus was false in onCreate; the Facebook banner
        // exists only after the AdMob banner failed, hence the separate null checks.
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

    override fun onPause() {
        // Only the AdMob banner is paused here; the Facebook views have no pause call.
        if (!adsstatus) {
            if (mAdView != null) {
                mAdView!!.pause()
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Resumes the AdMob banner after super.onResume, mirroring the pause before super.onPause.
        if (!adsstatus) {
            if (mAdView != null) {
                mAdView!!.resume()
            }
        }
    }


    /**
     * True hides every ad view and makes save write the script directly; read from the "status"
     * preference in onCreate.
     */
    var adsstatus = false
    var mAdView: AdView? = null
    var adViewContainer: FrameLayout? = null
    var adView: com.facebook.ads.AdView? = null
    var adstxt: TextView? = null
    var banner_container: LinearLayout? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.attachscript)
        adViewContainer = findViewById(R.id.ad_view_container)
        adstxt = findViewById(R.id.adstxt)
        banner_container = findViewById(R.id.banner_container)
        SubscribePerrfrences.init(this)
        // SubscribePerrfrences must be initialised before this read; false is passed as the
        // default.
        adsstatus = SubscribePerrfrences.readbool("status", false)!!
        if (adsstatus) {
            Log.e("jordan", "jordan")
            adstxt!!.visibility = View.GONE
            adViewContainer!!.visibility = View.GONE
            banner_container!!.visibility = View.GONE
        } else {

            MobileAds.initialize(this) { }

            // The banner is attached now but sized later, because its width depends on the
            // laid-out container.
            mAdView = AdView(this)
            adViewContainer!!.addView(mAdView)

            // Since we're loading the banner based on the adContainerView size, we need to wait until this
            // view is laid out before we can get the width.
            adViewContainer!!.viewTreeObserver
                .addOnGlobalLayoutListener(object : OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (!initialLayoutComplete) {
                            initialLayoutComplete = true

                            // Set the ad unit ID and ad size.
                            mAdView!!.adUnitId = getString(R.string.admobbanner)
                            mAdView!!.setAdSize(getAdSize())

                            // Start loading the ad in the background.
                            val adRequest = AdRequest.Builder().build()
                            mAdView!!.loadAd(adRequest)
                            // When AdMob fills the banner, its container is shown and the Facebook
                            // container stays hidden.
                            mAdView!!.adListener = object : AdListener() {
                                override fun onAdLoaded() {
                                    adstxt!!.visibility = View.GONE
                                    adViewContainer!!.visibility = View.VISIBLE
                                    banner_container!!.visibility = View.GONE
                                }

                                // On AdMob failure the AdMob container is hidden and a 50-dp-high
                                // Facebook banner is built inside banner_container.
                                override fun onAdFailedToLoad(adError: LoadAdError) {
                                    Log.e("ads ss", adError.message)
                                    adViewContainer!!.visibility = View.GONE
                                    adstxt!!.visibility = View.GONE
                                    banner_container!!.visibility = View.VISIBLE
                                    adView = com.facebook.ads.AdView(
                                        this@AttachScript,
                                        resources.getString(R.string.fbanner),
                                        com.facebook.ads.AdSize.BANNER_HEIGHT_50
                                    )
                                    banner_container!!.addView(adView)
                                    adView!!.loadAd()

                                    // buildLoadAdConfig with listener
                                    val loadAdConfig = adView!!.buildLoadAdConfig().withAdListener(object : com.facebook.ads.AdListener {
                                        override fun onError(ad: Ad, adError: com.facebook.ads.AdError) {
                                            Log.e("ads", adError.errorMessage)
                                        }

                                        // Keeps banner_container visible and the other ad views
                                        // hidden once the Facebook banner loads.
                                        override fun onAdLoaded(ad: Ad) {
                                            adViewContainer!!.visibility = View.GONE
                                            adstxt!!.visibility = View.GONE
                                            banner_container!!.visibility = View.VISIBLE
                                        }

                                        override fun onAdClicked(ad: Ad) {}
                                        override fun onLoggingImpression(ad: Ad) {}
                                    }).build()
                                    // load ad
                                    adView!!.loadAd(loadAdConfig)
                                }

                                override fun onAdOpened() {}

                                override fun onAdClosed() {}

                                override fun onAdClicked() {}
                            }
                        }
                    }
                })
        }


        // Both interstitials are requested at start so one may be ready by the time save is
        // pressed.
        if (!adsstatus) {
            val adRequest = AdRequest.Builder().build()
            loadIntertitialAd(adRequest)

            interstitialAd = com.facebook.ads.InterstitialAd(this, resources.getString(R.string.fintrestial))
            // Set a listener to get notified on changes or when the user
            // interacts with the ad.
            val interstitialListener: InterstitialAdListener = object : InterstitialAdListener {

                // Reads the fields when the ad closes, so any edits made before the click are
                // saved; then leaves the screen.
                override fun onInterstitialDismissed(ad: Ad) {
                val map = HashMap<String, String>()
                map["title"] = titlescript!!.text.toString()
                map["script"] = subtitletxt!!.text.toString()
                map["date"] = date!!.text.toString()
                val db = DBProcess.getInstance(this@AttachScript)
                db!!.open()
                db.insertSimpleScript(map)
                db.close()
                Toast.makeText(this@AttachScript, "Script Added Successfully", Toast.LENGTH_SHORT)
                    .show()
                finish()
                }

                override fun onError(ad: Ad, adError: com.facebook.ads.AdError) {}

                override fun onAdLoaded(ad: Ad) {}

                // Ad has been clicked
                override fun onAdClicked(ad: Ad) {}

                // Log ad impression
                override fun onLoggingImpression(ad: Ad) {}

                // Interstitial ad displayed callback
                override fun onInterstitialDisplayed(ad: Ad) {}

            }
            interstitialAd!!.loadAd(
                interstitialAd!!.buildLoadAdConfig()
                    .withAdListener(interstitialListener)
                    .build()
            )
        }

        val text = intent.getStringExtra("text")
        back = findViewById(R.id.back)
        date = findViewById(R.id.date)
        // Shown date uses a four-digit year, month and day, and this text is what gets stored as
        // the script's date.
        date!!.text = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        // Back closes the screen without saving anything.
        back!!.setOnClickListener { view: View? -> finish() }
        subtitletxt = findViewById(R.id.subtitletxt)
        titlescript = findViewById(R.id.titlescript)
        subtitletxt!!.setText(text.toString())
        save = findViewById(R.id.save)
        // Title is checked before script text, so only the first empty field gets an error and
        // nothing is saved.
        save!!.setOnClickListener { view: View? ->
            if (TextUtils.isEmpty(titlescript!!.text.toString())) {
                titlescript!!.error = "Enter Script Title"
            } else if (TextUtils.isEmpty(subtitletxt!!.text.toString())) {
                subtitletxt!!.error = "Enter Script Text"
            } else {
                // With ads disabled the script is written and the screen closed immediately.
                if (adsstatus){
                    val map = HashMap<String, String>()
                    map["title"] = titlescript!!.text.toString()
                    map["script"] = subtitletxt!!.text.toString()
                    map["date"] = date!!.text.toString()
                    val db = DBProcess.getInstance(this@AttachScript)
                    db!!.open()
                    db.insertSimpleScript(map)
                    db.close()
                    Toast.makeText(this@AttachScript, "Script Added Successfully", Toast.LENGTH_SHORT)
                        .show()
                    finish()
                } else {
                    admobIntrestial()
                }
            }
        }
    }

    /**
     * Cached AdMob interstitial; set when a load succeeds, cleared when a load fails or the ad is
     * shown.
     */
    var intrestial: InterstitialAd? = null

    /**
     * Loading is asynchronous, so intrestial stays unchanged until one of these callbacks runs; a
     * later result replaces any earlier one.
     */
    private fun loadIntertitialAd(adRequest: AdRequest) {
        InterstitialAd.load(this,
            resources.getString(R.string.admobintrestial),
            adRequest,
            object : InterstitialAdLoadCallback(){
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    intrestial = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    intrestial = interstitialAd
                }
            })
    }
}
