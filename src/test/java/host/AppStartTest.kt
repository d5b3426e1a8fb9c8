package host

import com.alvoTia.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's start as the README's start command runs it: first start, then a later start. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun firstStartGoesThroughLanguagesToTheFilesListAndALaterStartStraightToIt() {
        Device.boot()
        // Launched right after boot rather than through startMain, so isFirstStart is not set to
        // false and the first-run guide shows before the files list.
        val first = Device.launch(MainActivity::class.java)
        Device.run(8000)
        val activity = first.get()
        assertTrue(Device.texts(activity).toString(), "Let's start" in Device.texts(activity))
        Device.click(activity, "Let's start")
        assertTrue(Device.texts(activity).toString(), "Default language" in Device.texts(activity))
        Device.click(activity, "Done")
        val shown = Device.texts(activity)
        // Four rows: the three PDFs and Notes.txt that boot wrote to the samples folder.
        assertTrue(shown.toString(), shown.containsAll(listOf("Files (4)", "Guide.pdf", "Letter.pdf", "Locked.pdf", "Notes.txt")))
        // The graph injected the activity: its DAO is the one the Files screen's rows came through.
        assertEquals(activity.readerDao, activity.repo.dao)
        // The first activity is torn down before the later launch, so that launch is a second
        // MainActivity that must skip the guide.
        first.pause().stop().destroy()

        val later = Device.launch(MainActivity::class.java)
        Device.run(8000)
        // No language screens this time: the later start goes straight to the files list.
        assertTrue(Device.texts(later.get()).toString(), "Files (4)" in Device.texts(later.get()))
    }
}
