package host

import com.alvoTia.activities.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: boots the app the way a device does (the Application from the
 * manifest, then the launcher activity, or, for -Ddoc=PATH, the viewer that ACTION_VIEW picks as a
 * file manager would: PATH is copied to the device's Download folder, or names a sample), lets
 * it run, taps the views named in -Dclick=TEXT,TEXT... as a user would, prints the texts the screen
 * shows and writes target/screen.png (at a phone's xhdpi density, so that words on buttons read).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "+xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        Device.boot()
        // A blank -Ddoc counts as none, giving the launcher start.
        val doc = System.getProperty("doc")?.takeIf { it.isNotBlank() }
        val controller = if (doc == null) Device.launch(MainActivity::class.java) else Device.view(onDevice(File(doc)))
        // -Dmillis sets the app time before reading the screen; the default is 8000.
        Device.run(System.getProperty("millis", "8000").toLong())
        val activity = controller.get()
        // Taps run in the given order, each followed by its own app time, and all go to the first
        // activity.
        System.getProperty("click")?.split(',')?.filter { it.isNotBlank() }?.forEach { Device.click(activity, it.trim()) }
        println("=== ${activity.javaClass.simpleName} shows:")
        Device.texts(activity).forEach { println("  $it") }
        // -Dpng overrides the screenshot path.
        val png = File(System.getProperty("png", "target/screen.png"))
        Device.screenshot(activity, png)
        println("=== screenshot: ${png.absolutePath}")
    }

    /**
     * A PATH that is not a file on the host is taken as a sample name: -Ddoc=Guide.pdf opens
     * Documents/Samples/Guide.pdf. A host file replaces any earlier copy in Download.
     */
    private fun onDevice(file: File): File = if (!file.isFile) File(Device.samples, file.name)
    else File(android.os.Environment.getExternalStorageDirectory(), "Download/${file.name}").also { file.copyTo(it, true) }
}
