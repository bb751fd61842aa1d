/*
 * Drives the script screens through Robolectric: listing, creating, editing and deleting plain and
 * advanced scripts, and refusing empty input. Every action is followed by draining the main
 * looper, so dialogs, toasts and saves are complete before the stored scripts are read back.
 * RecyclerView rows exist only after measure and layout, so row() forces a large exact size first.
 * Popup menu items are fired through the shadow's listener, and started() takes the next launched
 * activity off the queue and checks its class. Stored lines are compared as time:line strings,
 * which checks order and content at once.
 */
package com.evdavex.teleprompter

import android.app.Activity
import android.content.Intent
import android.database.DatabaseUtils
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdavex.teleprompter.database.DBConnect
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ScriptJobsTest {
    /**
     * Today's date in yyyy-MM-dd form, to compare with the date a screen stores when it saves.
     */
    private val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

    @Before
    fun reset() = resetSingletons()

    /**
     * Returns the controller rather than the activity, so a test can pause and resume the screen
     * to make it reload.
     */
    private fun <T : Activity> launch(type: Class<T>, vararg extras: Pair<String, String>): ActivityController<T> {
        val intent = Intent(RuntimeEnvironment.getApplication(), type)
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        return Robolectric.buildActivity(type, intent).setup().also { idle() }
    }

    private fun <T : Activity> open(type: Class<T>, vararg extras: Pair<String, String>): T = launch(type, *extras).get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    private fun row(list: RecyclerView, position: Int): View {
        // An exact 4000x2000 size leaves room for every row the tests reach, so
        // findViewHolderForAdapterPosition finds a holder instead of null.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 4000, 2000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Opens the row's more popup and calls the item-click listener with the chosen item, instead
     * of clicking a shown menu.
     */
    private fun menu(row: View, item: Int) {
        row.findViewById<View>(R.id.more).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        idle()
    }

    private fun started(activity: Activity, type: Class<*>): Intent {
        // nextStartedActivity removes the intent from Robolectric's queue, so each call checks the
        // next launch.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(type.name, next.component!!.className)
        return next
    }

    /**
     * Always looks in the most recently shown dialog.
     */
    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    private fun type(view: View, text: String) = (view as EditText).setText(text)

    /**
     * Inserts a plain script without going through a screen. The result is compared with the id
     * extra the list later sends.
     */
    private fun addSimple(title: String, text: String, date: String) =
        db { insertSimpleScript(hashMapOf("title" to title, "script" to text, "date" to date)) }

    @Test
    fun normalScriptsListOpenEditAndDelete() {
        val screen = launch(ListNormalScript::class.java)
        val list = screen.get()
        // With no scripts stored, the empty layout is visible.
        assertEquals(View.VISIBLE, list.nolayout!!.visibility)
        click(list, R.id.normal)
        started(list, SimpleScript::class.java)

        addSimple("old", "one", "2024-01-01")
        val newId = addSimple("new", "two", "2024-01-02")
        // Pausing and resuming makes the list pick up the two scripts inserted behind its back.
        screen.pause().resume()
        assertEquals(View.GONE, list.nolayout!!.visibility)
        val first = row(list.samplelist!!, 0)
        // Position 0 holds new, the script with the later date.
        assertEquals("new", first.findViewById<TextView>(R.id.title).text.toString())
        first.performClick()
        assertEquals(newId, started(list, SimpleTele::class.java).getStringExtra("id"))
        // Edit and delete both come from the row's more popup. Delete must remove both the stored
        // script and its list row.
        menu(first, R.id.edit)
        assertEquals(newId, started(list, SimpleEditScript::class.java).getStringExtra("id"))
        menu(row(list.samplelist!!, 0), R.id.delete)
        assertEquals(listOf("old"), db { simpleScripts.map { it.title } })
        assertEquals(1, list.samplelist!!.adapter!!.itemCount)
    }

    @Test
    fun newNormalScriptIsSavedWithTodaysDate() {
        val screen = open(SimpleScript::class.java)
        type(screen.titlescript!!, "Talk")
        type(screen.subtitletxt!!, "Hello")
        click(screen, R.id.save)
        val saved = db { simpleScripts.single() }
        // The date is set to today's date on save; it is not typed in.
        assertEquals(listOf("Talk", "Hello", today), listOf(saved.title, saved.script, saved.date))
        assertEquals("Script Added Successfully", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun editNormalScriptUpdatesIt() {
        addSimple("Talk", "Hello", "2024-01-01")
        val id = db { simpleScripts[0].id }
        val screen = open(SimpleEditScript::class.java, "id" to id)
        assertEquals("Hello", screen.subtitletxt!!.text.toString())
        type(screen.subtitletxt!!, "Bye")
        click(screen, R.id.save)
        val saved = db { getSingleSimpleScripts(id).single() }
        assertEquals(listOf("Talk", "Bye", "2024-01-01"), listOf(saved.title, saved.script, saved.date))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun attachedTextIsSavedAsNormalScript() {
        // The script text comes from the text extra, so only a title is typed.
        val screen = open(AttachScript::class.java, "text" to "From file")
        type(screen.titlescript!!, "Picked")
        click(screen, R.id.save)
        val saved = db { simpleScripts.single() }
        assertEquals(listOf("Picked", "From file", today), listOf(saved.title, saved.script, saved.date))
        assertEquals("Script Added Successfully", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun advancedScriptsListOpenEditAndDelete() {
        val screen = launch(ListAdvanceScript::class.java)
        val list = screen.get()
        assertEquals(View.VISIBLE, list.nolayout!!.visibility)
        click(list, R.id.advance)
        // The new-script dialog asks only for a title. Saving it passes the title and today's date
        // on to AdvanceScript.
        type(dialogView(R.id.title), "Show")
        dialogView(R.id.save).performClick()
        val next = started(list, AdvanceScript::class.java)
        assertEquals(listOf("Show", today), listOf(next.getStringExtra("title"), next.getStringExtra("date")))

        val keep = addAdvance("keep", "1" to "a")
        val gone = addAdvance("gone", "2" to "b")
        screen.pause().resume()
        val first = row(list.advancelist!!, 0)
        // gone was added last, so it is listed first.
        assertEquals("gone", first.findViewById<TextView>(R.id.title).text.toString())
        first.performClick()
        assertEquals(gone, started(list, AdvanceTele::class.java).getStringExtra("id"))
        menu(first, R.id.edit)
        assertEquals(gone, started(list, AdvanceScriptEdit::class.java).getStringExtra("id"))
        menu(row(list.advancelist!!, 0), R.id.delete)
        assertEquals(listOf(keep), db { advanceScripts.map { it.id } })
        // Counts the rows of the script table through its own DBConnect; exactly one must remain
        // after the delete.
        assertEquals(1L, DBConnect(list).readableDatabase.use { DatabaseUtils.queryNumEntries(it, "script") })
        assertEquals(1, list.advancelist!!.adapter!!.itemCount)
    }

    /**
     * Opens the add-line dialog, fills in the time and the text, and closes it with the given
     * button.
     */
    private fun addLine(screen: Activity, time: String, line: String, button: Int) {
        click(screen, R.id.addline)
        type(dialogView(R.id.time), time)
        type(dialogView(R.id.subtitletxt), line)
        dialogView(button).performClick()
        idle()
    }

    @Test
    fun newAdvancedScriptSavesItsLinesUnderItsHeaderOrBackDropsIt() {
        val left = open(AdvanceScript::class.java, "title" to "Left", "date" to today)
        // A header is stored as soon as the first line is added, before save is pressed.
        addLine(left, "1", "first", R.id.done)
        assertEquals(listOf("Left"), db { advanceScripts.map { it.title } })
        // Back removes that unsaved header again and finishes the screen.
        click(left, R.id.back)
        assertEquals(0, db { advanceScripts.size })
        assertTrue(left.isFinishing)

        val screen = open(AdvanceScript::class.java, "title" to "Show", "date" to today)
        addLine(screen, "1", "first", R.id.done)
        addLine(screen, "2", "dropped", R.id.donetxt)
        addLine(screen, "3", "third", R.id.donetxt)
        val lines = screen.findViewById<RecyclerView>(R.id.linelist)
        row(lines, 1).findViewById<View>(R.id.delete).performClick()
        click(screen, R.id.save)
        val saved = db { advanceScripts.single() }
        assertEquals(listOf("Show", today), listOf(saved.title, saved.date))
        assertEquals(listOf("1:first", "3:third"), saved.scriptline.map { it.time + ":" + it.line })
        assertEquals("Script Added Successfully", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)

        val unshown = open(AdvanceScript::class.java, "title" to "Ad", "date" to today)
        addLine(unshown, "4", "kept", R.id.done)
        // This ad's show() posts a failure to the main looper. The save must still store the line
        // and finish the screen.
        unshown.intrestial = object : InterstitialAd() {
            override fun show(activity: Activity) {
                Handler(Looper.getMainLooper()).post {
                    fullScreenContentCallback!!.onAdFailedToShowFullScreenContent(AdError(0, "not shown"))
                }
            }
        }
        click(unshown, R.id.save)
        assertEquals(listOf("4:kept"), db { advanceScripts.first { it.title == "Ad" }.scriptline.map { it.time + ":" + it.line } })
        assertTrue(unshown.isFinishing)
    }

    @Test
    fun editAdvancedScriptWritesEachChangeAtOnce() {
        val id = addAdvance("Show", "1" to "a", "2" to "b")
        val screen = open(AdvanceScriptEdit::class.java, "id" to id)
        addLine(screen, "3", "c", R.id.done)
        // Reads this script's stored lines as time:line strings, so each change can be seen before
        // save is pressed.
        fun lines() = db { getSingleAdvanceScripts(id)[0].scriptline.map { it.time + ":" + it.line } }
        assertEquals(listOf("1:a", "2:b", "3:c"), lines())
        val list = screen.findViewById<RecyclerView>(R.id.linelist)
        row(list, 0).findViewById<View>(R.id.edit).performClick()
        type(dialogView(R.id.subtitletxt), "A")
        dialogView(R.id.done).performClick()
        row(list, 1).findViewById<View>(R.id.delete).performClick()
        assertEquals(listOf("1:A", "3:c"), lines())
        click(screen, R.id.save)
        assertEquals("Script Updated Successfully", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun emptyInputIsRefused() {
        // Each refused save must set an error on the empty field and keep the screen open.
        val simple = open(SimpleScript::class.java)
        click(simple, R.id.save)
        assertEquals("Enter Script Title", simple.titlescript!!.error)
        type(simple.titlescript!!, "T")
        click(simple, R.id.save)
        assertEquals("Enter Script Text", simple.subtitletxt!!.error)

        addSimple("T", "x", "2024-01-01")
        val edit = open(SimpleEditScript::class.java, "id" to db { simpleScripts[0].id })
        type(edit.titlescript!!, "")
        click(edit, R.id.save)
        assertEquals("Enter Script Title", edit.titlescript!!.error)
        type(edit.titlescript!!, "T")
        type(edit.subtitletxt!!, "")
        click(edit, R.id.save)
        assertEquals("Enter Script Text", edit.subtitletxt!!.error)

        val attach = open(AttachScript::class.java, "text" to "x")
        click(attach, R.id.save)
        assertEquals("Enter Script Title", attach.titlescript!!.error)

        val list = open(ListAdvanceScript::class.java)
        click(list, R.id.advance)
        dialogView(R.id.save).performClick()
        // This dialog's message ends with three dots, unlike the editors' messages.
        assertEquals("Enter Script Title ...", (dialogView(R.id.title) as EditText).error)

        val advance = open(AdvanceScript::class.java, "title" to "S", "date" to today)
        // Both closing buttons check the time first, then the subtitle text.
        for (button in listOf(R.id.done, R.id.donetxt)) {
            click(advance, R.id.addline)
            dialogView(button).performClick()
            assertEquals("Enter time in second", (dialogView(R.id.time) as EditText).error)
            type(dialogView(R.id.time), "1")
            dialogView(button).performClick()
            assertEquals("Enter Subtitle Text", (dialogView(R.id.subtitletxt) as EditText).error)
        }

        // Only the row inserted directly exists: no refused save stored anything.
        assertEquals(listOf("T:x"), db { simpleScripts.map { it.title + ":" + it.script } })
        assertEquals(0, db { advanceScripts.size })
        assertTrue(listOf(simple, edit, attach, list, advance).none { it.isFinishing })
    }
}
