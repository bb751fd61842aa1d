/*
 * Drives the teleprompter's two prompting screens and their gallery through Robolectric, clicking
 * real views and checking both what they show and what they store. Each test starts from
 * resetSingletons, puts its script into the database through db or addAdvance, and opens
 * SimpleTele or AdvanceTele with the new row's id in the "id" extra. Timed work such as scrolling
 * and line changes runs only when a test idles the main looper, so every time-based assertion
 * follows an idleMainLooper call with a stated span. Preferences written through the size, style,
 * speed and SharedPrefsManager files are read back to show that a change was both stored and
 * applied.
 */
package com.evdavex.teleprompter

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Typeface
import android.provider.MediaStore
import android.view.View
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.evdavex.teleprompter.fragments.VideoFragment2
import com.evdavex.teleprompter.peref.SharedPrefsManager
import com.evdavex.teleprompter.peref.SizePerefrences
import com.evdavex.teleprompter.peref.SpeedPerefrences
import com.evdavex.teleprompter.peref.StylePerefrences
import com.evdavex.teleprompter.utils.ScrolTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TeleprompterTest {
    /**
     * Robolectric's application for the current test, used as the context for intents, preference
     * files and the content resolver.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val script = (1..60).joinToString("\n") { "Line $it of the talk" }

    /**
     * Runs before every test, so statics left by the last test cannot leak into this one.
     */
    @Before
    fun reset() = resetSingletons()

    /**
     * setup() takes the activity through create, start and resume, so its views are laid out and
     * its listeners set before a test clicks anything.
     */
    private fun openSimple(): SimpleTele {
        // The id returned by the insert is what the screen looks the script up by, through the
        // "id" extra.
        val id = db { insertSimpleScript(hashMapOf("title" to "Talk", "script" to script, "date" to "2026-12-15")) }
        val intent = Intent(app, SimpleTele::class.java).putExtra("id", id)
        return Robolectric.buildActivity(SimpleTele::class.java, intent).setup().get()
    }

    @Test
    fun simpleScreenShowsTheScriptInTheStoredSizeAndStyleAndScrollsWhileRecording() {
        // Both preference files are opened and written before the activity starts, because the
        // assertions below expect the values to be applied when the screen is created.
        SizePerefrences.init(app)
        SizePerefrences.write("size", 40)
        StylePerefrences.init(app)
        StylePerefrences.write("style", "bold")
        val activity = openSimple()
        val text = activity.findViewById<ScrolTextView>(R.id.text)
        assertEquals("Talk", activity.findViewById<TextView>(R.id.name).text.toString())
        assertEquals(script, text.text.toString())
        // textSize is in pixels while the stored size is in sp, so 40 becomes 40 × scaledDensity;
        // at a scaledDensity of 1.5 that is 60 px.
        assertEquals(40f * app.resources.displayMetrics.scaledDensity, text.textSize)
        assertEquals(Typeface.BOLD, text.typeface.style)

        // There is no camera here: binding fails, the screen says so once, and the script still runs.
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.btnSwitchCamera).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("No camera available", ShadowToast.getTextOfLatestToast())
        assertEquals(1, ShadowToast.shownToastCount())

        val record = activity.findViewById<View>(R.id.btnRecordVideo)
        // The first click on the record button starts the scroll along with recording.
        record.performClick()
        // Scroll steps are posted with delays on the main looper, so a second of looper time lets
        // them run; a scrollY above 0 shows that at least one step ran.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val scrolled = text.scrollY
        assertTrue(scrolled > 0)
        // A second window ending with a larger scrollY shows that scrolling keeps going rather
        // than jumping once.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(text.scrollY > scrolled)

        // A second click on the same button stops it, so another idle second leaves scrollY where
        // it was.
        record.performClick()
        val stopped = text.scrollY
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(stopped, text.scrollY)
    }

    @Test
    fun simpleSettingsAreStoredAndAppliedAtOnce() {
        val activity = openSimple()
        val text = activity.findViewById<ScrolTextView>(R.id.text)
        // icon1 opens the settings dialog, which ShadowDialog then returns as the latest one
        // shown.
        activity.findViewById<View>(R.id.icon1).performClick()
        val dialog = ShadowDialog.getLatestDialog()

        // Each choice is written to its preference file and applied to the open text at once, with
        // no reopening of the screen.
        dialog.findViewById<View>(R.id.italic).performClick()
        assertEquals("italic", StylePerefrences.read("style", ""))
        assertEquals(Typeface.ITALIC, text.typeface.style)

        // Setting progress from code still calls the seek bar's change listener, with fromUser
        // false, so the screen must store and apply sizes without checking fromUser.
        dialog.findViewById<SeekBar>(R.id.textsize).progress = 50
        assertEquals(50, SizePerefrences.read("size", 0))
        assertEquals(50f * app.resources.displayMetrics.scaledDensity, text.textSize)

        // Clicking a2 and then a5 keeps only the last choice: "5" is stored, the text speed
        // becomes 150 and a2 is unchecked, so the speed boxes act as one single-choice group.
        dialog.findViewById<View>(R.id.a2).performClick()
        dialog.findViewById<View>(R.id.a5).performClick()
        assertEquals("5", SpeedPerefrences.read("speed", ""))
        assertEquals(150f, text.speed)
        assertFalse(dialog.findViewById<android.widget.CheckBox>(R.id.a2).isChecked)

        dialog.findViewById<View>(R.id.close).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun gridToggleIsKeptAcrossScreens() {
        val simple = openSimple()
        // The grid flag is a single boolean under "grid" in SharedPrefsManager's file, so a toggle
        // on one screen shows on the next screen opened.
        simple.findViewById<View>(R.id.btnGrid).performClick()
        assertEquals(View.VISIBLE, simple.findViewById<View>(R.id.groupGridLines).visibility)
        val advanced = openAdvanced().get()
        assertEquals(View.VISIBLE, advanced.findViewById<View>(R.id.groupGridLines).visibility)
        advanced.findViewById<View>(R.id.btnGrid).performClick()
        assertEquals(View.GONE, advanced.findViewById<View>(R.id.groupGridLines).visibility)
        // With a default of true, false here can only come from a stored false, not from a missing
        // key.
        assertFalse(SharedPrefsManager.newInstance(app).getBoolean("grid", true))
    }

    @Test
    fun galleryListsThePrompterRecordingsPlaysAndDeletesThem() {
        // Rows added here are what the app's MediaStore queries see; addVideo gives back the uri
        // of each row it adds.
        val media = MediaStoreProvider.register()
        val older = media.addVideo(File(app.cacheDir, "a.mp4"), "Prompter", 100)
        val newer = media.addVideo(File(app.cacheDir, "b.mp4"), "Prompter", 200)
        media.addVideo(File(app.cacheDir, "c.mp4"), "Camera", 300)
        val activity = openSimple()
        activity.findViewById<View>(R.id.btnGallery).performClick()
        // Idling lets the gallery's load and list submission reach the main thread.
        ShadowLooper.idleMainLooper()
        val pager = activity.findViewById<ViewPager2>(R.id.pagerPhotos)
        val adapter = pager.adapter as MediaAdapter
        // Only the "Prompter" bucket is listed, and the row added with 200 comes before the one
        // added with 100; the "Camera" row is left out.
        assertEquals(listOf(newer, older), adapter.currentList.map { it.uri })

        // Clicking the preview of the page on view starts Player with that page's uri as the
        // "path" string extra.
        pager.findViewById<View>(R.id.imagePreview).performClick()
        val play = shadowOf(activity).nextStartedActivity
        assertEquals(Player::class.java.name, play.component!!.className)
        assertEquals(newer.toString(), play.getStringExtra("path"))

        // Delete removes the page on view, here the 200 row, from the adapter's list.
        activity.findViewById<View>(R.id.btnDelete).performClick()
        waitUntil { adapter.currentList.size == 1 }
        assertEquals(older, adapter.currentList[0].uri)
        // Two rows remain in the store: the 100 "Prompter" row and the "Camera" row that the
        // gallery never listed.
        val left = app.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!
        assertEquals(2, left.count)
        left.close()

        // Deleting the last listed video leaves the gallery and returns to VideoFragment2, with
        // the same script still named on screen.
        activity.findViewById<View>(R.id.btnDelete).performClick()
        waitUntil { activity.supportFragmentManager.findFragmentById(R.id.fragmentNavHost) is VideoFragment2 }
        assertEquals("Talk", activity.findViewById<TextView>(R.id.name).text.toString())
    }

    /** The adapter diffs its lists on a background thread and hands the result to the main looper. */
    private fun waitUntil(done: () -> Boolean) {
        // Makes up to 200 tries with a 10 ms sleep each, about two seconds; each try idles the
        // main looper first, so results posted from the background arrive before done is checked.
        for (i in 1..200) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(10)
        }
        // A last check after the loop fails the test with whatever state the final try left.
        assertTrue(done())
    }

    /**
     * Returns the controller rather than the activity so that a test can push a configuration
     * change through it; the script's two lines last 2 and 3 seconds.
     */
    private fun openAdvanced(): ActivityController<AdvanceTele> {
        val id = addAdvance("Steps", "2" to "First", "3" to "Second")
        val intent = Intent(app, AdvanceTele::class.java).putExtra("id", id)
        return Robolectric.buildActivity(AdvanceTele::class.java, intent).setup()
    }

    @Test
    fun advancedScreenShowsEachLineForItsSeconds() {
        val activity = openAdvanced().get()
        val txt = activity.findViewById<TextView>(R.id.txt)
        val steps = activity.findViewById<ProgressBar>(R.id.steps)
        assertEquals("Steps", activity.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("First", txt.text.toString())

        // After this click "First" shows for 2 s and "Second" from 2 s to 5 s, after which the
        // screen stops; the idles below end at 1.5 s, 2.5 s and 5.5 s.
        activity.findViewById<View>(R.id.btnRecordVideo).performClick()
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
        assertEquals("First", txt.text.toString())
        // The progress bar holds the number of the line on view, which is 1 while "First" shows.
        assertEquals(1, steps.progress)
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS)
        assertEquals("Second", txt.text.toString())
        assertEquals(2, steps.progress)
        assertEquals("Line 2 of 2", activity.findViewById<TextView>(R.id.textView2).text.toString())
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals("Stopped", activity.findViewById<TextView>(R.id.textView2).text.toString())
    }

    @Test
    fun turnedAdvancedScreenRunsEachLineOnce() {
        val screen = openAdvanced()
        // Applies a landscape configuration to the running screen.
        screen.configurationChange(Configuration(app.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        // scriptlist is static on AdvanceTele, so loading the script again after the turn must not
        // append a second copy of each line.
        assertEquals(listOf("First", "Second"), AdvanceTele.scriptlist.map { it.line })
        // The turned screen has not been started, so it still points at the first of the two
        // lines.
        assertEquals("Line 1 of 2", screen.get().findViewById<TextView>(R.id.textView2).text.toString())
    }
}
