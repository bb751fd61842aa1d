/*
 * Lets the user build a script of timed subtitle lines and write it to the local database, with
 * ads around the save unless the stored "status" flag is set. onCreate reads that flag, sets up an
 * AdMob banner with a Facebook fallback, preloads an AdMob and a Facebook interstitial, and wires
 * the add-line dialog and the save and back handlers. The first accepted line inserts a header row
 * through DBProcess and keeps its id in scriptid; each accepted line is appended to scriptlist and
 * refresh rebuilds the list. Saving writes one row per line under scriptid and finishes, directly
 * or via admobIntrestial, while back deletes the header row.
 */
package com.evdavex.teleprompter

import android.app.Activity
import android.app.Dialog
import android.content.Context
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
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.MobileAds
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.evdavex.teleprompter.adapter.ScriptAdapter
import com.evdavex.teleprompter.database.DBProcess
import com.evdavex.teleprompter.models.AdvanceModel
import com.evdavex.teleprompter.models.Script
import com.evdavex.teleprompter.peref.SubscribePerrfrences

import java.util.ArrayList

class AdvanceScript : AppCompatActivity() {

    var save: FloatingActionButton? = null
    var addline: FloatingActionButton? = null
    /**
     * Number shown in the dialog's serial field; it starts at 1 and is raised by one for each
     * accepted line, so the third dialog opened after two accepted lines shows 3.
     */
    var countline: Int = 1
    /**
     * Stays false until the first line is accepted; it makes insertAdvanceScript run once per
     * screen, so later lines reuse the same scriptid instead of creating new header rows.
     */
    var first: Boolean = false
    var layoutno: RelativeLayout? = null
    /**
     * Gets one entry per accepted line, in step with scriptlist, and is read only for its size in
     * refresh and onCreate and trimmed in remove, so its size decides whether the empty view or
     * the list and save buttons are shown.
     */
    var arrayList = ArrayList<AdvanceModel>()
    /**
     * The lines entered so far, in entry order; it feeds ScriptAdapter and is the source of every
     * row written on save, each row taking its line and time fields.
     */
    var scriptlist = ArrayList<Script>()
    private var linelist: RecyclerView? = null
    var titless: String = "empty"
    var datess: String = ""
    private var adapter: ScriptAdapter? = null
    /**
     * Id returned by insertAdvanceScript for the header row; every saved line row and the delete
     * on back use it, so before the first accepted line it still holds its initial value.
     */
    var scriptid: String = ""
    var savetxt: TextView? = null
    var adstxt: TextView? = null
    var titletoolbar: TextView? = null
    var datetoolbar: TextView? = null
    var back: ImageView? = null

    /**
     * AdMob interstitial, set when a load succeeds and cleared when a load fails or the ad is
     * shown; admobIntrestial tries it first.
     */
    var intrestial: com.google.android.gms.ads.interstitial.InterstitialAd? = null

    /**
     * Facebook interstitial created in onCreate; its dismiss listener performs the save, so
     * showing it is enough to finish the flow.
     */
    var interstitialAd: InterstitialAd? = null

    /**
     * Facebook banner, created only after the AdMob banner fails to load.
     */
    var adView: AdView? = null

    /**
     * True when the stored "status" flag is set; then no ad is created or loaded, the ad views are
     * hidden and saving skips admobIntrestial.
     */
    var adsstatus: Boolean = false

    var adViewContainer: FrameLayout? = null
    var mAdView: com.google.android.gms.ads.AdView? = null
    /**
     * Keeps the global layout listener from loading the banner again, since that listener fires on
     * every layout pass of the container, not just the first.
     */
    var initialLayoutComplete = false
    var banner_container: LinearLayout? = null

