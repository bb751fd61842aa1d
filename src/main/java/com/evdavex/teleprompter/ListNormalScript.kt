/*
 * Lists the saved simple scripts in a horizontal list and, unless the saved "status" flag is true,
 * shows a banner ad above it. onCreate reads that flag, wires the back and add buttons, sets up
 * the list and does the first database load. onResume and refresh repeat the load and switch
 * between the list and the empty-state layout. The ad path waits for the container's first layout,
 * sizes an adaptive AdMob banner from its width and, if that request fails, loads a Facebook
 * banner into a second container instead. The flag is read once in onCreate and every ad call is
 * made only when it is false.
 */
package com.evdavex.teleprompter

import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.ads.AdError
import com.facebook.ads.AdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.evdavex.teleprompter.adapter.SimpleAdapter
import com.evdavex.teleprompter.database.DBProcess
import com.evdavex.teleprompter.models.SampleModel
import com.evdavex.teleprompter.peref.SubscribePerrfrences

import java.util.ArrayList

class ListNormalScript : AppCompatActivity() {
    var normal: FloatingActionButton? = null
    var back: ImageView? = null
    var samplelist: RecyclerView? = null
    var nolayout: RelativeLayout? = null
    /**
     * Each load assigns the list the database returns to this field, and the clear() before each
     * reload empties the previous list object first.
     */
    var simplescriptlist = ArrayList<SampleModel>()

    var adViewContainer: FrameLayout? = null
    var adView: AdView? = null
    var mAdView: com.google.android.gms.ads.AdView? = null
    /**
     * The global layout listener is never removed and runs on every layout pass, so this flag
     * limits the ad setup to the first pass.
     */
    var initialLayoutComplete = false
    var adstxt: TextView? = null
    /**
     * When true, no ad view is created and the lifecycle methods skip every ad call.
     */
    var adsstatus = false
    var banner_container: LinearLayout? = null

