/*
 * Robolectric checks of the launch path and of the resources. The launcher intent must open
 * Splash, which stays on its permission button without permissions and opens Start once they are
 * granted. Every layout and every view-binding class must inflate. Permissions are granted on the
 * shadow application before Splash is built.
 */
package com.evdavex.teleprompter

import android.Manifest
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import com.evdavex.teleprompter.app.OpenAdsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private val app = RuntimeEnvironment.getApplication() as OpenAdsManager

    @Before
    fun reset() = resetSingletons()

    private fun launch(): Splash {
        // Takes the intent the launcher would use, so the test fails if the manifest names another
        // entry activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(Splash::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(Splash::class.java, intent).setup().get()
    }

    @Test
    fun withoutPermissionsSplashShowsThePermissionButton() {
        val splash = launch()
        // Six seconds is past the delay after which Start opens when permissions are granted, so
        // nothing starting here shows that missing permissions hold Splash.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, splash.permission!!.visibility)
        assertEquals(null, shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun withPermissionsSplashOpensStartAfterFiveSeconds() {
        shadowOf(app).grantPermissions(
            Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO
        )
        val splash = launch()
        // Nothing at 4 s and Start at 5 s pins the delay to more than 4 and at most 5 seconds.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertEquals(null, shadowOf(splash).nextStartedActivity)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val next: Intent = shadowOf(splash).nextStartedActivity
        assertEquals(Start::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun everyLayoutInflatesAndEveryBindingBindsIt() {
        // The app theme is wrapped in so views that need theme attributes inflate as they do in
        // the app.
        val context = ContextThemeWrapper(app, R.style.Theme_TelePrompter)
        val inflater = LayoutInflater.from(context)
        // Relative paths resolve against the working directory, so the test must run from the
        // module root; otherwise list() returns null and the !! throws.
        val layouts = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }
        for (name in layouts) {
            val id = app.resources.getIdentifier(name, "layout", app.packageName)
            // A FrameLayout parent with attachToRoot false lets layout params resolve without
            // adding the view.
            assertNotNull(name, inflater.inflate(id, FrameLayout(context), false))
        }
        val bindings = File("src/main/java/com/evdavex/teleprompter/databinding").list()!!
        assertTrue(bindings.isNotEmpty())
        for (file in bindings) {
            // Each source file name is its class name; inflate is static, and getRoot returns the
            // bound root.
            val type = Class.forName("com.evdavex.teleprompter.databinding." + file.removeSuffix(".java"))
            val binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            assertNotNull(file, type.getMethod("getRoot").invoke(binding))
        }
    }
}