    /**
     * Ads are only created when adsstatus is false, so they are only torn down in that case; the
     * null checks cover a Facebook banner that was never made because AdMob loaded.
     */
    override fun onDestroy() {
        // Destroy the AdView.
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
     * Pauses the AdMob banner with the activity; onResume below resumes it, and both are skipped
     * when ads are off.
     */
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


    /**
     * Works out the adaptive banner width in dp from the container width, or the whole screen
     * width when the container has not been measured yet.
     */
    private fun getAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        // Reads the container width in pixels; before the first layout it is 0, and that case
        // falls back to the display width in the next step.
        var adWidthPixels = adViewContainer!!.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        // Converts pixels to dp: a 1080 px width at density 2.75 gives 392.7, truncated to 392.
        val adWidth = (adWidthPixels / density).toInt()

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    /**
     * Runs all setup in order: ad flag and ad views, interstitial preloads, toolbar text from the
     * intent, the add-line dialog, the initial list state, then the two save handlers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val context: Context = this@AdvanceScript
        val activity: Activity = this@AdvanceScript
        setContentView(R.layout.advancescript)
        adViewContainer = findViewById(R.id.ad_view_container)
        adstxt = findViewById(R.id.adstxt)

        banner_container = findViewById<LinearLayout>(R.id.banner_container)

        SubscribePerrfrences.init(context)
        // The flag is read with a default of false, so a missing preference means ads are shown.
        adsstatus = SubscribePerrfrences.readbool("status", false)!!

        // With the flag set, the placeholder text and both banner containers are hidden and no ad
        // SDK is started.
        if (adsstatus) {
            Log.e("dev", "dev")
            adstxt!!.visibility = View.GONE
            adViewContainer!!.visibility = View.GONE
            banner_container!!.visibility = View.GONE
        } else {
            MobileAds.initialize(context) { }
            mAdView = com.google.android.gms.ads.AdView(context)
            adViewContainer!!.addView(mAdView)
            // The banner size needs the container's measured width, so the ad unit, size and first
            // request are set inside the first global layout callback rather than directly in
            // onCreate.
            adViewContainer!!.viewTreeObserver.addOnGlobalLayoutListener {
                if (!initialLayoutComplete) {
                    initialLayoutComplete = true
                    mAdView!!.adUnitId = getString(R.string.admobbanner)
                    mAdView!!.setAdSize(getAdSize())
                    val adRequest = AdRequest.Builder().build()
                    mAdView!!.loadAd(adRequest)
                    // On success the AdMob container is shown and the Facebook container hidden;
                    // on failure the reverse, and a Facebook banner is built and loaded in that
                    // container.
                    mAdView!!.adListener = object : com.google.android.gms.ads.AdListener() {
                        override fun onAdLoaded() {
                            adstxt!!.visibility = View.GONE
                            adViewContainer!!.visibility = View.VISIBLE
                            banner_container!!.visibility = View.GONE
                        }

                        // Failure is logged, the AdMob container is hidden and the Facebook banner
                        // container takes its place before the Facebook banner is created.
                        override fun onAdFailedToLoad(adError: com.google.android.gms.ads.LoadAdError) {
                            Log.e("ads ss", adError.message.toString())
                            adViewContainer!!.visibility = View.GONE
                            adstxt!!.visibility = View.GONE
                            banner_container!!.visibility = View.VISIBLE
                            // Fall back to a Facebook banner when the AdMob banner fails.
                            adView = AdView(
                                this@AdvanceScript,
                                resources.getString(R.string.fbanner),
                                com.facebook.ads.AdSize.BANNER_HEIGHT_50
                            )
                            // The Facebook banner is added to banner_container, which is what
                            // onAdFailedToLoad just made visible.
                            banner_container!!.addView(adView)
                            adView!!.loadAd()
                            val adListener: AdListener = object : AdListener {
                                override fun onError(ad: Ad, adError: AdError) {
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
                            // The Facebook banner's listener only logs errors and, on load, keeps
                            // banner_container visible and the AdMob container hidden.
                            adView!!.loadAd(adView!!.buildLoadAdConfig().withAdListener(adListener).build())
                        }

                        override fun onAdClicked() {
                        }

                        override fun onAdClosed() {
                        }

                        override fun onAdOpened() {
                        }

                    }
                }
            }
        }
        // Both interstitials are preloaded here so that one may be ready by the time the user
        // saves; neither is loaded when ads are off.
        if (!adsstatus) {
            val adRequest = AdRequest.Builder().build()
            com.google.android.gms.ads.interstitial.InterstitialAd.load(context,
                resources.getString(R.string.admobintrestial),
                adRequest,
                object : com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd) {
                        intrestial = interstitialAd
                    }

                    override fun onAdFailedToLoad(loadAdError: com.google.android.gms.ads.LoadAdError) {
                        intrestial = null
                    }
                })
            // The listener below does the same save as the direct path: one insertScript row per
            // line with scriptid, then a toast and finish, run once the Facebook interstitial is
            // dismissed.
            interstitialAd = InterstitialAd(context, resources.getString(R.string.fintrestial))
            val interstitialAdListener: InterstitialAdListener = object : InterstitialAdListener {
                override fun onInterstitialDisplayed(ad: Ad) {}
                // The database is opened and closed once per line rather than once for the whole
                // loop.
                override fun onInterstitialDismissed(ad: Ad) {
                    for (i in 0 until scriptlist.size) {
                        val map = java.util.HashMap<String, String>()
                        map["scriptid"] = scriptid
                        map["line"] = scriptlist[i].line
                        map["time"] = scriptlist[i].time
                        val dbProcess: DBProcess = DBProcess.getInstance(this@AdvanceScript)!!
                        dbProcess.open()
                        dbProcess.insertScript(map)
                        dbProcess.close()
                    }
                    Toast.makeText(this@AdvanceScript, "Script Added Successfully", Toast.LENGTH_SHORT).show()
                    finish()
                }

                override fun onError(ad: Ad, adError: AdError) {}
                override fun onAdLoaded(ad: Ad) {}
                override fun onAdClicked(ad: Ad) {}
                override fun onLoggingImpression(ad: Ad) {}
            }

            interstitialAd!!.loadAd(
                interstitialAd!!.buildLoadAdConfig().withAdListener(interstitialAdListener).build()
            )
        }

        layoutno = findViewById(R.id.layoutno)

        save = findViewById(R.id.save)

        savetxt = findViewById(R.id.savetxt)
        back = findViewById(R.id.back)
        titletoolbar = findViewById(R.id.title)
        datetoolbar = findViewById(R.id.date)

        // The toolbar back icon discards the header row under scriptid, like onBackPressed, then
        // closes the screen without saving lines.
        back!!.setOnClickListener {
            val dbProcess: DBProcess = DBProcess.getInstance(activity)!!
            dbProcess.open()
            dbProcess.deleteadvanceScript(scriptid)
            dbProcess.close()
            finish()
        }


        val i = intent
        // Both extras are required; a missing "date" or "title" throws here because of the
        // non-null assertion.
        datess = i.getStringExtra("date")!!
        titless = i.getStringExtra("title")!!
        titletoolbar!!.text = titless
        datetoolbar!!.text = datess


        addline = findViewById(R.id.addline)

        // Each tap builds a fresh dialog, so the fields start empty and the serial shows the
        // current countline.
        addline!!.setOnClickListener(View.OnClickListener {
            val dialog = Dialog(activity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.lineadddialog)
            // Touches outside do not close the dialog, but the back key and the close icon do, and
            // a dialog closed that way adds nothing.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(true)

            val done = dialog.findViewById<ImageView>(R.id.done)
            val donetxt = dialog.findViewById<TextView>(R.id.donetxt)


            val close: ImageView = dialog.findViewById(R.id.close)
            close.setOnClickListener(View.OnClickListener { dialog.dismiss() })

            val serial: TextView = dialog.findViewById(R.id.serial)
            // Prefixing with an empty string turns the Int into text for setText.
            serial.text = "" + countline
            val time: EditText = dialog.findViewById(R.id.time)
            val subtitletxt: EditText = dialog.findViewById(R.id.subtitletxt)

            // The text label and the done icon run the same checks and steps: time must be
            // non-empty, then subtitle text; only the first failing field gets an error, and the
            // dialog stays open until both are filled.
            donetxt.setOnClickListener(View.OnClickListener {
                if (TextUtils.isEmpty(time.text.toString())) {
                    time.error = "Enter time in second"
                } else if (TextUtils.isEmpty(subtitletxt.text.toString())) {
                    subtitletxt.error = "Enter Subtitle Text"
                } else {
                    // On the first accepted line only, the header row with title and date is
                    // inserted and its id stored in scriptid before the line is added.
                    if (!first) {
                        first = true
                        val map = java.util.HashMap<String, String>()
                        map["title"] = titless
                        map["date"] = datess

                        val dbProcess: DBProcess = DBProcess.getInstance(activity)!!
                        dbProcess.open()
                        // Line rows are not written here; they stay in memory until save, so only
                        // the header row exists in the database while lines are being added.
                        scriptid = dbProcess.insertAdvanceScript(map)
                        dbProcess.close()
                        val script: Script = Script("0", time.text.toString(), subtitletxt.text.toString())
                        scriptlist.add(script)

                        // Every entry added to arrayList gets the same scriptlist object, along
                        // with the title and date.
                        val object1: AdvanceModel = AdvanceModel("0", titless, "", datess, scriptlist)
                        arrayList.add(object1)
                        countline++
                        dialog.dismiss()
                        refresh()
                    } else {
                        val script: Script = Script("0", time.text.toString(), subtitletxt.text.toString())
                        scriptlist.add(script)
                        val object1: AdvanceModel = AdvanceModel("0", titless, "", datess, scriptlist)
                        arrayList.add(object1)
                        countline++
                        dialog.dismiss()
                        refresh()
                    }
                }
            })

            // Same handling as the donetxt listener above, so the icon and the label behave
            // identically.
            done.setOnClickListener(View.OnClickListener {
                if (TextUtils.isEmpty(time.text.toString())) {
                    time.error = "Enter time in second"
                } else if (TextUtils.isEmpty(subtitletxt.text.toString())) {
                    subtitletxt.error = "Enter Subtitle Text"
                } else {
                    if (!first) {
                        first = true
                        val map = java.util.HashMap<String, String>()
                        map["title"] = titless
                        map["date"] = datess

                        val dbProcess: DBProcess = DBProcess.getInstance(activity)!!
                        dbProcess.open()
                        scriptid = dbProcess.insertAdvanceScript(map)
                        dbProcess.close()
                        val script: Script = Script("0", time.text.toString(), subtitletxt.text.toString())
                        scriptlist.add(script)

                        val object1: AdvanceModel = AdvanceModel("0", titless, "", datess, scriptlist)
                        arrayList.add(object1)
                        countline++
                        dialog.dismiss()

                        refresh()
                    } else {
                        val script: Script = Script("0", time.text.toString(), subtitletxt.text.toString())
                        scriptlist.add(script)

                        val object1: AdvanceModel = AdvanceModel("0", titless, "", datess, scriptlist)
                        arrayList.add(object1)
                        countline++
                        dialog.dismiss()
                        refresh()
                    }
                }
            })


            dialog.show()
        })


        linelist = findViewById(R.id.linelist)

        // On a fresh create arrayList is still empty, so this takes the else branch and hides both
        // save controls until the first line is added and refresh runs.
        if (arrayList.size != 0) {
            layoutno!!.visibility = View.GONE
            save!!.visibility = View.VISIBLE
            savetxt!!.visibility = View.VISIBLE
            linelist!!.setHasFixedSize(true)
            linelist!!.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
            adapter = ScriptAdapter(scriptlist, context)
            linelist!!.adapter = adapter
        } else {
            save!!.visibility = View.GONE
            savetxt!!.visibility = View.GONE
            layoutno!!.visibility = View.VISIBLE
        }

        // With ads off the save is handed to admobIntrestial, which decides whether an
        // interstitial runs first; with ads on the lines are written at once.
        savetxt!!.setOnClickListener {

            // Writes each entry of scriptlist as a row tied to scriptid and closes the screen;
            // finish here does not go through onBackPressed, so the header row is kept.
            if (adsstatus) {
                for (i in 0 until scriptlist.size) {
                    val map = java.util.HashMap<String, String>()
                    map["scriptid"] = scriptid
                    map["line"] = scriptlist[i].line
                    map["time"] = scriptlist[i].time
                    val dbProcess: DBProcess = DBProcess.getInstance(activity)!!
                    dbProcess.open()
                    dbProcess.insertScript(map)
                    dbProcess.close()
                }
                Toast.makeText(this@AdvanceScript, "Script Added Successfully", Toast.LENGTH_SHORT).show()
                finish()
            } else {
                admobIntrestial()
            }


        }

        // Same save as the savetxt label, bound to the floating button.
        save!!.setOnClickListener {

            if (adsstatus) {
                for (i in 0 until scriptlist.size) {
                    val map = java.util.HashMap<String, String>()
                    map["scriptid"] = scriptid
                    map["line"] = scriptlist[i].line
                    map["time"] = scriptlist[i].time
                    val dbProcess: DBProcess = DBProcess.getInstance(activity)!!
                    dbProcess.open()
                    dbProcess.insertScript(map)
                    dbProcess.close()
                }
                Toast.makeText(this@AdvanceScript, "Script Added Successfully", Toast.LENGTH_SHORT).show()
                finish()
            } else {
                admobIntrestial()
            }

        }
    }

    /**
     * Picks how saving proceeds. A loaded AdMob interstitial is shown first, and the lines are
     * saved when it is dismissed or fails to show. Next, a loaded and still valid Facebook
     * interstitial is shown, and its listener in onCreate does the save. Every other path requests
     * a new AdMob interstitial and saves at once.
     */
    fun admobIntrestial() {
        // The AdMob branch: the ad is shown and the save waits for its full-screen callback.
        if (intrestial != null) {
            intrestial!!.show(this@AdvanceScript)
            val adRequest = AdRequest.Builder().build()
            // Both dismissal and failure to show end in the same save, so the lines are written
            // whichever way the ad ends; before saving a new AdMob interstitial is requested.
            intrestial!!.fullScreenContentCallback = object : com.google.android.gms.ads.FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // The reload result only lands in intrestial, which matters just if the screen
                    // is still open when it arrives.
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(this@AdvanceScript,
                        resources.getString(R.string.admobintrestial),
                        adRequest,
                        object : com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                            override fun onAdLoaded(interstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd) {
                                intrestial = interstitialAd
                            }

                            override fun onAdFailedToLoad(loadAdError: com.google.android.gms.ads.LoadAdError) {
                                intrestial = null
                            }
                        })
                    // Same per-line save as in onCreate, run after the ad is gone, then the screen
                    // closes.
                    for (i in 0 until scriptlist.size) {
                        val map = java.util.HashMap<String, String>()
                        map["scriptid"] = scriptid
                        map["line"] = scriptlist[i].line
                        map["time"] = scriptlist[i].time
                        val dbProcess: DBProcess = DBProcess.getInstance(this@AdvanceScript)!!
                        dbProcess.open()
                        dbProcess.insertScript(map)
                        dbProcess.close()
                    }
                    Toast.makeText(this@AdvanceScript, "Script Added Successfully", Toast.LENGTH_SHORT).show()
                    finish()
                }

                override fun onAdFailedToShowFullScreenContent(adError: com.google.android.gms.ads.AdError) {
                    // When fullscreen content fails to show, the lines are saved as on dismissal.
                    onAdDismissedFullScreenContent()
                }

                // Clearing the field here means a later call cannot show the same ad object again.
                override fun onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    intrestial = null
                }
            }
        } else if (interstitialAd != null) {
            // A Facebook ad that is not loaded yet falls to the else branch below, which saves at
            // once.
            if (interstitialAd!!.isAdLoaded()) {
                // A loaded but invalidated Facebook ad is not shown; an AdMob reload is requested
                // and the lines are saved directly.
                if (interstitialAd!!.isAdInvalidated()) {
                    val adRequest = AdRequest.Builder().build()
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(this@AdvanceScript,
                        resources.getString(R.string.admobintrestial),
                        adRequest,
                        object : com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                            override fun onAdLoaded(interstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd) {
                                intrestial = interstitialAd
                            }

                            override fun onAdFailedToLoad(loadAdError: com.google.android.gms.ads.LoadAdError) {
                                intrestial = null
                            }
                        })
                    for (i in 0 until scriptlist.size) {
                        val map = java.util.HashMap<String, String>()
                        map["scriptid"] = scriptid
                        map["line"] = scriptlist[i].line
                        map["time"] = scriptlist[i].time
                        val dbProcess: DBProcess = DBProcess.getInstance(this@AdvanceScript)!!
                        dbProcess.open()
                        dbProcess.insertScript(map)
                        dbProcess.close()
                    }
                    Toast.makeText(this@AdvanceScript, "Script Added Successfully", Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    // Only this path leaves the save to the Facebook dismiss listener from
                    // onCreate.
                    interstitialAd!!.show()
                }
            } else {
                // The Facebook ad is not ready, so the user is not kept waiting: a fresh AdMob
                // request is made and the save happens now.
                val adRequest = AdRequest.Builder().build()
                com.google.android.gms.ads.interstitial.InterstitialAd.load(this@AdvanceScript,
                    resources.getString(R.string.admobintrestial),
                    adRequest,
                    object : com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                        override fun onAdLoaded(interstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd) {
                            intrestial = interstitialAd
                        }

                        override fun onAdFailedToLoad(loadAdError: com.google.android.gms.ads.LoadAdError) {
                            intrestial = null
                        }
                    })
                for (i in 0 until scriptlist.size) {
                    val map = java.util.HashMap<String, String>()
                    map["scriptid"] = scriptid
                    map["line"] = scriptlist[i].line
                    map["time"] = scriptlist[i].time
                    val dbProcess: DBProcess = DBProcess.getInstance(this@AdvanceScript)!!
                    dbProcess.open()
                    dbProcess.insertScript(map)
                    dbProcess.close()
                }
                Toast.makeText(this@AdvanceScript, "Script Added Successfully", Toast.LENGTH_SHORT).show()
                finish()
            }
        } else {
            // Neither interstitial object exists, so the lines are saved directly after requesting
            // an AdMob interstitial.
            val adRequest = AdRequest.Builder().build()
            com.google.android.gms.ads.interstitial.InterstitialAd.load(this@AdvanceScript,
                resources.getString(R.string.admobintrestial),
                adRequest,
                object : com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd) {
                        intrestial = interstitialAd
                    }

                    override fun onAdFailedToLoad(loadAdError: com.google.android.gms.ads.LoadAdError) {
                        intrestial = null
                    }
                })
            for (i in 0 until scriptlist.size) {
                val map = java.util.HashMap<String, String>()
                map["scriptid"] = scriptid
                map["line"] = scriptlist[i].line
                map["time"] = scriptlist[i].time
                val dbProcess: DBProcess = DBProcess.getInstance(this@AdvanceScript)!!
                dbProcess.open()
                dbProcess.insertScript(map)
                dbProcess.close()
            }
            Toast.makeText(this@AdvanceScript, "Script Added Successfully", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    /**
     * Shows the list and both save controls once arrayList has any entry, else the empty view; it
     * rebuilds the layout manager and a new ScriptAdapter over scriptlist on each call instead of
     * updating the old adapter.
     */
    fun refresh() {
        if (arrayList.size != 0) {
            layoutno!!.visibility = View.GONE
            save!!.visibility = View.VISIBLE
            savetxt!!.visibility = View.VISIBLE
            linelist!!.setHasFixedSize(true)
            linelist!!.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this@AdvanceScript)
            adapter = ScriptAdapter(scriptlist, this@AdvanceScript)
            linelist!!.adapter = adapter
        } else {
            save!!.visibility = View.GONE
            savetxt!!.visibility = View.GONE
            layoutno!!.visibility = View.VISIBLE
        }

    }


    /**
     * Leaving by the system back key removes the header row stored under scriptid, so an unsaved
     * script does not remain; the save paths call finish directly and skip this.
     */
    override fun onBackPressed() {
        val dbProcess: DBProcess = DBProcess.getInstance(this)!!
        dbProcess.open()
        dbProcess.deleteadvanceScript(scriptid)
        dbProcess.close()

        finish()
    }


    /**
     * Removes the entry at position from both lists, which stay index-aligned because each
     * accepted line adds one entry to each; after three lines, remove(1) drops the second from
     * both and refresh redraws two.
     */
    fun remove(position: Int) {
        arrayList.removeAt(position)
        scriptlist.removeAt(position)
        refresh()
    }
}
