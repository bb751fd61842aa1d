/*
 * Plays one video full screen with ExoPlayer. The path comes from the "path" extra and is stored
 * in the shared pathsVideo. A new player is built in onResume and released in onPause, onStop,
 * onDestroy and on back. Before each release the position and play-when-ready flag are saved, so
 * the next onResume continues from the same point. releasePlayer sets exoplayer to null, so the
 * repeated release calls during teardown do nothing after the first one.
 */
package com.evdavex.teleprompter

import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource

class Player : AppCompatActivity() {
    lateinit var player : StyledPlayerView

    private var exoplayer : ExoPlayer? = null


    /**
     * Playback position in milliseconds, saved by releasePlayer and applied when the player is
     * next built.
     */
    private var postionPlayBack : Long = 0

    private var Readytoplay :Boolean = true

    companion object{
        /**
         * Held in the companion, so every Player instance sees the same value.
         */
        var pathsVideo : String? = null

    }






    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.player)
        window.navigationBarColor = ResourcesCompat.getColor(resources,R.color.purple_200,null)
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ResourcesCompat.getColor(resources,R.color.purple_200,null)
        }
        player = findViewById(R.id.player)
        pathsVideo = intent.getStringExtra("path").toString()



    }


    private fun exoPlayerPreparation() {


        exoplayer = ExoPlayer.Builder(this).build()
        exoplayer?.playWhenReady = true
        player.player = exoplayer

       val datasourceFactory: DataSource.Factory =
            DefaultDataSource.Factory(this)
        val mediaSource: MediaSource =
            ProgressiveMediaSource.Factory(datasourceFactory)
                .createMediaSource(MediaItem.fromUri(pathsVideo!!))
        exoplayer?.setMediaSource(mediaSource)
        // The seek happens before prepare, so playback starts at the saved point. On the first
        // resume the saved point is 0.
        exoplayer?.seekTo(postionPlayBack)
        // This replaces the true set above with the saved flag, so a video that was paused stays
        // paused after a rebuild.
        exoplayer?.playWhenReady = Readytoplay
        exoplayer?.prepare()


    }



    private fun releasePlayer() {
        exoplayer?.let { pExoplayer ->
            postionPlayBack = pExoplayer.currentPosition
            Readytoplay = pExoplayer.playWhenReady
            pExoplayer.release()
            exoplayer = null //(Reset variable) avoid memory leakage
        }
    }

    override fun onResume() {
        super.onResume()
        exoPlayerPreparation()
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    override fun onPause() {
        super.onPause()
        releasePlayer()

    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()

    }

    override fun onBackPressed() {
        try {
            releasePlayer()
            finish()
        }catch (e : Exception){
            finish()
        }


    }






}
