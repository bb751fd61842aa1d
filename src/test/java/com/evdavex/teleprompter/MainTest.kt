/*
 * Robolectric checks of the home screen. Its tiles and menu start the right activities, and a
 * picked text file reaches AttachScript. Back shows an exit dialog with store links, and a browser
 * page replaces the store when no store app exists. Each check clicks a view and reads the next
 * started intent off the activity's shadow, which also removes that intent from the queue. A
 * temporary folder holds the script files, and DocumentProvider serves them as content uris.
 */
package com.evdavex.teleprompter

import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ProviderInfo
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Before
    fun reset() = resetSingletons()

    private fun main(): Main = Robolectric.buildActivity(Main::class.java).setup().get()

    /**
     * Defaults to the activity window; pass a dialog's decor view to click inside the dialog.
     * Returns null when the click started nothing.
     */
    private fun Activity.click(id: Int, root: View = window.decorView): Intent? {
        root.findViewById<View>(id).performClick()
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun tilesOpenTheirScreensAndAPickedFileOpensAttachScript() {
        val main = main()
        assertEquals(ListAdvanceScript::class.java.name, main.click(R.id.advancescript)!!.component!!.className)
        assertEquals(ListNormalScript::class.java.name, main.click(R.id.normalcript)!!.component!!.className)
        assertEquals(ListVIdeo::class.java.name, main.click(R.id.capturevideo)!!.component!!.className)
        assertEquals(Payment::class.java.name, main.click(R.id.adsblock)!!.component!!.className)

        // Taps the Attach tile, answers the file picker with data, and gives what Main starts next.
        fun pick(data: Intent?): Intent? {
            // Drops intents left by earlier clicks, so only what follows the pick is returned.
            shadowOf(main).clearNextStartedActivities()
            main.findViewById<View>(R.id.attachfile).performClick()
            val picker = shadowOf(main).nextStartedActivity
            assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
            assertEquals("text/*", picker.type)
            // Feeds the picker's result back as if the user had chosen data.
            shadowOf(main).receiveResult(picker, Activity.RESULT_OK, data)
            return shadowOf(main).nextStartedActivity
        }
        val file = folder.newFile("script.txt").apply { writeText("Hello prompter\nsecond line") }
        // Newlines survive: both lines reach AttachScript in its text extra.
        val next = pick(Intent().setData(Uri.fromFile(file)))!!
        assertEquals(AttachScript::class.java.name, next.component!!.className)
        assertEquals("Hello prompter\nsecond line", next.getStringExtra("text"))

        // A document picker hands back a content:// Uri whose provider serves the file through openFile.
        Robolectric.buildContentProvider(DocumentProvider::class.java)
            .create(ProviderInfo().apply { authority = "documents" })
        val text = "Raise your glasses\nto the happy couple,\nAnna & Jørgen."
        val toast = folder.newFile("toast.txt").apply { writeText(text) }
        val attach = Robolectric.buildActivity(
            AttachScript::class.java, pick(Intent().setData(Uri.parse("content://documents" + toast.path)))
        ).setup().get()
        // Non-ASCII characters and the ampersand must come through unchanged.
        assertEquals(text, attach.subtitletxt!!.text.toString())

        // A missing file and a result with no data both start nothing.
        for (unreadable in listOf(Intent().setData(Uri.fromFile(File(folder.root, "gone.txt"))), null)) {
            assertNull(pick(unreadable))
        }
    }

    @Test
    fun moreMenuOpensHowToUseStoreShareAndMoreApps() {
        val main = main()
        fun item(id: Int): Intent {
            // Performing an item closes the popup, so each call reopens it and takes the newest
            // menu.
            main.findViewById<View>(R.id.more).performClick()
            ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(id, 0)
            return shadowOf(main).nextStartedActivity
        }
        assertEquals(Use::class.java.name, item(R.id.use).component!!.className)
        // Rate points the store at the app's own package id.
        assertEquals("market://details?id=com.evdavex.teleprompter", item(R.id.rate).dataString)
        val share = item(R.id.share)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val inner = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, inner.action)
        assertTrue(inner.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=com.evdavex.teleprompter"))
        // More apps opens a market search by publisher.
        assertEquals("market://search?q=pub:Example Publisher", item(R.id.more).dataString)
    }

    @Test
    fun backShowsTheExitDialogWhoseLinksOpenStorePagesAndExitFinishes() {
        val main = main()
        // Back does not finish at once; it opens the exit dialog.
        main.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val root = dialog.window!!.decorView
        assertEquals(
            "https://play.google.com/store/apps/details?id=com.examplestudio.drawoverpdf",
            main.click(R.id.one, root)!!.dataString
        )
        assertEquals("market://details?id=com.evdavex.teleprompter", main.click(R.id.rateus, root)!!.dataString)
        assertEquals("market://search?q=pub:Example Publisher", main.click(R.id.moreapps, root)!!.dataString)
        // Only closeexit finishes the activity.
        main.click(R.id.closeexit, root)
        assertTrue(main.isFinishing)
    }

    @Test
    fun howToUseOpensAndBackFinishes() {
        val use = Robolectric.buildActivity(Use::class.java).setup().get()
        use.findViewById<View>(R.id.back).performClick()
        assertTrue(use.isFinishing)
    }

    @Test
    fun withoutAStoreAppMoreAppsOpensThePublisherPageInTheBrowser() {
        val browser = ComponentName("com.browser", "com.browser.Browse")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            // The only activity that resolves is a browser that handles http VIEW intents.
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("http")
            })
        }
        // With checks on, starting an intent that nothing resolves throws, so the market link
        // fails and Main falls back to the web page. The asserted url is http because the filter
        // only takes that scheme.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val main = main()
        main.onBackPressed()
        val page = main.click(R.id.moreapps, ShadowDialog.getLatestDialog().window!!.decorView)!!
        assertEquals("http://play.google.com/store/apps/developer?id=Example Publisher", page.dataString)
    }

    /** Serves the file at the Uri's path, read-only, as a document provider does. */
    class DocumentProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * Opens read-only by path, whatever mode is asked; every other operation returns an empty
         * result.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(uri.path!!), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun getType(uri: Uri) = "text/plain"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }
}
