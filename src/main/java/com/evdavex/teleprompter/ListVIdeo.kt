/*
 * Lists the videos in the "Prompter" media bucket as a three-column grid, or an empty-state layout
 * when there are none, with a banner ad shown unless the stored "status" flag is true. Each scan
 * runs getClips off the main thread in a new videoProcessing task, and onPostExecute swaps in the
 * result and builds a new RecordAdapter. Scans start in onCreate, in every onResume (so also right
 * after onCreate) and from refresh. The AdMob banner is sized and loaded once, on the first layout
 * of its container, and a Facebook banner takes its place if loading fails. adsstatus, read once
 * in onCreate, gates all ad calls in the lifecycle methods.
 */
package com.evdavex.teleprompter

import android.os.AsyncTask
import android.os.Bundle
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.evdavex.teleprompter.adapter.RecordAdapter
import com.evdavex.teleprompter.models.VideoModel
import com.evdavex.teleprompter.peref.SubscribePerrfrences

class ListVIdeo : AppCompatActivity() {
    /**
     * Grid of found videos; hidden and replaced by nolayout when a scan returns nothing.
     */
    var videolist: RecyclerView? = null
    /**
     * Replaced as a whole by each finished scan, never changed in place; empty until the first
     * scan ends.
     */
    var scriptvideolist: ArrayList<VideoModel> = ArrayList()
    var back: ImageView? = null
    var nolayout:RelativeLayout? = null
    /**
     * getClips reads columns by index into this array, so the order matters: index 1 (DATA)
     * becomes the VideoModel path, and reordering would hand it another column.
     */
    private val selectedvideoprojection = arrayOf(
        MediaStore.MediaColumns.DISPLAY_NAME,
        MediaStore.MediaColumns.DATA,
        MediaStore.MediaColumns.DURATION,
        MediaStore.MediaColumns.SIZE
    )

    var mAdView: AdView? = null
    /**
     * A global layout fires on every layout pass and the listener is never removed, so this flag
     * keeps the banner setup to the first pass only.
     */
    var initialLayoutComplete = false
    var adViewContainer: FrameLayout? = null

    /**
     * Facebook banner, created only inside the AdMob failure callback, so it stays null while
     * AdMob succeeds.
     */
    var adView: com.facebook.ads.AdView? = null
    var banner_container:LinearLayout?=null
    var adstxt:TextView?=null
    /**
     * True when the stored "status" flag is set; then all ad views are hidden and no ad is
     * created, paused, resumed or destroyed.
     */
    var adsstatus:Boolean=false

    /**
     * The ?. calls skip a banner that was never created, for example the Facebook one when AdMob
     * loaded.
     */
    override fun onDestroy() {
        if (!adsstatus){
            mAdView?.destroy()
            adView?.destroy()
        }
        super.onDestroy()
    }
    /**
     * Only the AdMob banner is paused here; onResume resumes it.
     */
    override fun onPause() {
        if (!adsstatus){
            mAdView?.pause()
        }
        super.onPause()
    }
    /**
     * Converts the container's pixel width to dp for an adaptive anchored banner, e.g. 1080 px at
     * density 2.75 gives 392 dp. A width of 0 means the container is not laid out yet, so the
     * screen width is used instead.
     */
    private val adSize: AdSize
        get() {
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

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.listvideo)
        adViewContainer = findViewById(R.id.ad_view_container)
        adstxt= findViewById(R.id.adstxt)
        banner_container= findViewById(R.id.banner_container)
        SubscribePerrfrences.init(this)
        // Defaults to false, so ads are shown unless the flag was stored as true.
        adsstatus=SubscribePerrfrences.readbool("status", false)!!

