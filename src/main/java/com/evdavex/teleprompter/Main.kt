/*
 * Serves as the app's home screen. It first gathers ad consent through the User Messaging
 * Platform. Unless a stored subscription flag hides ads, it shows an adaptive Mobile Ads banner
 * and switches to a com.facebook.ads banner when that banner fails to load. Tiles open the script
 * and video lists, and the attach tile runs a system content picker whose result getBytes reads
 * into memory; the bytes are decoded as UTF-8 and handed to AttachScript as the "text" extra. The
 * back button shows an exit dialog of store links instead of leaving, and adsstatus, set once in
 * onCreate, gates every ad call in onPause, onResume and onDestroy.
 */
package com.evdavex.teleprompter

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import com.facebook.ads.AdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.evdavex.teleprompter.peref.SubscribePerrfrences
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds nullable view and ad references that onCreate assigns; handlers read them with !!, so none
 * of those handlers may run before onCreate has finished.
 */
class Main : AppCompatActivity() {
    /**
     * Registered in onCreate; ChooseFile launches it through !!, so it must be assigned before any
     * tile can be tapped.
     */
    var filePicker: ActivityResultLauncher<Intent>? = null
    var confirmDialog: Dialog? = null
    var more: ImageView? = null
    var adsblock: ImageView? = null
    var advancescript: RelativeLayout? = null
    var normalcript: RelativeLayout? = null
    var capturevideo: RelativeLayout? = null
    var attachfile: RelativeLayout? = null

    /**
     * True when the stored "status" flag is set. It is read only in onCreate, so a later change to
     * the stored value is not seen until this activity is created again.
     */
    var adsstatus: Boolean = false
    /**
     * Primary banner. It stays null when the flag is set or when consent did not allow ads at
     * creation time, which is why each lifecycle override checks it first.
     */
    var mAdView: com.google.android.gms.ads.AdView? = null
    /**
     * The global layout listener fires on every layout pass, and this flag limits configuring and
     * loading the banner to the first pass.
     */
    var initialLayoutComplete = false
    /**
     * Fallback banner from com.facebook.ads, built only inside the primary banner's failure
     * callback.
     */
    var adView: AdView? = null
    var adViewContainer: FrameLayout? = null
    var banner_container: LinearLayout? = null
    var adstxt: TextView? = null


