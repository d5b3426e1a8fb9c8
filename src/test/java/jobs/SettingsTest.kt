/*
 * Robolectric tests that drive MainActivity through the Device helper and check that settings
 * outlast a restart. The first test stores a language choice and checks it in shared preferences
 * and in the configuration locale. The last test does the same for night mode, in a different
 * preferences file, and reads the kept choice back through the application's onCreate. The default
 * Locale and AppCompatDelegate's default night mode are process-wide state, so the @After method
 * resets both between tests.
 */
package jobs

import android.content.Context
import android.content.res.Configuration
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import app.pdf.util.ViewUtils
import com.alvoTia.activities.MainActivity
import host.Device
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** The language and the night mode, chosen in the app and kept for later starts. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * This is captured when the instance is built. JUnit builds one instance per test method, so
     * each test restores the locale that was the default just before it ran.
     */
    private val defaultLocale = Locale.getDefault()

    @After
    fun restoreProcessWideSettings() {
        Locale.setDefault(defaultLocale)
        // Night mode is reset to a fixed day mode rather than to a saved value, so every later
        // test starts in day mode whatever this class left behind.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    @Test
    fun aLanguageChosenOnTheFirstStartOrLaterFromTheDrawerIsKeptAndAppliedToTheResources() {
        val app = Device.boot()
        ViewUtils.lastClickTime = 0 // the debounce clock of an earlier test in this process
        val first = Device.launch(MainActivity::class.java)
        Device.run(8000)
        val activity = first.get()
        Device.click(activity, "Let's start")
        // Only the texts from the "All languages" heading onward are kept, so the checks cover
        // that list and not anything shown above the heading.
        val all = Device.texts(activity).dropWhile { it != "All languages" }
        assertTrue(all.toString(), all.containsAll(listOf("Arabic", "French")) && "English" !in all)
        Device.row(activity, "French").performClick()
        Device.click(activity, "Done")
        assertTrue(Device.texts(activity).toString(), "Guide.pdf" in Device.texts(activity))
        // The choice is kept as the language code under "changeLanguage" in the "prefs" file, not
        // as the shown name "French".
        assertEquals("fr", app.getSharedPreferences("prefs", Context.MODE_PRIVATE).getString("changeLanguage", null))
        assertEquals("fr", activity.resources.configuration.locales[0].language)

        Device.openDrawer(activity)
        Device.click(activity, "Language")
        // The entry right after the "Default language" heading shows the current choice.
        assertEquals("French", Device.texts(activity)[Device.texts(activity).indexOf("Default language") + 1])
        Device.row(activity, "German").performClick()
        // This drains every activity already queued on the shadow, so the intent read below is the
        // one started by Done and not one left from earlier steps.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        Device.click(activity, "Done")
        // A later change restarts the app, which starts in the new language.
        val restart = shadowOf(activity).nextStartedActivity
        assertTrue(activity.isFinishing)
        // The captured restart intent is launched into a fresh controller, which acts as the next
        // start of the app.
        val later = Device.launch(MainActivity::class.java, restart)
        Device.run(8000)
        assertEquals("de", later.get().resources.configuration.locales[0].language)
        assertTrue(Device.texts(later.get()).toString(), "Guide.pdf" in Device.texts(later.get()))
    }

    @Test
    fun backOnTheLanguagesOfTheFirstStartLeavesTheApp() {
        Device.boot()
        val first = Device.launch(MainActivity::class.java)
        Device.run(8000)
        Device.click(first.get(), "Let's start")
        first.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(first.get().isFinishing)
    }

    @Test
    fun nightModeFromTheDrawerSwitchOrTheMenuIsKeptAndAppliedAgainAtTheNextStart() {
        val controller = Device.startMain(8000)
        val app = controller.get().application
        // Night mode is kept in "VTK_PREFS", a different file from the language's "prefs".
        val prefs = app.getSharedPreferences("VTK_PREFS", Context.MODE_PRIVATE)
        Device.openDrawer(controller.get())
        Device.click(controller.get(), "Night mode")
        // The default of false means a true result can only come from a stored value.
        assertTrue(prefs.getBoolean("NIGHT_MODE", false))
        val night = controller.get() // the app recreated the activity
        // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits, so the other uiMode
        // flags don't affect the comparison.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, night.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        Device.openDrawer(night)
        assertTrue(Device.texts(night).toString(), "Day mode" in Device.texts(night))
        assertTrue(Device.texts(night).toString(), "V 1.0" in Device.texts(night)) // the drawer's version line

        // The next start: the application's start applies the kept choice before any screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        // The default is cleared to UNSPECIFIED first, so MODE_NIGHT_YES afterwards can only come
        // from onCreate reading NIGHT_MODE.
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        val next = Device.launch(MainActivity::class.java)
        Device.run(8000)
        assertEquals(Configuration.UI_MODE_NIGHT_YES, next.get().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)

        // The toolbar's menu switches back to day.
        val options = Device.mainFragment(next.get()).binding.toolbar.ivOptions
        assertTrue(options.isShown)
        options.performClick()
        Device.run(500)
        // The options menu is a PopupWindow, so its items are searched in the application shadow's
        // latest popup and not in the activity's views.
        val menu = shadowOf(app).latestPopupWindow.contentView
        Device.find(menu) { it is TextView && it.text.toString() == "Day mode" }!!.performClick()
        Device.run(1000)
        // The default of true means false here proves that false was written, not that the key is
        // missing.
        assertFalse(prefs.getBoolean("NIGHT_MODE", true))
        assertEquals(Configuration.UI_MODE_NIGHT_NO, next.get().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    }
}
