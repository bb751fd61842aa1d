/*
 * Exercises the recordings screen and the video player under Robolectric. ListVIdeo fills its grid
 * from the videos registered in setup, and the tests expect only the Prompter bucket, newest
 * first. Taps on a tile or its delete button only work after the RecyclerView is forced to measure
 * and lay out, because a grid that has not been laid out has no children. The Player tests read
 * the private exoplayer field by reflection. They check that a player is built for the intent's
 * path and bound to the StyledPlayerView, released on stop and on back, and rebuilt at the saved
 * position when the activity comes back to the front.
 */
package com.evdavex.teleprompter

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdavex.teleprompter.adapter.RecordAdapter
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPausedAsyncTask

@RunWith(RobolectricTestRunner::class)
class RecordingsTest {
    /**
     * TemporaryFolder creates real files, so a delete can be checked with exists().
     */
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var media: MediaStoreProvider

    /**
     * Runs before each test in this order: resetSingletons, then a fresh provider registration,
     * then the executor override.
     */
    @Before
    fun reset() {
        resetSingletons()
        media = MediaStoreProvider.register()
        // Runs ListVIdeo's AsyncTask work at once on the calling thread; its result still comes through the looper.
        ShadowPausedAsyncTask.overrideExecutor { it.run() }
    }

    /**
     * Drains the main looper first so a pending load result reaches the adapter before the paths
     * are read. A hidden grid means the empty layout is showing, and that is reported as an empty
     * list.
     */
    private fun ListVIdeo.paths(): List<String> {
        ShadowLooper.idleMainLooper()
        val grid = findViewById<RecyclerView>(R.id.videolist)
        if (grid.visibility != View.VISIBLE) return emptyList()
        return (grid.adapter as RecordAdapter).videolist.map { it.path }
    }

    @Test
    fun listShowsThePrompterBucketNewestFirstAndATileOpensPlayer() {
        val old = folder.newFile("old.mp4")
        val new = folder.newFile("new.mp4")
        media.addVideo(old, "Prompter", 100)
        media.addVideo(new, "Prompter", 300)
        media.addVideo(folder.newFile("camera.mp4"), "Camera", 200)
        // setup() runs create, start and resume, so the first load has already started before
        // paths() idles the looper.
        val list = Robolectric.buildActivity(ListVIdeo::class.java).setup().get()
        // Only Prompter videos appear, ordered by the third argument from high to low: 300 comes
        // before 100, and the Camera video at 200 is left out.
        assertEquals(listOf(new.path, old.path), list.paths())
        assertEquals(View.GONE, list.findViewById<View>(R.id.nolayout).visibility)

        val grid = list.findViewById<RecyclerView>(R.id.videolist)
        // Measure and layout give the grid its children; without them getChildAt returns null.
        // Child 1 is the second tile, which holds the old video.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        grid.getChildAt(1).performClick()
        val next: Intent = shadowOf(list).nextStartedActivity
        assertEquals(Player::class.java.name, next.component!!.className)
        assertEquals(old.path, next.getStringExtra("path"))

        val newest = folder.newFile("newest.mp4")
        media.addVideo(newest, "Prompter", 400)
        // refresh() does not change the adapter at once: it still holds two paths until paths()
        // idles the looper, after which the 400 entry is first.
        list.refresh()
        assertEquals(listOf(new.path, old.path), (grid.adapter as RecordAdapter).videolist.map { it.path })
        assertEquals(listOf(newest.path, new.path, old.path), list.paths())
    }

    @Test
    fun deleteRemovesTheFileAndRefreshesUntilTheEmptyLayoutShows() {
        val first = folder.newFile("first.mp4")
        val second = folder.newFile("second.mp4")
        media.addVideo(first, "Prompter", 100)
        media.addVideo(second, "Prompter", 200)
        val list = Robolectric.buildActivity(ListVIdeo::class.java).setup().get()
        assertEquals(listOf(second.path, first.path), list.paths())
        val grid = list.findViewById<RecyclerView>(R.id.videolist)

        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        // Child 0 is the newest tile, second, added at 200.
        grid.getChildAt(0).findViewById<View>(R.id.delete).performClick()
        assertFalse(second.exists())
        assertEquals(listOf(first.path), list.paths())

        // The grid is laid out again after the first delete, so child 0 is now the remaining first
        // video.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        grid.getChildAt(0).findViewById<View>(R.id.delete).performClick()
        assertFalse(first.exists())
        assertEquals(emptyList<String>(), list.paths())
        // With no videos left the grid is hidden, so paths() returns an empty list and the
        // nolayout view is shown.
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.nolayout).visibility)
    }

    /**
     * Intent shared by the Player tests; its path extra is what the player's media item must carry
     * as its URI.
     */
    private val intent = Intent(RuntimeEnvironment.getApplication(), Player::class.java).putExtra("path", "/sdcard/Movies/Prompter/a.mp4")

    /**
     * Reads Player's private exoplayer field by reflection; null means the activity holds no
     * player.
     */
    private fun exoplayer(player: Player) =
        Player::class.java.getDeclaredField("exoplayer").apply { isAccessible = true }.get(player) as ExoPlayer?

    @Test
    fun playerPlaysThePathAndReleasesItOnStopAndBack() {

        val stopped = Robolectric.buildActivity(Player::class.java, intent).setup()
        val built = exoplayer(stopped.get())!!
        assertEquals("/sdcard/Movies/Prompter/a.mp4", built.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(built === stopped.get().findViewById<StyledPlayerView>(R.id.player).player)
        // After pause and stop the field must be null, meaning the player was released and
        // dropped.
        stopped.pause().stop()
        assertNull(exoplayer(stopped.get()))

        val backed = Robolectric.buildActivity(Player::class.java, intent).setup().get()
        assertNotNull(exoplayer(backed))
        // Back must both release the player and finish the activity.
        backed.onBackPressed()
        assertNull(exoplayer(backed))
        assertTrue(backed.isFinishing)
    }

    @Test
    fun playerComingBackToTheFrontPlaysTheVideoAgain() {
        val controller = Robolectric.buildActivity(Player::class.java, intent).setup()
        val first = exoplayer(controller.get())!!
        // Seeking to 1500 ms before stopping lets the test check that the rebuilt player resumes
        // at the same position.
        first.seekTo(1500)
        controller.pause().stop().restart().start().resume()
        val again = exoplayer(controller.get())!!
        assertEquals(1500L, again.currentPosition)
        // The player must be a new instance, not the released one, and it must be the one attached
        // to the view.
        assertTrue(again !== first && again === controller.get().findViewById<StyledPlayerView>(R.id.player).player)
        assertEquals("/sdcard/Movies/Prompter/a.mp4", again.currentMediaItem!!.localConfiguration!!.uri.toString())
    }
}
