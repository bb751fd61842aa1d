/*
 * Shows the lines of one stored advance script and lets the user add, change or delete them,
 * writing each change to the database at once and then reloading the list. onCreate reads the
 * script through the "id" intent extra and copies the lines of its first entry into scriptlist,
 * which backs an EditScriptAdapter. The add dialog and edit() share one dialog layout, and edit()
 * and remove() take a position into scriptlist. Every write opens DBProcess, makes one call,
 * closes it and calls refresh(). When the stored "status" flag is false, an AdMob banner with a
 * Facebook fallback is loaded, and the save button goes through an interstitial before the screen
 * closes.
 */
package com.evdavex.teleprompter

import android.app.Dialog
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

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
import com.evdavex.teleprompter.adapter.EditScriptAdapter
import com.evdavex.teleprompter.database.DBProcess
import com.evdavex.teleprompter.models.AdvanceModel
import com.evdavex.teleprompter.models.Script
import com.evdavex.teleprompter.peref.SubscribePerrfrences

import java.util.ArrayList
import java.util.HashMap

/**
 * Activity whose edits are stored by the dialog and delete handlers, not by the save button; save
 * only shows the optional ad, the toast and closes.
 */
class AdvanceScriptEdit : AppCompatActivity() {


    /**
     * Result of getSingleAdvanceScripts for scriptid; only index 0 is read, so the query must
     * return at least one entry or onCreate and refresh() fail on arrayList[0].
     */
    var arrayList: ArrayList<AdvanceModel> = ArrayList()

    /**
     * Same list object handed to each EditScriptAdapter; refresh() clears and refills it in place,
     * so positions passed to remove() and edit() index into its current contents.
     */
    var scriptlist: ArrayList<Script> = ArrayList()
    private var linelist: RecyclerView?=null
    private var adapter:EditScriptAdapter?=null

    var back:ImageView?=null
    var save: FloatingActionButton?=null
    var datetoolbar:TextView?=null
    /**
     * Overwritten with the stored title in onCreate before it is shown.
     */
    var titless="empty"
    var titletoolbar:TextView?=null
    var datess=""

    var addline:FloatingActionButton?=null
    /**
     * Set from the required "id" extra; the !! in onCreate throws if the extra is missing.
     */
    var scriptid=""

    /**
     * Empty-state view, shown instead of the list and save button when scriptlist has no lines.
     */
    var layoutno:RelativeLayout?=null
    // Facebook
    var interstitialAd: com.facebook.ads.InterstitialAd? = null
    // ADMOB
    var mAdView: AdView? = null
    var adstxt: TextView?=null
    var adViewContainer: FrameLayout? = null
    /**
     * Guards the global layout listener so the banner is sized and requested once, not on every
     * later layout pass.
     */
    var initialLayoutComplete = false
    /**
     * True when the stored "status" flag is set; then no ad is created or loaded, and the
     * lifecycle methods below skip the ad calls.
     */
    var adsstatus = false
    var banner_container: LinearLayout?=null
    var adView:com.facebook.ads.AdView?=null

    // ADMOB
    var intrestial:InterstitialAd?=null

