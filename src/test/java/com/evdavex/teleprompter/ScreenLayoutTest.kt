/*
 * Checks, on a 360x740 dp configuration, that the script editors, the exit and add-line dialogs
 * and the teleprompter screen show their views whole and in place. open() builds and sets up each
 * activity, then drains the main looper so posted work is done before anything is measured.
 * whole() is the basic check that a view is shown and not clipped. inPlace() builds on it to
 * compare the editor and the buttons against the toolbar and the ads bar. images() walks a view
 * tree and collects the drawable behind every clickable, described ImageView, grouped by
 * description.
 */
package com.evdavex.teleprompter

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import com.evdavex.teleprompter.peref.SubscribePerrfrences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The screens as a user sees them on a 360x740 dp phone: what the code shows is on the screen, in its place. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ScreenLayoutTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun reset() = resetSingletons()

    /**
     * Runs every task queued on the main looper, including posted layout passes and dialog work.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Each extra is added as a String, so ids reach the activities in string form.
     */
    private fun <T : Activity> open(type: Class<T>, vararg extras: Pair<String, String>): T {
        val intent = Intent(app, type)
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    /** The view's rectangle on screen, asserting that all of it is shown. */
    private fun Activity.whole(id: Int): Rect {
        val view = findViewById<View>(id)
        val rect = Rect()
        val name = resources.getResourceEntryName(id)
        // getGlobalVisibleRect returns false when none of the view is visible. The size comparison
        // then catches a view that is only partly clipped: a 100x48 view whose visible rect is
        // 100x30 fails as cut.
        assertTrue("$name is not on screen", view.isShown && view.getGlobalVisibleRect(rect))
        assertEquals("$name is cut", view.width to view.height, rect.width() to rect.height())
        return rect
    }

    /** Toolbar at the top, ads at the bottom, the editor between them and the buttons just above the ads. */
    private fun Activity.inPlace(editor: Int, vararg buttons: Int) {
        // Only the bottom edge of the back button matters here: the editor must start at or below
        // it.
        val top = whole(R.id.back).bottom
        val body = whole(editor)
        val screen = Rect().also { window.decorView.getGlobalVisibleRect(it) }
        // Index 1 of getLocationOnScreen is the y coordinate of the top of the ads bar.
        val ads = IntArray(2).also { findViewById<View>(R.id.adslayout).getLocationOnScreen(it) }[1]
        // The ads bar must end exactly at the bottom of the window's visible area.
        assertEquals(screen.bottom, ads + findViewById<View>(R.id.adslayout).height)
        // The editor must fit between the toolbar and the ads bar and take more than half the
        // visible window height.
        assertTrue(body.top >= top && body.bottom <= ads && body.height() > screen.height() / 2)
        // Each button's bottom edge must sit no more than 100 pixels above the top of the ads bar.
        buttons.forEach { assertTrue(whole(it).bottom in ads - 100..ads) }
    }

    private fun click(activity: Activity, id: Int) {
        // The view is checked as fully visible before it is pressed, so a hidden or clipped button
        // fails the test instead of being clicked.
        activity.whole(id)
        activity.findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun scriptEditorsKeepTheirViewsOnScreenWithAndWithoutAds() {
        // Two passes, with status written false and then true, matching the with and without ads
        // in the test name. resetSingletons runs again at the start of each pass.
        for (paid in listOf(false, true)) {
            resetSingletons()
            SubscribePerrfrences.writebool("status", paid)
            val simple = open(SimpleScript::class.java)
            simple.whole(R.id.titlescript)
            simple.inPlace(R.id.subtitletxt, R.id.save)
            simple.titlescript!!.setText("Talk")
            simple.subtitletxt!!.setText("Hello")
            click(simple, R.id.save)
            val saved = db { simpleScripts }
            // The saved row's id opens the edit screen, which must keep the same layout.
            open(SimpleEditScript::class.java, "id" to saved[0].id).inPlace(R.id.subtitletxt, R.id.save)

            val lines = open(AdvanceScript::class.java, "title" to "Show", "date" to "2026-12-15")
            // Before any line is added, layoutno is the view measured as the editor body.
            lines.inPlace(R.id.layoutno, R.id.addline)
            click(lines, R.id.addline)
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<EditText>(R.id.time).setText("2")
            dialog.findViewById<EditText>(R.id.subtitletxt).setText("first")
            dialog.findViewById<View>(R.id.done).performClick()
            idle()
            // Once a line has been added, savetxt must be fully visible.
            lines.whole(R.id.savetxt)
            lines.inPlace(R.id.linelist, R.id.addline, R.id.save)
            click(lines, R.id.save)
            open(AdvanceScriptEdit::class.java, "id" to addAdvance("Show", "1" to "a", "1" to "b")).inPlace(R.id.linelist, R.id.addline, R.id.save)
        }
        // Each pass saves one Talk script, so there are two in all.
        assertEquals(listOf("Talk", "Talk"), db { simpleScripts.map { it.title } })
        // Each pass saves one advanced script whose only line is first. The scripts made by
        // addAdvance carry the lines a and b, so they are not counted.
        assertEquals(2, db { advanceScripts.count { it.scriptline.map { line -> line.line } == listOf("first") } })
    }

    /** The image each shown button carries, by the button's description: the button itself, or a tile holding it. */
    private fun images(root: View, found: MutableMap<String, MutableSet<String>> = HashMap()): Map<String, Set<String>> {
        // An ImageView counts as a button if it or its direct parent has a click listener, so an
        // image inside a clickable tile is collected under the image's own description.
        if (root is ImageView && root.isShown && root.contentDescription != null && (root.hasOnClickListeners() || (root.parent as View).hasOnClickListeners()))
            // A set per description lets a word shown with two different images appear as a set of
            // size two.
            found.getOrPut(root.contentDescription.toString()) { HashSet() } += image(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) images(root.getChildAt(i), found)
        return found
    }

    /**
     * Names the resource the drawable was created from, such as ic_torch_off.
     */
    private fun image(view: ImageView) = view.resources.getResourceEntryName(shadowOf(view.drawable).createdFromResId)

    @Test
    fun everyButtonShowsItsWord() {
        val main = open(Main::class.java)
        // Back on Main is expected to open the exit dialog, whose decor view is then scanned like
        // a screen.
        main.onBackPressed()
        val exit = ShadowDialog.getLatestDialog().window!!.decorView
        val lines = open(AdvanceScriptEdit::class.java, "id" to addAdvance("Show", "1" to "a", "1" to "b"))
        click(lines, R.id.addline)
        val add = ShadowDialog.getLatestDialog().window!!.decorView
        val tele = open(AdvanceTele::class.java, "id" to addAdvance("Show", "1" to "a"))
        val off = listOf(R.id.btnFlash, R.id.btnGrid).map { image(tele.findViewById(it)) }
        val screens = listOf(main.window.decorView, exit, lines.window.decorView, add, tele.window.decorView)
        val shown = screens.map { images(it) }
        for (buttons in shown) {
            // One image a word: each button shows a word image of its own, and the same word shows the same image.
            assertTrue(buttons.toString(), buttons.values.all { it.size == 1 && it.single() !in setOf("ic_placeholder", "ic_action") })
            // The number of distinct images must equal the number of descriptions, so two words
            // never share one image.
            assertEquals(buttons.toString(), buttons.size, buttons.values.flatten().toSet().size)
        }
        // Fixed counts per screen: 10 buttons in the exit dialog, 5 on the line editor and 6 on
        // the teleprompter screen. Main and the add dialog are not counted.
        assertTrue(shown[1].size == 10 && shown[2].size == 5 && shown[4].size == 6)
        listOf(R.id.btnFlash, R.id.btnGrid).forEach { click(tele, it) }
        val on = listOf(R.id.btnFlash, R.id.btnGrid).map { image(tele.findViewById(it)) }
        // Clicking flash and grid must switch each image from its off variant to its on variant.
        assertEquals(listOf("ic_torch_off", "ic_grid_off", "ic_torch_on", "ic_grid_on"), off + on)
    }
}