    /**
     * Releases whichever banners were created. With the flag set, neither banner was built, so the
     * whole block is skipped.
     */
    override fun onDestroy() {
        if(!adsstatus) {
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
     * Pauses the primary banner while the activity is in the background; onResume resumes it after
     * the superclass call.
     */
    override fun onPause() {
        if(!adsstatus) {
            if(mAdView!=null){
                mAdView!!.pause()
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if(!adsstatus) {
            if(mAdView!=null){
                mAdView!!.resume()
            }
        }
    }
    // Determine the screen width (less decorations) to use for the ad width.
    private val adSize: AdSize
        get() {
            // Determine the screen width (less decorations) to use for the ad width.
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            // Container width in pixels. It is 0 until the container has been laid out, which the
            // check below handles.
            var adWidthPixels = adViewContainer!!.width.toFloat()

            // If the ad hasn't been laid out, default to the full screen width.
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            // Converts pixels to the density-independent width the adaptive size API takes; for
            // example, 1080 px at density 2.75 gives 392.7, truncated to 392.
            val adWidth = (adWidthPixels / density).toInt()
            // The SDK returns an anchored banner size for the current orientation, choosing the
            // height for the given width.
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }

    /**
     * Both the consent callback and the direct check in onCreate may call initializeMobileAdsSdk.
     * getAndSet lets only the first caller through, so MobileAds.initialize runs at most once per
     * activity instance.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    /**
     * Assigned near the start of onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var consentInformation: ConsentInformation

    private fun initializeMobileAdsSdk() {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main)
        // Set tag for under age consent. false means users are not under age
        // of consent.
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()
        val context = this
        consentInformation = UserMessagingPlatform.getConsentInformation(context)
        // The update is asynchronous. On success, a consent form is shown only if the platform
        // requires one, and the SDK starts once ads may be requested. Update errors are dropped,
        // leaving the previously stored consent state in effect.
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            {
                // The consent information state was updated.
                // You are now ready to check if a form is available.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    this
                ) { loadAndShowError ->
                    // Consent has been gathered.
                    if (consentInformation.canRequestAds()) {
                        // This callback can arrive after the banner decision further down has
                        // already run. Consent granted here starts the SDK, but the banner is only
                        // built on a later onCreate.
                        initializeMobileAdsSdk()
                    }
                }
            },
            {
                // Update errors are ignored.
            })
        // Check if you can initialize the Google Mobile Ads SDK in parallel
        // while checking for new consent information. Consent obtained in
        // the previous session can be used to request ads.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk()
        }

        adViewContainer = findViewById(R.id.ad_view_container)
        adstxt = findViewById(R.id.adstxt)
        banner_container = findViewById(R.id.banner_container)
        SubscribePerrfrences.init(context)
        // SubscribePerrfrences.init must run before readbool, which is given false as the default
        // for a missing key.
        adsstatus = SubscribePerrfrences.readbool("status",false)!!
        // With the flag set, all three ad areas are hidden and mAdView stays null, so the
        // lifecycle overrides do nothing.
        if (adsstatus){
            Log.e("devtag","devtag")
            adstxt!!.visibility=View.GONE
            adViewContainer!!.visibility=View.GONE
            banner_container!!.visibility=View.GONE
        } else if (consentInformation.canRequestAds()) {
            // Without a subscription the banner is set up only once consent allows ads; the check
            // above has then already started the SDK.
            mAdView = com.google.android.gms.ads.AdView(context)
            // The banner is added to the container now but sized later, because the adaptive size
            // depends on the container's laid-out width.
            adViewContainer!!.addView(mAdView)
            // Since we're loading the banner based on the adContainerView size, we need to wait until this
            // view is laid out before we can get the width.
            adViewContainer!!.viewTreeObserver
                .addOnGlobalLayoutListener {
                    if (!initialLayoutComplete) {
                        initialLayoutComplete = true
                        mAdView!!.adUnitId =resources.getString(R.string.admobbanner)
                        // Reads the adSize getter, which uses adViewContainer. By the first layout
                        // pass the container has a real width, so the fallback to the screen width
                        // is rarely needed.
                        mAdView!!.adSize = adSize
                        // Start loading the ad in the background.
                        val adRequest = AdRequest.Builder().build()
                        mAdView!!.loadAd(adRequest)
                        mAdView!!.adListener = object : AdListener() {
                            override fun onAdLoaded() {
                                // On success only the primary container is visible; the text
                                // placeholder and the fallback container are both hidden.
                                adstxt!!.visibility=View.GONE
                                adViewContainer!!.visibility=View.VISIBLE
                                banner_container!!.visibility=View.GONE
                            }

                            // Switches to the fallback. The primary container is hidden and the
                            // fallback container is shown even before its banner loads. A
                            // com.facebook.ads banner with a 50 dp height is then built from the
                            // fbanner string resource.
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                Log.e("ads ss",adError.message.toString())
                                adViewContainer!!.visibility=View.GONE
                                adstxt!!.visibility=View.GONE
                                banner_container!!.visibility=View.VISIBLE
                                adView = com.facebook.ads.AdView(this@Main, resources.getString(R.string.fbanner), com.facebook.ads.AdSize.BANNER_HEIGHT_50)
                                // Add the ad view to your activity layout
                                banner_container!!.addView(adView)
                                // Request an ad
                                adView!!.loadAd()
                                // Only the error and load callbacks act. An error is just logged,
                                // and the fallback container stays visible.
                                val adListener: com.facebook.ads.AdListener = object : com.facebook.ads.AdListener {

                                    override fun onError(ad: com.facebook.ads.Ad, adError: com.facebook.ads.AdError) {
                                        // Ad error callback
                                        Log.e("ads",adError.errorMessage.toString())
                                    }

                                    override fun onAdLoaded(ad: com.facebook.ads.Ad) {
                                        // Ad loaded callback
                                        adViewContainer!!.visibility=View.GONE
                                        adstxt!!.visibility=View.GONE
                                        banner_container!!.visibility=View.VISIBLE
                                    }

                                    override fun onAdClicked(ad: com.facebook.ads.Ad) {
                                        // Ad clicked callback
                                    }

                                    override fun onLoggingImpression(ad: com.facebook.ads.Ad) {
                                        // Ad impression logged callback
                                    }


                                }

                                // This load call passes the listener in through a load config
                                // built from the same view, so the callbacks above are attached to
                                // it.
                                adView!!.loadAd(
                                    adView!!.buildLoadAdConfig()
                                        .withAdListener(adListener)
                                        .build()
                                )
                            }

                            // Open, close and click events on the primary banner need no handling.
                            override fun onAdOpened() {}

                            override fun onAdClosed() {}

                            override fun onAdClicked() {}
                        }
                    }
                }
        }

        // The Activity Result API requires registering before the activity is started, which is
        // why this happens in onCreate rather than in ChooseFile.
        filePicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result : ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK){
                // A result without an Intent or without a Uri makes getBytes return null.
                val fileUri: Uri? = result.data?.data

                // getBytes returns null after showing a toast whenever opening or reading fails,
                // and then nothing is opened.
                val bs = getBytes(this, fileUri) ?: return@registerForActivityResult

                // The whole file is decoded as UTF-8. Malformed byte sequences become replacement
                // characters rather than throwing.
                val text = String(bs, Charsets.UTF_8)

                val myIntent = Intent(this, AttachScript::class.java)
                // The file's full contents travel inside the Intent as one string extra.
                myIntent.putExtra("text", text)
                startActivity(myIntent)
            }
        }
        // The exit dialog is built once here and reused by every back press. Touching outside it
        // does not close it, so one of its buttons must be used.
        confirmDialog= Dialog(context)
        confirmDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        confirmDialog!!.setContentView(R.layout.closedialog)
        confirmDialog!!.setCanceledOnTouchOutside(false)
        val close = confirmDialog!!.findViewById<ImageView>(R.id.close)
        // Dismissing only hides the dialog; the activity stays open.
        close.setOnClickListener { confirmDialog!!.dismiss() }
        val one = confirmDialog!!.findViewById<RelativeLayout>(R.id.one)
        // Each of these tiles starts ACTION_VIEW on a fixed store web address, which whatever app
        // claims that link handles.
        one.setOnClickListener { v: View? -> val myIntent = Intent(Intent.ACTION_VIEW)
            myIntent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.examplestudio.drawoverpdf")
            startActivity(myIntent) }
        val two = confirmDialog!!.findViewById<RelativeLayout>(R.id.two)
        two.setOnClickListener { v: View? ->val myIntent = Intent(Intent.ACTION_VIEW)
            myIntent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.examplestudio.videosubtitleofflinetranslator")
            startActivity(myIntent) }
        val three = confirmDialog!!.findViewById<RelativeLayout>(R.id.three)
        three.setOnClickListener { v: View? -> val myIntent = Intent(Intent.ACTION_VIEW)
            myIntent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.examplestudio.msgfilereader")
            startActivity(myIntent) }

        val li = confirmDialog!!.findViewById<RelativeLayout>(R.id.oneoness)
        li.setOnClickListener { v: View? ->
            val myIntent = Intent(Intent.ACTION_VIEW)
            myIntent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.auditotextconverter.audiototext")
            startActivity(myIntent)
        }
        val l2i2 = confirmDialog!!.findViewById<RelativeLayout>(R.id.twotwo)
        l2i2.setOnClickListener { v: View? -> val myIntent = Intent(Intent.ACTION_VIEW)
            myIntent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.extracttextfromvideo.videototext")
            startActivity(myIntent) }
        val l3i3 = confirmDialog!!.findViewById<RelativeLayout>(R.id.threethree)
        l3i3.setOnClickListener { v: View? -> val myIntent = Intent(Intent.ACTION_VIEW)
            myIntent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.sampleapps.smartbluetoothmicspeaker")
            startActivity(myIntent) }
        val l6 = confirmDialog!!.findViewById<RelativeLayout>(R.id.sixlayout)
        l6.setOnClickListener { v: View? -> val myIntent = Intent(Intent.ACTION_VIEW)
            myIntent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.srtfileviewer.srtfileviewertranslator")
            startActivity(myIntent) }
        val l7 = confirmDialog!!.findViewById<RelativeLayout>(R.id.sevenlayout)
        l7.setOnClickListener { v: View? -> val myIntent = Intent(Intent.ACTION_VIEW)
            myIntent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.sampleapps.bigfontchangefontsize")
            startActivity(myIntent) }
        val l8 = confirmDialog!!.findViewById<RelativeLayout>(R.id.eightlayout)
        l8.setOnClickListener { v: View? -> val myIntent = Intent(Intent.ACTION_VIEW)
            myIntent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.sampleapps.cashbookmanagement")
            startActivity(myIntent) }
        val Rateus = confirmDialog!!.findViewById<AppCompatButton>(R.id.rateus)
        Rateus.setOnClickListener {
            try {
                // Tries the store app's scheme first. If no app handles it,
                // ActivityNotFoundException falls through to the same listing on the web.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
            }
        }
        val moreapps = confirmDialog!!.findViewById<AppCompatButton>(R.id.moreapps)
        moreapps.setOnClickListener {
            try {
                // The same store-app-then-web order, applied to the publisher's page.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Publisher")))
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/developer?id=Example Publisher")))
            }
        }

        val close2 = confirmDialog!!.findViewById<AppCompatButton>(R.id.closeexit)
        // finishAffinity finishes this activity together with the activities below it in the task
        // that share its affinity.
        close2.setOnClickListener { finishAffinity() }

        more = findViewById(R.id.more)
        adsblock = findViewById(R.id.adsblock)
        more!!.setOnClickListener { popupMenu(more!!) }
        adsblock!!.setOnClickListener { startActivity(Intent(this, Payment::class.java)) }
        val animation = AnimationUtils.loadAnimation(context, R.anim.anima)
        adsblock!!.startAnimation(animation)
        advancescript = findViewById(R.id.advancescript)
        normalcript = findViewById(R.id.normalcript)
        capturevideo = findViewById(R.id.capturevideo)
        attachfile = findViewById(R.id.attachfile)
        advancescript!!.setOnClickListener {
            val intent = Intent(this, ListAdvanceScript::class.java)
            startActivity(intent)
        }
        normalcript!!.setOnClickListener {
            val intent = Intent(this, ListNormalScript::class.java)
            startActivity(intent)
        }
        capturevideo!!.setOnClickListener {
            val intent = Intent(this, ListVIdeo::class.java)
            startActivity(intent)
        }
        attachfile!!.setOnClickListener {
            ChooseFile()
        }
    }

    /**
     * Asks any app offering openable text content for one file; the result arrives in the
     * filePicker callback registered in onCreate. A launch failure, such as no matching picker, is
     * logged and shown as a toast.
     */
    fun ChooseFile(){
        try{
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "text/*"

            filePicker!!.launch(intent)


        }catch (e: Exception){
            Log.e("Error",e.message!!)
            Toast.makeText(this,e.message.toString(),Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Reads everything behind uri into memory, 1024 bytes at a time, and returns the bytes. On any
     * exception, including a null uri tripping the !!, it logs the error, shows a toast and
     * returns null. The stream is closed in finally whether reading succeeds or fails.
     */
    fun getBytes(context: Context, uri: Uri?): ByteArray?{
        var byteBuffer: ByteArrayOutputStream? = null
        var iStream: InputStream? = null
        try{
            iStream = context.contentResolver.openInputStream(uri!!)
            byteBuffer = ByteArrayOutputStream()
            val buffersize = 1024

            val buffer = ByteArray(buffersize)

            var len = 0
            // read returns the number of bytes it filled, or -1 at end of stream. For example, a
            // 2500-byte file yields reads of 1024, 1024 and 452 bytes, then -1.
            while (iStream!!.read(buffer).also { len = it } != -1) {
                // Copies only the first len bytes, since the last read usually fills the buffer
                // only partly.
                byteBuffer!!.write(buffer, 0, len)
            }

            return byteBuffer!!.toByteArray()

        }catch (e: Exception){

            Log.e("Error",e.message.toString())
            Toast.makeText(context, "getBytes error:" + e.message, Toast.LENGTH_LONG).show()

        }finally {
            iStream?.close()
        }

        // Reached only after the catch block has run.
        return null
    }

     private val OPEN_DOCUMENT_REQUEST_CODE = 51


    private fun openDocumentPicker() {
        val i = Intent(Intent.ACTION_OPEN_DOCUMENT)
        i.type = "application/txt" // MIME TYPE

        // only openable
        i.addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(i, OPEN_DOCUMENT_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)

        if(requestCode == OPEN_DOCUMENT_REQUEST_CODE && resultCode == Activity.RESULT_OK
            && resultData != null) {
            val uri: Uri? = resultData.data
            if(uri != null) {
                // keep read access to the document
                contentResolver.takePersistableUriPermission(uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        }
    }


    /**
     * A fresh menu is inflated from optionmenu and anchored to the tapped view on every call. The
     * listener returns false for every item, reporting the click as not handled.
     */
    private fun popupMenu(holder : View) {
        val menu1 = PopupMenu(this,holder)
        menu1.inflate(R.menu.optionmenu)

        menu1.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.use -> {
                    val intent = Intent(this, Use::class.java)
                    startActivity(intent)
                }
                R.id.rate -> {
                    // The same store-app-then-web fallback as in the dialog, but here it catches
                    // any Exception.
                    try {
                        val uri = Uri.parse("market://details?id=$packageName")
                        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(goToMarket)
                    } catch (e: java.lang.Exception) {
                        val uri =
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(goToMarket)
                    }
                }
                R.id.share -> {
                    // Sends a short text containing the listing address through the system
                    // chooser, so the user picks the target app each time.
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    val ShareSub =
                        "Application Link : https://play.google.com/store/apps/details?id=$packageName"
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "App link")
                    shareIntent.putExtra(Intent.EXTRA_TEXT, ShareSub)
                    startActivity(Intent.createChooser(shareIntent, "Share App Link Via :"))
                }
                R.id.more -> {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://search?q=pub:Example Publisher")))
                    } catch (e: ActivityNotFoundException) {
                        startActivity(Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/developer?id=Example Publisher")))
                    }
                }


            }
            false
        }

        menu1.show()
    }



    /**
     * Back never leaves this screen directly, because super is not called. It only shows the exit
     * dialog, whose exit button calls finishAffinity.
     */
    override fun onBackPressed() {
        confirmDialog!!.show()
    }

    companion object {
        private const val READ_REQUEST_CODE = 42
    }
}