    override fun onDestroy() {
        // Ad views exist only when ads were enabled in onCreate; the safe calls also cover a
        // banner or fallback that was never created.
        if (!adsstatus)
        {
            mAdView?.destroy()
            adView?.destroy()
            interstitialAd?.destroy()
        }
        super.onDestroy()
    }
    override fun onPause() {
        if (!adsstatus)
        {
            mAdView?.pause()
        }
        super.onPause()
    }
    override fun onResume() {
        super.onResume()
        if (!adsstatus)
        {
            mAdView?.resume()
        }
    }
    /**
     * Adaptive banner width in dp is the container width in pixels divided by density, e.g. 1080
     * px / 2.75 gives 392 dp.
     */
    private val adSize: AdSize
        get() {
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            var adWidthPixels = adViewContainer!!.width.toFloat()
            // The container reports 0 before it is measured, so the full screen width is used
            // instead.
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }
    /**
     * Runs the post-save flow when ads are enabled. A loaded AdMob interstitial is tried first,
     * then a loaded Facebook one; an AdMob one that fails to show closes as on dismissal. If
     * neither is ready, the screen closes at once. Every path ends with the success toast and
     * finish().
     */
    fun admobIntrestial(){
        if (intrestial!=null){
            intrestial!!.show(this)
            // Request used to preload the next AdMob interstitial once this one is dismissed.
            val adRequest = AdRequest.Builder().build()
            intrestial!!.fullScreenContentCallback = object: FullScreenContentCallback() {
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // A failed show takes the same path as a dismissal, so the user still sees the
                    // toast and the screen still closes.
                    onAdDismissedFullScreenContent()
                }

                override fun onAdShowedFullScreenContent() {
                    // A shown interstitial cannot be shown again, so the reference is dropped
                    // until a new one loads.
                    intrestial=null
                }

                override fun onAdDismissedFullScreenContent() {
                    // Starts loading a replacement before finish(); its callbacks only set the
                    // field.
                    InterstitialAd.load(
                        this@AdvanceScriptEdit,
                        resources.getString(R.string.admobintrestial),
                        adRequest,
                        object : InterstitialAdLoadCallback() {
                            override fun onAdLoaded(ad: InterstitialAd) {
                                intrestial =ad
                            }

                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                intrestial =null
                            }
                        })
                    Toast.makeText(this@AdvanceScriptEdit, "Script Updated Successfully", Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
        }else if (interstitialAd!=null && interstitialAd!!.isAdLoaded){
            // An invalidated Facebook ad is not shown; an AdMob load is started and the screen
            // closes directly.
            if (interstitialAd!!.isAdInvalidated) {
                val adRequest = AdRequest.Builder().build()
                InterstitialAd.load(
                    this,
                    resources.getString(R.string.admobintrestial),
                    adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(ad: InterstitialAd) {
                            intrestial =ad
                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            intrestial =null
                        }
                    })
                Toast.makeText(this, "Script Updated Successfully", Toast.LENGTH_SHORT).show()
                finish()
            } else {
                // Closing after this ad happens in onInterstitialDismissed of the listener
                // registered in onCreate, not here.
                interstitialAd!!.show()
            }
        }else{
            // Neither interstitial is ready: a load is started and the screen closes without
            // waiting for it.
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                this,
                resources.getString(R.string.admobintrestial),
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        intrestial =ad
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        intrestial =null
                    }
                })
            Toast.makeText(this, "Script Updated Successfully", Toast.LENGTH_SHORT).show()
            finish()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.advancescript)
        // ADS SETTINGS
        adViewContainer = findViewById(R.id.ad_view_container)
        adstxt = findViewById(R.id.adstxt)
        banner_container = findViewById(R.id.banner_container)
        SubscribePerrfrences.init(this)
        // Reads a stored boolean, defaulting to false; init() must run first.
        adsstatus = SubscribePerrfrences.readbool("status",false)!!
        if (adsstatus) {
            Log.e("devlog","devlog")
            adstxt!!.visibility = View.GONE
            adViewContainer!!.visibility = View.GONE
            banner_container!!.visibility=View.GONE
        }else{
            MobileAds.initialize(this) {}
            mAdView = AdView(this)
            adViewContainer!!.addView(mAdView)
            // The listener waits for layout so adSize can read the container's measured width
            // instead of 0.
            adViewContainer!!.viewTreeObserver.addOnGlobalLayoutListener{
                if (!initialLayoutComplete) {
                    initialLayoutComplete = true
                    mAdView!!.adUnitId = getString(R.string.admobbanner)
                    mAdView!!.setAdSize(adSize)
                    val adRequest = AdRequest.Builder().build()
                    mAdView!!.loadAd(adRequest)
                    mAdView!!.adListener = object : AdListener() {
                        override fun onAdLoaded() {
                            adstxt!!.visibility=View.GONE
                            adViewContainer!!.visibility = View.VISIBLE
                            banner_container!!.visibility=View.GONE
                        }

                        // AdMob banner failed: hides its container and loads a Facebook banner of
                        // height 50 into banner_container instead.
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            Log.e("ads ss",adError.message.toString())
                            adViewContainer!!.visibility = View.GONE
                            adstxt!!.visibility=View.GONE
                            banner_container!!.visibility=View.VISIBLE
                            adView = com.facebook.ads.AdView(this@AdvanceScriptEdit, resources.getString(R.string.fbanner), com.facebook.ads.AdSize.BANNER_HEIGHT_50)
                            banner_container!!.addView(adView)
                            adView!!.loadAd()
                            val adListener: com.facebook.ads.AdListener = object : com.facebook.ads.AdListener {
                                override fun onError(ad: Ad, adError: com.facebook.ads.AdError) {
                                    // Ad error callback
                                    Log.e("ads",adError.errorMessage.toString())
                                }

                                // Makes sure only the fallback banner area is visible once it has
                                // content.
                                override fun onAdLoaded(ad: Ad) {
                                    adViewContainer!!.visibility = View.GONE
                                    adstxt!!.visibility=View.GONE
                                    banner_container!!.visibility=View.VISIBLE
                                }

                                override fun onAdClicked(ad: Ad) {
                                    // Ad clicked callback
                                }

                                override fun onLoggingImpression(ad: Ad) {
                                    // Ad impression logged callback
                                }
                            }

                            // The listener is attached through the load config, so its callbacks
                            // apply to this load.
                            val loadAdConfig = adView!!.buildLoadAdConfig().withAdListener(adListener).build()
                            adView!!.loadAd(loadAdConfig)
                        }

                        override fun onAdOpened() {

                        }

                        override fun onAdClicked() {

                        }

                        override fun onAdClosed() {

                        }
                    }
                }
            }
        }

        // Interstitials are only loaded when ads are not disabled
        if (!adsstatus){
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                this,
                resources.getString(R.string.admobintrestial),
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        intrestial =ad
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        intrestial =null
                    }
                })
            //FACEBOOK INTRESTIAL
            interstitialAd = com.facebook.ads.InterstitialAd(this, resources.getString(R.string.fintrestial))
            val interstitialAdListener = object : InterstitialAdListener {
                override fun onError(ad: Ad, adError: com.facebook.ads.AdError) {
                    // Interstitial ad failed to load
                }

                override fun onAdLoaded(ad: Ad) {
                    // Interstitial ad is loaded and ready to be displayed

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

                // Only this callback ends the screen after a shown Facebook interstitial; the
                // toast matches the other save paths.
                override fun onInterstitialDismissed(ad: Ad) {

                    // Interstitial dismissed callback
                    Toast.makeText(this@AdvanceScriptEdit, "Script Updated Successfully", Toast.LENGTH_SHORT).show()
                    finish()
                }
            }

            interstitialAd!!.loadAd(
                interstitialAd!!.buildLoadAdConfig()
                    .withAdListener(interstitialAdListener)
                    .build())
        }
        layoutno = findViewById(R.id.layoutno)
        save = findViewById(R.id.save)
        back=findViewById(R.id.back)
        titletoolbar=findViewById(R.id.title)
        datetoolbar=findViewById(R.id.date)
        // Back leaves without any ad; lines already saved by the dialogs stay saved.
        back!!.setOnClickListener(View.OnClickListener { finish() })
        scriptid=intent.getStringExtra("id")!!

        // Same open, query and close order as refresh(); the title and date come from the first
        // entry.
        val db: DBProcess = DBProcess.getInstance(this)!!
        db.open()
        arrayList = db.getSingleAdvanceScripts(scriptid)
        db.close()
        titless=arrayList[0].title
        titletoolbar!!.text=titless
        datetoolbar!!.text=arrayList[0].date
        // Copies the lines into the existing scriptlist instead of replacing the list object.
        for (i in arrayList[0].scriptline){
            scriptlist.add(i)
        }

        addline=findViewById(R.id.addline)
        addline!!.setOnClickListener(View.OnClickListener {
            val dialog= Dialog(this@AdvanceScriptEdit)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.lineadddialog)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(true)
            val done:ImageView=dialog.findViewById(R.id.done)
            val close:ImageView=dialog.findViewById(R.id.close)
            close.setOnClickListener(View.OnClickListener { dialog.dismiss() })
            val serial:TextView=dialog.findViewById(R.id.serial)
            // The new line's serial is one past the current count, e.g. with 3 lines the dialog
            // shows "4".
            serial.text = "" + (scriptlist.size + 1)
            val time:EditText=dialog.findViewById(R.id.time)
            val subtitletxt:EditText=dialog.findViewById(R.id.subtitletxt)
            done.setOnClickListener(View.OnClickListener {
                // Both fields are only checked for non-empty; time is stored as entered text, not
                // parsed as a number.
                if (TextUtils.isEmpty(time.text.toString())){
                    time.error = "Enter time in second"
                }else if (TextUtils.isEmpty(subtitletxt.text.toString())){
                    subtitletxt.error = "Enter Subtitle Text"
                }else{
                    //INSERT
                    val map = HashMap<String, String>()
                    // Row keys used by insertScript: the parent script id, the subtitle line and
                    // its time.
                    map["scriptid"] = scriptid
                    map["line"] = subtitletxt.text.toString()
                    map["time"] = time.text.toString()
                    val db = DBProcess.getInstance(this)!!
                    db.open()
                    db.insertScript(map)
                    db.close()
                    dialog.dismiss()
                    // Reloads from the database so the new line shows in the order and form the
                    // database returns it.
                    refresh()
                }
            })
            dialog.show()
        })

        linelist=findViewById(R.id.linelist)
        // With no lines, the save button is hidden and the empty-state view is shown.
        if (scriptlist.size!=0)
        {
            layoutno!!.visibility = View.GONE
            save!!.visibility = View.VISIBLE
            linelist!!.setHasFixedSize(true)
            linelist!!.layoutManager = LinearLayoutManager(this)

            adapter= EditScriptAdapter(scriptlist,this@AdvanceScriptEdit)

            linelist!!.adapter=adapter

        }else{
            save!!.visibility = View.GONE
            layoutno!!.visibility = View.VISIBLE
        }
        save!!.setOnClickListener(View.OnClickListener {

            // With ads off, save closes at once; otherwise admobIntrestial() decides which ad, if
            // any, comes before closing.
            if (adsstatus){
                Toast.makeText(this, "Script Updated Successfully", Toast.LENGTH_SHORT).show()
                finish()
            }else{
                admobIntrestial()
            }


        })
    }

    /**
     * Rebuilds the screen from the database after every write. Both lists are cleared and
     * refilled, and a new adapter and layout manager are set instead of notifying the old adapter.
     * Toolbar title and date are also reread.
     */
    fun refresh(){
        scriptlist.clear()
        arrayList.clear()
        adapter=null
        val db: DBProcess = DBProcess.getInstance(this)!!
        db.open()
        arrayList = db.getSingleAdvanceScripts(scriptid)
        db.close()
        // Same precondition as onCreate: the script must still have an entry, or arrayList[0]
        // throws.
        titless=arrayList[0].title
        titletoolbar!!.text=titless
        datetoolbar!!.text=arrayList[0].date
        for (i in arrayList[0].scriptline){
            scriptlist.add(i)
        }
        // Toggles between the list and the empty-state view. Deleting the last line hides save and
        // shows layoutno.
        if (scriptlist.size!=0)
        {
            layoutno!!.visibility = View.GONE
            save!!.visibility = View.VISIBLE
            linelist!!.setHasFixedSize(true)
            linelist!!.layoutManager = LinearLayoutManager(this)

            adapter= EditScriptAdapter(scriptlist,this@AdvanceScriptEdit)

            linelist!!.adapter=adapter

        }else{
            save!!.visibility = View.GONE
            layoutno!!.visibility = View.VISIBLE
        }
    }
    /**
     * Closes without showing an interstitial, unlike the save button.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Deletes one line by its database id, looked up from scriptlist at position, then reloads.
     * Position must be within the current scriptlist.
     */
    fun remove(position:Int){
        val dbprocess=DBProcess.getInstance(this)!!
        dbprocess.open()
        dbprocess.deleteScriptSingle(scriptlist[position].id)
        dbprocess.close()
        refresh()
    }

    /**
     * Opens the same dialog as adding a line, filled with the line at position, e.g. position 0
     * shows serial "1". A valid submit updates that line's row by id and reloads.
     */
    fun edit(position:Int){
        val dialog= Dialog(this@AdvanceScriptEdit)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.lineadddialog)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(true)
        val done:ImageView=dialog.findViewById(R.id.done)
        val close:ImageView=dialog.findViewById(R.id.close)
        close.setOnClickListener(View.OnClickListener { dialog.dismiss() })
        val serial:TextView=dialog.findViewById(R.id.serial)
        serial.text = "" + (position + 1)
        val time:EditText=dialog.findViewById(R.id.time)
        time.setText(scriptlist[position].time)
        val subtitletxt:EditText=dialog.findViewById(R.id.subtitletxt)
        subtitletxt.setText(scriptlist[position].line)
        done.setOnClickListener(View.OnClickListener {
            if (TextUtils.isEmpty(time.text.toString())){
                time.error = "Enter time in second"
            }else if (TextUtils.isEmpty(subtitletxt.text.toString())){
                subtitletxt.error = "Enter Subtitle Text"
            }else{
                //update
                val db = DBProcess.getInstance(this)!!
                db.open()
                // Argument order is id, then subtitle text, then time, the reverse of the field
                // order in the dialog.
                db.updateadvanceScript(scriptlist[position].id,subtitletxt.text.toString(),time.text.toString())
                db.close()

                dialog.dismiss()
                refresh()
            }
        })
        dialog.show()
    }

}