    /**
     * Either banner may still be null here, because the Facebook view exists only after the AdMob
     * request fails, so each is checked before destroy().
     */
    override fun onDestroy() {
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
            mAdView?.pause()
        }
        super.onPause()
    }

    /**
     * The width is given in dp: the container's pixel width divided by density, falling back to
     * the full screen width if the container is not measured yet, so 1080 px at density 2.75 gives
     * 392 dp.
     */
    private val adSize: AdSize
        get() {
            // Determine the screen width (less decorations) to use for the ad width.
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            var adWidthPixels = adViewContainer!!.width.toFloat()
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.listnormalscript)
        adViewContainer = findViewById(R.id.ad_view_container)

        adstxt = findViewById(R.id.adstxt)
        banner_container = findViewById(R.id.banner_container)

        SubscribePerrfrences.init(this)
        // With no stored value the default false is used, which means ads are shown.
        adsstatus = SubscribePerrfrences.readbool("status", false)!!
        if (adsstatus) {
            Log.e("devlog", "devlog")
            adstxt!!.visibility = View.GONE
            adViewContainer!!.visibility = View.GONE
            banner_container!!.visibility = View.GONE
        } else {
            MobileAds.initialize(this) {
            }
            // The banner is added to the container at once but gets its unit id, size and request
            // only after layout, when the container width is known.
            mAdView = com.google.android.gms.ads.AdView(this)
            adViewContainer!!.addView(mAdView)
            // Since we're loading the banner based on the adContainerView size, we need to wait until this
            // view is laid out before we can get the width.
            adViewContainer!!.viewTreeObserver.addOnGlobalLayoutListener {
                // Without this check every later layout pass would set the size and request a new
                // ad again.
                if (!initialLayoutComplete) {
                    initialLayoutComplete = true
                    mAdView!!.adUnitId = getString(R.string.admobbanner)
                    // This runs inside the layout callback, so the container has been laid out and
                    // adSize can usually use its real width.
                    mAdView!!.setAdSize(adSize)
                    val adRequest = AdRequest.Builder().build()
                    mAdView!!.loadAd(adRequest)
                    mAdView!!.adListener = object : AdListener() {
                        override fun onAdClicked() {
                            // Code to be executed when the user clicks on an ad.
                        }

                        override fun onAdClosed() {
                            // Code to be executed when the user is about to return
                            // to the app after tapping on an ad.
                        }

                        // A failed AdMob request hides the AdMob container and falls back to a
                        // Facebook banner of fixed 50 dp height in banner_container.
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            // Code to be executed when an ad request fails.
                            Log.e("ads ss", adError.message.toString())
                            adViewContainer!!.visibility = View.GONE
                            adstxt!!.visibility = View.GONE
                            banner_container!!.visibility = View.VISIBLE


                            adView = AdView(this@ListNormalScript, resources.getString(R.string.fbanner), com.facebook.ads.AdSize.BANNER_HEIGHT_50)
                            banner_container!!.addView(adView)

                            adView!!.loadAd()

                            val adListener: com.facebook.ads.AdListener = object : com.facebook.ads.AdListener {
                                override fun onError(ad: com.facebook.ads.Ad, adError: AdError) {
                                    // Ad error callback
                                    Log.e("ads", adError.errorMessage.toString())
                                }

                                // The Facebook banner's container becomes visible, and the AdMob
                                // container stays hidden.
                                override fun onAdLoaded(ad: com.facebook.ads.Ad) {
                                    // Ad loaded callback
                                    adViewContainer!!.visibility = View.GONE
                                    adstxt!!.visibility = View.GONE
                                    banner_container!!.visibility = View.VISIBLE
                                }

                                override fun onAdClicked(ad: com.facebook.ads.Ad) {
                                    // Ad clicked callback
                                }

                                override fun onLoggingImpression(ad: com.facebook.ads.Ad) {
                                    // Ad impression logged callback
                                }
                            }
                            // Request an ad
                            adView!!.loadAd(adView!!.buildLoadAdConfig().withAdListener(adListener).build())

                        }

                        // A loaded AdMob banner shows its own container and hides the placeholder
                        // text and the Facebook container.
                        override fun onAdLoaded() {
                            adViewContainer!!.visibility = View.VISIBLE
                            adstxt!!.visibility = View.GONE
                            banner_container!!.visibility = View.GONE
                            // Code to be executed when an ad finishes loading.
                        }

                        override fun onAdOpened() {
                            // Code to be executed when an ad opens an overlay that
                            // covers the screen.
                        }
                    }
                }
            }
        }
        back = findViewById(R.id.back)
        back!!.setOnClickListener { finish() }

        nolayout = findViewById(R.id.nolayout)
        normal = findViewById(R.id.normal)
        // Opens SimpleScript, and onResume then reloads the list when the user returns.
        normal!!.setOnClickListener {
            startActivity(
                Intent(
                    this@ListNormalScript,
                    SimpleScript::class.java
                )
            )
        }
        samplelist = findViewById(R.id.samplelist)
        samplelist!!.setHasFixedSize(true)
        // Scripts scroll sideways, and setHasFixedSize tells the list that item changes do not
        // alter its own size.
        samplelist!!.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        val dbProcess = DBProcess.getInstance(this)
        // The database is opened just for this read and closed right after, so the adapter only
        // works with the list already fetched.
        dbProcess!!.open()
        simplescriptlist = dbProcess.simpleScripts
        dbProcess.close()
        // With no scripts the empty-state layout is shown, and the list is not given an adapter.
        if (simplescriptlist.size > 0) {

            val adapter = SimpleAdapter(simplescriptlist, this)
            samplelist!!.adapter = adapter

        } else {

            nolayout!!.visibility = View.VISIBLE
        }
    }

    /**
     * Also runs right after onCreate, so the first load happens twice, and it resumes the AdMob
     * banner before reloading.
     */
    override fun onResume() {
        super.onResume()
        if (!adsstatus) {
            mAdView?.resume()
        }
        // The list is emptied before the reload so that the old adapter no longer shows stale
        // rows.
        simplescriptlist.clear()

        val dbProcess = DBProcess.getInstance(this)
        dbProcess!!.open()
        simplescriptlist = dbProcess.simpleScripts
        dbProcess.close()
        // Unlike onCreate, this branch sets both views, so the list can switch back and forth as
        // scripts are added or removed.
        if (simplescriptlist.size > 0) {
            nolayout!!.visibility = View.GONE
            samplelist!!.visibility = View.VISIBLE
            val adapter = SimpleAdapter(simplescriptlist, this)
            samplelist!!.adapter = adapter

        } else {
            nolayout!!.visibility = View.VISIBLE
            samplelist!!.visibility = View.GONE
        }

    }

    /**
     * Performs the same reload and view switch as onResume, without touching the ads, and can be
     * called outside the lifecycle.
     */
    fun refresh() {
        simplescriptlist.clear()

        val dbProcess = DBProcess.getInstance(this)
        dbProcess!!.open()
        simplescriptlist = dbProcess.simpleScripts
        dbProcess.close()
        if (simplescriptlist.size > 0) {
            nolayout!!.visibility = View.GONE
            samplelist!!.visibility = View.VISIBLE
            // A new adapter is built on each reload instead of notifying the old one, so the list
            // is fully redrawn.
            val adapter = SimpleAdapter(simplescriptlist, this)
            samplelist!!.adapter = adapter

        } else {
            nolayout!!.visibility = View.VISIBLE
            samplelist!!.visibility = View.GONE
        }
    }


}
