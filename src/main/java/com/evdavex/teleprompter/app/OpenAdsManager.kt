package com.evdavex.teleprompter.app

import android.app.Application
import android.graphics.Bitmap
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.UserMessagingPlatform
import com.evdavex.teleprompter.peref.SubscribePerrfrences

class OpenAdsManager : Application() {

    companion object{

        var mScreenCaptureBitmap : Bitmap?= null

        fun setmScreenCaptureBitmap(mScreenCaptureBitmap: Bitmap) {
            Companion.mScreenCaptureBitmap = mScreenCaptureBitmap
        }
        /**
         * Reading this before it has been assigned throws UninitializedPropertyAccessException.
         */
        lateinit var videoname: String
    }
    var adsstatu : Boolean = false

    fun getmScreenCaptureBitmap(): Bitmap? {
        return mScreenCaptureBitmap
    }

    override fun onCreate() {
        super.onCreate()
        SubscribePerrfrences.init(this)
        // Preferences must be initialised before this read, and a null result throws here. The ad
        // SDKs are started only while "status" is false, AdMob's only once consent allows ads
        // (Main starts it when consent is gathered later).
        adsstatu = SubscribePerrfrences.readbool("status", false)!!
        if (!adsstatu)
        {
            if (UserMessagingPlatform.getConsentInformation(this).canRequestAds()) {
                MobileAds.initialize(this) {}
            }

            AudienceNetworkAds.initialize(this)

        }


    }
}
