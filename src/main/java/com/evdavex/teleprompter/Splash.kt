/*
 * Shows a splash screen that checks the app's runtime permissions and refreshes the stored
 * subscription flag before moving on to the Start screen. onCreate initialises
 * SubscribePerrfrences and starts the asynchronous billing query in checkSubscription. It then
 * either schedules a five-second delayed hop to Start, when every permission is already granted,
 * or reveals the permission button. Tapping that button calls permissionRequest, and
 * onRequestPermissionsResult schedules the same delayed hop once all four permissions are granted.
 * Android 13 (TIRAMISU) and above use the media read permissions, while older versions use the
 * external storage pair.
 */
package com.evdavex.teleprompter

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.evdavex.teleprompter.peref.SubscribePerrfrences

class Splash : AppCompatActivity() {


    /**
     * The two codes let onRequestPermissionsResult tell which permission array produced the
     * answer, since each array lists its permissions in a different order.
     */
    private val legacyRequestCode = 100
    private val mediaRequestCode = 200

    /**
     * Made visible in onCreate only when checkPermission reports a missing permission, though its
     * click listener is attached in every case.
     */
    var permission: AppCompatButton? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash)

        permission = findViewById(R.id.permission)
        // Must run before checkSubscription, whose billing callback writes the "status" flag
        // through SubscribePerrfrences.
        SubscribePerrfrences.init(this)

        // The billing query completes asynchronously, so the status flag may be written after this
        // activity has already moved on to Start.
        checkSubscription()
        if (checkPermission()) {
            // All permissions are granted, so this waits five seconds, opens Start and finishes,
            // which keeps Back from returning to the splash.
            Handler().postDelayed({

                startActivity(Intent(this@Splash, Start::class.java))
                finish()


            }, 5000)
        } else {
            permission!!.visibility = View.VISIBLE
        }


        permission!!.setOnClickListener {
            permissionRequest()
        }
    }

    /**
     * Returns true only when all four permissions for the running API level are granted; a single
     * denial makes the whole check false.
     */
    fun checkPermission(): Boolean {

        // From API 33, storage access is split into media-specific permissions, so video and audio
        // read permissions take the place of the external storage pair.
        return if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {


            val record = ContextCompat.checkSelfPermission(applicationContext, android.Manifest.permission.RECORD_AUDIO)
            val camera = ContextCompat.checkSelfPermission(applicationContext, android.Manifest.permission.CAMERA)


            val rVideo = ContextCompat.checkSelfPermission(applicationContext, android.Manifest.permission.READ_MEDIA_VIDEO)
            val rAudio = ContextCompat.checkSelfPermission(applicationContext, android.Manifest.permission.READ_MEDIA_AUDIO)

            record == PackageManager.PERMISSION_GRANTED &&
                    camera == PackageManager.PERMISSION_GRANTED &&
                    rVideo == PackageManager.PERMISSION_GRANTED &&
                    rAudio == PackageManager.PERMISSION_GRANTED
        } else {

            val record = ContextCompat.checkSelfPermission(applicationContext, android.Manifest.permission.RECORD_AUDIO)
            val camera = ContextCompat.checkSelfPermission(applicationContext, android.Manifest.permission.CAMERA)


            val write = ContextCompat.checkSelfPermission(applicationContext, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val read = ContextCompat.checkSelfPermission(applicationContext, android.Manifest.permission.READ_EXTERNAL_STORAGE)

            record == PackageManager.PERMISSION_GRANTED &&
                    camera == PackageManager.PERMISSION_GRANTED &&
                    write == PackageManager.PERMISSION_GRANTED &&
                    read == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * The array order matters because onRequestPermissionsResult reads grants by position. On API
     * 33+ the order is 0 video, 1 audio, 2 record, 3 camera; on older versions it is 0 write, 1
     * read, 2 record, 3 camera.
     */
    fun permissionRequest() {
        if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(
                this@Splash,
                arrayOf(
                    android.Manifest.permission.READ_MEDIA_VIDEO,
                    android.Manifest.permission.READ_MEDIA_AUDIO,
                    android.Manifest.permission.RECORD_AUDIO,

                    android.Manifest.permission.CAMERA
                ),
                mediaRequestCode
            )
        } else {
            ActivityCompat.requestPermissions(
                this@Splash,
                arrayOf(
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.RECORD_AUDIO,
                    android.Manifest.permission.CAMERA
                ),
                legacyRequestCode
            )
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // An empty grant array, as from an interrupted request, skips both branches, so the user
        // stays on the splash with the button still available.
        if (requestCode == legacyRequestCode) {
            if (grantResults.isNotEmpty()) {
                // Positions follow the legacy array: 0 write, 1 read, 2 record, 3 camera.
                val write = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val read = grantResults[1] == PackageManager.PERMISSION_GRANTED

                val record = grantResults[2] == PackageManager.PERMISSION_GRANTED
                val camera = grantResults[3] == PackageManager.PERMISSION_GRANTED

                if (
                    write &&
                    read &&
                    record &&
                    camera
                ) {
                    // This is the same five-second delayed hop to Start as in onCreate, now
                    // reached after the user grants everything.
                    Handler().postDelayed({

                        startActivity(Intent(this@Splash, Start::class.java))
                        finish()


                    }, 5000)

                } else {
                    // Any single denial only shows a toast, and the user can tap the permission
                    // button to request again.
                    Toast.makeText(this, "Permission Denied\nTry Again", Toast.LENGTH_LONG).show()

                }
            }
        } else if (requestCode == mediaRequestCode) {
            if (grantResults.isNotEmpty()) {
                // Positions follow the API 33 array: 0 is video (held in media), 1 audio, 2
                // record, 3 camera.
                val media = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val audio = grantResults[1] == PackageManager.PERMISSION_GRANTED
                val record = grantResults[2] == PackageManager.PERMISSION_GRANTED
                val camera = grantResults[3] == PackageManager.PERMISSION_GRANTED
                if (media &&
                    audio &&
                    record &&
                    camera
                ) {
                    Handler().postDelayed({

                        startActivity(Intent(this@Splash, Start::class.java))
                        finish()


                    }, 5000)

                } else {
                    Toast.makeText(this, "Permission Denied\nTry Again", Toast.LENGTH_LONG).show()

                }
            }
        }
    }
    /**
     * Created in checkSubscription; its purchase listener is empty because this screen only
     * queries subscriptions already owned.
     */
    var billingClient: BillingClient? = null

    // Stores whether one of the promo subscriptions is currently owned
    private fun checkSubscription() {


        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener { _, _ ->

            }
            .build()
        // Non-null local copy captured by the setup callback so the nested purchase query needs no
        // further !!.
        val finalBillingClient = billingClient!!

        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Purchases are queried only after setup reports OK, and any other setup result
                // leaves the stored flag untouched.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                    finalBillingClient.queryPurchasesAsync(
                        BillingClient.SkuType.SUBS)
                    { result, list ->

                        if (result.responseCode == BillingClient.BillingResponseCode.OK && list != null) {

                            // Only the first SKU of each purchase is compared. The loop writes
                            // true and stops at the first promo purchase, and each non-promo
                            // purchase before it writes false. For example, [other, promo2] writes
                            // false then true, while an empty list writes nothing and keeps the
                            // previous value.
                            for (purcahse in list) {
                                if (purcahse.skus[0] == "promo1") {
                                    Log.e("promo1", "" + purcahse.toString())
                                    SubscribePerrfrences.writebool("status", true)
                                    break
                                } else if (purcahse.skus[0] == "promo2") {
                                    Log.e("promo2", "" + purcahse.toString())
                                    SubscribePerrfrences.writebool("status", true)
                                    break
                                } else if (purcahse.skus[0] == "promo3") {
                                    Log.e("promo3", "" + purcahse.toString())
                                    SubscribePerrfrences.writebool("status", true)
                                    break
                                } else {
                                    SubscribePerrfrences.writebool("status", false)
                                }

                            }

                        }
                    }

                }
            }

            override fun onBillingServiceDisconnected() {

                // Only logs; no reconnect is attempted, so a disconnect before the query finishes
                // leaves the flag as it was.
                Log.e("SubTest", "Disconnect")

            }
        })
    }

}
