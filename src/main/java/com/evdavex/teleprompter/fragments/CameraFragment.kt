/*
 * Binds a CameraX preview and video capture to the screen's view lifecycle, and drives the grid,
 * torch, lens and gallery buttons that subclasses hand to setUpCamera. setUpCamera must run first,
 * because it stores the view finder that startCamera's async listener reads. Every lens switch
 * rebinds through startCamera, which also refreshes camera and videoCapture. startRecording and
 * stopRecording work on whatever capture the last successful bind left, and do nothing without
 * one. onViewCreated initialises the three preference stores, so applyText and showSettings can
 * read them once a subclass has called super.
 */
package com.evdavex.teleprompter.fragments

import android.app.Dialog
import android.content.ContentValues
import android.graphics.Typeface
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.MediaStoreOutputOptions
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.evdavex.teleprompter.R
import com.evdavex.teleprompter.peref.SharedPrefsManager
import com.evdavex.teleprompter.peref.SizePerefrences
import com.evdavex.teleprompter.peref.SpeedPerefrences
import com.evdavex.teleprompter.peref.StylePerefrences
import java.io.File

/**
 * What both teleprompter screens share: the camera preview and its controls, recording into
 * Movies/Prompter while the script runs, the gallery, and the stored text size and style.
 */
abstract class CameraFragment(layout: Int) : Fragment(layout) {
    /**
     * Flipped between back and front by the switch button; each flip rebinds through startCamera.
     */
    private var lensFacing = CameraSelector.DEFAULT_BACK_CAMERA
    /**
     * Both stay null until a bind succeeds and are set back to null when a bind fails, so
     * startRecording returns early when there is no camera.
     */
    private var camera: Camera? = null
    private var videoCapture: VideoCapture<Recorder>? = null
    private var recording: Recording? = null
    /**
     * Kept across rebinds: startCamera reapplies it to each newly bound camera, so switching
     * lenses keeps the torch state.
     */
    private var torchOn = false
    /**
     * Limits the no-camera toast to one showing per fragment instance, however many rebinds fail.
     */
    private var noCameraShown = false
    private lateinit var viewFinder: PreviewView

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        // Subclasses call super first, so these stores are ready before applyText reads size and
        // style.
        SizePerefrences.init(requireContext())
        StylePerefrences.init(requireContext())
        SpeedPerefrences.init(requireContext())
    }

    fun setUpCamera(viewFinder: PreviewView, btnSwitchCamera: ImageButton, btnFlash: ImageButton, btnGrid: ImageButton, groupGridLines: Group, btnGallery: ImageButton) {
        this.viewFinder = viewFinder
        val prefs = SharedPrefsManager.newInstance(requireContext())
        val showGrid = { show: Boolean ->
            groupGridLines.isVisible = show
            btnGrid.setImageResource(if (show) R.drawable.ic_grid_on else R.drawable.ic_grid_off)
        }
        showGrid(prefs.getBoolean("grid", false))
        btnGrid.setOnClickListener {
            // Both this line and the next read the visibility before it changes, so the stored
            // flag and the shown grid flip together: a hidden grid stores true and then shows.
            prefs.putBoolean("grid", !groupGridLines.isVisible)
            showGrid(!groupGridLines.isVisible)
        }
        val showTorch = { btnFlash.setImageResource(if (torchOn) R.drawable.ic_torch_on else R.drawable.ic_torch_off) }
        showTorch()
        btnFlash.setOnClickListener {
            torchOn = !torchOn
            // With no bound camera the flag and icon still flip, and the next successful bind
            // applies the flag.
            camera?.cameraControl?.enableTorch(torchOn)
            showTorch()
        }
        btnSwitchCamera.setOnClickListener {
            lensFacing = if (lensFacing == CameraSelector.DEFAULT_BACK_CAMERA) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
            startCamera()
        }
        btnGallery.setOnClickListener {
            // Replacing with a back-stack entry destroys this fragment's view, whose onDestroyView
            // stops any recording; back then recreates the view and sets the camera up again.
            parentFragmentManager.beginTransaction().replace(R.id.fragmentNavHost, PreviewFragment()).addToBackStack(null).commit()
        }
        startCamera()
    }

    private fun startCamera() {
        val context = requireContext()
        val future = ProcessCameraProvider.getInstance(context)
        // The provider future completes asynchronously; the listener runs on the main executor
        // because binding and view access belong on the main thread.
        future.addListener({
            // The view may be gone by the time the future completes, and viewLifecycleOwner would
            // throw then, so nothing is bound.
            if (view == null) return@addListener
            try {
                val provider = future.get()
                val preview = Preview.Builder().build().also { it.setSurfaceProvider(viewFinder.surfaceProvider) }
                val capture = VideoCapture.withOutput(Recorder.Builder().build())
                // Clears the previous lens's use cases so only one preview and one capture stay
                // bound.
                provider.unbindAll()
                camera = provider.bindToLifecycle(viewLifecycleOwner, lensFacing, preview, capture)
                camera!!.cameraControl.enableTorch(torchOn)
                videoCapture = capture
            } catch (e: Exception) {
                Log.e("Camera", "No camera to bind", e)
                camera = null
                videoCapture = null
                if (!noCameraShown) {
                    noCameraShown = true
                    Toast.makeText(context, "No camera available", Toast.LENGTH_LONG).show()
                }
            }
        }, ContextCompat.getMainExecutor(context))
    }

    /** Records with sound into MediaStore under Movies/Prompter, the bucket the recordings list reads. */
    fun startRecording() {
        val capture = videoCapture ?: return
        // A millisecond timestamp keeps names distinct, in the form Prompter_<millis>.mp4.
        val name = "Prompter_" + System.currentTimeMillis() + ".mp4"
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
        // From Android 10, MediaStore places the file by RELATIVE_PATH, which gives it the
        // Prompter bucket. Older versions need the folder created and an absolute DATA path
        // pointing into it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/Prompter")
        } else {
            val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "Prompter")
            folder.mkdirs()
            values.put(MediaStore.MediaColumns.DATA, File(folder, name).path)
        }
        val options = MediaStoreOutputOptions.Builder(requireContext().contentResolver, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
            .setContentValues(values).build()
        // The returned Recording is the active session, which stopRecording stops and drops.
        recording = capture.output.prepareRecording(requireContext(), options).withAudioEnabled()
            .start(ContextCompat.getMainExecutor(requireContext())) {}
    }

    fun stopRecording() {
        // Does nothing when idle, so onDestroyView can call it unconditionally.
        recording?.stop()
        recording = null
    }

    override fun onDestroyView() {
        stopRecording()
        super.onDestroyView()
    }

    /** Applies the stored text size and style to the script. */
    fun applyText(text: TextView) {
        // TextView.textSize is in sp, so with nothing stored the script shows at 30sp.
        text.textSize = SizePerefrences.read("size", 30)!!.toFloat()
        // Any stored style other than bold or italic, including none, shows as normal.
        text.setTypeface(null, when (StylePerefrences.read("style", "normal")) {
            "bold" -> Typeface.BOLD
            "italic" -> Typeface.ITALIC
            else -> Typeface.NORMAL
        })
    }

    /** Shows a settings dialog whose size bar and style choices are stored and applied at once. */
    fun showSettings(root: View, text: TextView) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // root must contain the textsize, normal, bold, italic and close views looked up below.
        dialog.setContentView(root)
        val size = root.findViewById<SeekBar>(R.id.textsize)
        // Progress is set before the listener is attached, so opening the dialog writes nothing
        // back.
        size.progress = SizePerefrences.read("size", 30)!!
        size.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Every change, not only a user drag, is stored and applied at once: dragging to 42
            // makes the script 42sp.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                SizePerefrences.write("size", progress)
                applyText(text)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        mapOf(R.id.normal to "normal", R.id.bold to "bold", R.id.italic to "italic").forEach { (id, style) ->
            root.findViewById<View>(id).setOnClickListener {
                StylePerefrences.write("style", style)
                applyText(text)
            }
        }
        root.findViewById<View>(R.id.close).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
