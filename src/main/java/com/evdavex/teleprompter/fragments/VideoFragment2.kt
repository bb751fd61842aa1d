/*
 * Shows the simple script in a self-scrolling text view and ties recording to the scroll. One tap
 * starts both, a second tap stops both, and reaching the end stops the recording through onEnd.
 * The settings dialog adds five speed boxes to the shared size and style controls. The choice is
 * stored as the text "1" to "5" and reapplied to the view at once.
 */
package com.evdavex.teleprompter.fragments

import android.os.Bundle
import android.view.View
import com.evdavex.teleprompter.R
import com.evdavex.teleprompter.SimpleTele
import com.evdavex.teleprompter.databinding.NormalsettingdialogBinding
import com.evdavex.teleprompter.databinding.Video2Binding
import com.evdavex.teleprompter.peref.SpeedPerefrences

/**
 * The simple teleprompter: scrolls the script of SimpleTele.arrayList[0] at the stored speed while
 * recording. The script is kept here, as leaving the screen clears that list.
 */
class VideoFragment2 : CameraFragment(R.layout.video2) {
    /**
     * arrayList must hold an item when the view is first created; the item read then is kept by
     * this instance.
     */
    private val script by lazy { SimpleTele.arrayList[0] }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = Video2Binding.bind(view)
        binding.name.text = script.title
        binding.text.text = script.script
        applyText(binding.text)
        binding.text.speed = speed()
        binding.text.onEnd = { stopRecording() }
        binding.icon1.setOnClickListener {
            val settings = NormalsettingdialogBinding.inflate(layoutInflater)
            val speeds = listOf(settings.a1, settings.a2, settings.a3, settings.a4, settings.a5)
            // The boxes act like radio buttons: a1 stands for "1" and a5 for "5", and a click
            // leaves only the tapped box checked.
            speeds.forEachIndexed { i, box ->
                box.isChecked = SpeedPerefrences.read("speed", "3") == "${i + 1}"
                box.setOnClickListener {
                    SpeedPerefrences.write("speed", "${i + 1}")
                    speeds.forEach { it.isChecked = it == box }
                    binding.text.speed = speed()
                }
            }
            showSettings(settings.root, binding.text)
        }
        binding.btnRecordVideo.setOnClickListener {
            // Toggles on the view's own scrolling flag, so the button stays in step with the text.
            if (binding.text.isScrolling) {
                binding.text.stop()
                stopRecording()
            } else {
                binding.text.start()
                startRecording()
            }
        }
        setUpCamera(binding.viewFinder, binding.btnSwitchCamera, binding.btnFlash, binding.btnGrid, binding.groupGridLines, binding.btnGallery)
    }

    /** Speeds 1 to 5 move the text 30 to 150 pixels a second. */
    private fun speed() = SpeedPerefrences.read("speed", "3")!!.toInt() * 30f
}
