package com.evdavex.teleprompter.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import com.evdavex.teleprompter.AdvanceTele
import com.evdavex.teleprompter.R
import com.evdavex.teleprompter.databinding.VideoBinding

/**
 * The advanced teleprompter: shows the lines of AdvanceTele.scriptlist one at a time, each for its
 * time in seconds, while recording. Title and lines are kept here, as leaving the screen clears
 * those lists.
 */
class VideoFragment : CameraFragment(R.layout.video) {
    /**
     * arrayList must hold an item when the view is first created, or [0] throws; both values are
     * taken on that first read and kept for this instance.
     */
    private val title by lazy { AdvanceTele.arrayList[0].title }
    private val lines by lazy { ArrayList(AdvanceTele.scriptlist) }
    private lateinit var binding: VideoBinding
    private val handler = Handler(Looper.getMainLooper())
    private var index = -1
    private var lineStart = 0L

    private val tick = object : Runnable {
        override fun run() {
            var elapsed = SystemClock.uptimeMillis() - lineStart
            // A loop rather than an if, so a late tick or zero-length lines pass several lines at
            // once.
            while (elapsed >= millis(index)) {
                lineStart += millis(index)
                elapsed -= millis(index)
                if (++index == lines.size) {
                    stopRun()
                    return
                }
                show(index)
            }
            binding.progress.progress = elapsed.toInt()
            handler.postDelayed(this, 100)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = VideoBinding.bind(view)
        binding.name.text = title
        binding.steps.max = lines.size
        if (lines.isNotEmpty()) show(0)
        applyText(binding.txt)
        binding.icon1.setOnClickListener {
            showSettings(layoutInflater.inflate(R.layout.advancesettingdialog, null), binding.txt)
        }
        binding.btnRecordVideo.setOnClickListener {
            if (index >= 0) {
                stopRun()
            } else if (lines.isNotEmpty()) {
                index = 0
                show(0)
                lineStart = SystemClock.uptimeMillis()
                handler.post(tick)
                startRecording()
            }
        }
        setUpCamera(binding.viewFinder, binding.btnSwitchCamera, binding.btnFlash, binding.btnGrid, binding.groupGridLines, binding.btnGallery)
    }

    /**
     * Times are whole seconds held as text, so "4" gives 4000. Blank or non-numeric text gives 0,
     * so that line is passed in the same tick.
     */
    private fun millis(i: Int) = (lines[i].time.toIntOrNull() ?: 0) * 1000L

    private fun show(i: Int) {
        binding.txt.text = lines[i].line
        // The steps bar counts lines shown, for example 3 of 5 on the third line.
        binding.steps.progress = i + 1
        binding.progress.max = millis(i).toInt()
        binding.progress.progress = 0
        binding.textView2.text = "Line ${i + 1} of ${lines.size}"
    }

    private fun stopRun() {
        index = -1
        handler.removeCallbacks(tick)
        stopRecording()
        binding.textView2.text = "Stopped"
    }

    /**
     * Removing tick first keeps it from posting against a destroyed view; super then stops the
     * recording.
     */
    override fun onDestroyView() {
        handler.removeCallbacks(tick)
        index = -1
        super.onDestroyView()
    }
}