        if (adsstatus){
            Log.e("milo", "milo")
            adstxt!!.visibility=View.GONE
            adViewContainer!!.visibility=View.GONE
            banner_container!!.visibility=View.GONE
        }else{
            MobileAds.initialize(this) { }
            mAdView = AdView(this)
            // The AdMob view is added before it has a size; its unit, size and request wait for
            // the first layout, when adSize can read a real width.
            adViewContainer!!.addView(mAdView)
            adViewContainer!!.viewTreeObserver.addOnGlobalLayoutListener(
                OnGlobalLayoutListener { if (!initialLayoutComplete) {
                    initialLayoutComplete = true
                    mAdView!!.adUnitId = getString(R.string.admobbanner)
                    // Unit id and size are set before loadAd, because the request needs both.
                    mAdView!!.setAdSize(adSize)
                    val adRequest = AdRequest.Builder().build()
                    mAdView!!.loadAd(adRequest)
                    mAdView!!.adListener = object : AdListener() {
                        override fun onAdLoaded() {
                            // A loaded AdMob banner hides both the placeholder text and the
                            // Facebook container.
                            adstxt!!.visibility= View.GONE
                            adViewContainer!!.visibility = View.VISIBLE
                            banner_container!!.visibility= View.GONE

                        }
                        override fun onAdClicked() {}
                        override fun onAdClosed() {}
                        // Falls back to a Facebook banner when the AdMob banner fails
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            Log.e("ads ss", adError.message.toString())
                            adViewContainer!!.visibility = View.GONE
                            adstxt!!.visibility= View.GONE
                            banner_container!!.visibility= View.VISIBLE

                            // Built with the fixed 50-dp-high banner size, unlike the adaptive
                            // AdMob one.
                            adView= com.facebook.ads.AdView(this@ListVIdeo,
                                resources.getString(R.string.fbanner),
                                com.facebook.ads.AdSize.BANNER_HEIGHT_50)
// Add the ad view to your activity layout
                            banner_container!!.addView(adView)
// Request an ad
                            adView!!.loadAd()
                            val listener: com.facebook.ads.AdListener? = object : com.facebook.ads.AdListener {
                                // Errors are only logged; banner_container stays visible, having
                                // been shown in the AdMob failure path.
                                override fun onError(ad: com.facebook.ads.Ad, adError: com.facebook.ads.AdError) {
                                    Log.e("ads", adError.errorMessage.toString())
                                }

                                override fun onAdLoaded(ad: com.facebook.ads.Ad) {
                                    adViewContainer!!.visibility = View.GONE
                                    adstxt!!.visibility= View.GONE
                                    banner_container!!.visibility= View.VISIBLE
                                }

                                override fun onAdClicked(ad: com.facebook.ads.Ad) {
                                }

                                override fun onLoggingImpression(ad: com.facebook.ads.Ad) {
                                }
                            }
                            // This second load attaches the listener through the load config.
                            adView!!.loadAd(
                                adView!!.buildLoadAdConfig().withAdListener(listener).build())
                        }

                        override fun onAdOpened() {}}}})}

        back=findViewById(R.id.back)
        back!!.setOnClickListener(View.OnClickListener { finish() })
        nolayout=findViewById(R.id.nolayout)
        videolist = findViewById(R.id.videolist)
        videolist!!.setHasFixedSize(true)
        // Three videos per row.
        videolist!!.layoutManager = GridLayoutManager(this, 3)
        videoProcessing().execute()
    }

    /**
     * Rescanning on every resume lets videos added while the activity was away show up on return.
     */
    override fun onResume() {
        super.onResume()
        videoProcessing().execute()
        if (!adsstatus){
            mAdView?.resume()
        }
    }

    /**
     * Each call builds a new task because an AsyncTask instance can execute only once.
     */
    fun refresh() {
        videoProcessing().execute()
    }

    /**
     * Gives a new list of the videos whose bucket name equals str, newest first, so a scan never
     * touches the list the grid shows. Rows that throw are dropped silently.
     */
    fun getClips(str: String): ArrayList<VideoModel> {
        val clips = ArrayList<VideoModel>()
        // The bucket name is bound as a selection argument and matched exactly; DATE_ADDED with no
        // direction sorts oldest first, which the backward walk below reverses.
        val cursor = this.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            selectedvideoprojection,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME + " =?", arrayOf(str),
            MediaStore.Video.Media.DATE_ADDED
        )
        // Walk from the last row backwards so the newest videos come first
        if (cursor != null && cursor.moveToLast()) {
            do {
                try {
                    val filepath = cursor.getString(cursor.getColumnIndex(selectedvideoprojection[1]))
                    val filename = cursor.getString(cursor.getColumnIndex(selectedvideoprojection[0]))
                    val duration = cursor.getString(cursor.getColumnIndex(selectedvideoprojection[2]))
                    val size = cursor.getString(cursor.getColumnIndex(selectedvideoprojection[3]))
                    // Only the file path reaches the model.
                    val videoModel = VideoModel(filepath)
                    clips.add(videoModel)
                } catch (e: Exception) {
                }
            } while (cursor.moveToPrevious())
        }
        cursor!!.close()
        return clips
    }

    /**
     * Inner, so it can reach the activity's views and getClips.
     */
    inner class videoProcessing : AsyncTask<Void?, Void?, ArrayList<VideoModel>>() {
        override fun onPreExecute() {
            super.onPreExecute()
        }

        /**
         * The scanned list reaches onPostExecute as the return value, and only there, on the main
         * thread, does it become scriptvideolist.
         */
        override fun doInBackground(vararg params: Void?): ArrayList<VideoModel>? {
            return getClips("Prompter")
        }

        override fun onPostExecute(videoModels: ArrayList<VideoModel>?) {
            super.onPostExecute(videoModels)
            // A fresh adapter is built on every scan rather than updating the old one.
            scriptvideolist = videoModels!!
            // E.g. a scan finding 0 videos hides the grid and shows nolayout; 1 or more does the
            // reverse.
            if (scriptvideolist.size > 0) {
                nolayout!!.visibility= View.GONE
                videolist!!.visibility= View.VISIBLE
                val recordAdapter = RecordAdapter(
                    scriptvideolist,
                    this@ListVIdeo
                )
                videolist!!.adapter = recordAdapter
            } else {
                videolist!!.visibility= View.GONE
                nolayout!!.visibility= View.VISIBLE
            }
        }
    }


}
