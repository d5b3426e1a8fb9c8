/*
 * Covers the first start when all-files access is refused. The main activity shows a permission
 * dialog whose Allow button opens the all-files access settings, and a denial result changes the
 * dialog to offer the app settings or a second request. Access is switched through the
 * manage_external_storage AppOps mode, and denial results are delivered by calling
 * onRequestPermissionsResult directly. The first test then grants access and resumes the activity
 * to see the scan and the splash go on. The second test follows the branch where a rationale may
 * be shown and ends with Cancel finishing the activity.
 */
package jobs

import android.app.AppOpsManager
import android.content.pm.PackageManager
import android.provider.Settings
import app.docview.FileScanActivity
import app.pdf.util.ViewUtils
import com.alvoTia.activities.MainActivity
import com.alvoTia.ui.SplashFragment
import host.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The first start without storage permission, then with it. */
@RunWith(RobolectricTestRunner::class)
class PermissionTest {
    @Test
    fun withoutPermissionTheDialogAsksAgainAndOffersSettingsThenTheScanRunsAndTheSplashLeadsToLanguages() {
        val app = Device.boot()
        ViewUtils.lastClickTime = 0 // the debounce clock of an earlier test in this process
        // All-files access refused: what Environment.isExternalStorageManager() reads from API 30.
        val appOps = shadowOf(app.getSystemService(AppOpsManager::class.java))
        appOps.setMode("android:manage_external_storage", app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_IGNORED)
        val controller = Device.launch(MainActivity::class.java)
        Device.run(2000)
        val activity = controller.get()
        // The dialog appears during launch, before any click.
        assertTrue(Device.texts(activity).toString(), Device.texts(activity).containsAll(listOf("Storage permission needed", "Allow")))

        Device.click(activity, "Allow")
        val ask = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, ask.action)
        // The settings intent targets this app's own package through a package: URI.
        assertEquals("package:${app.packageName}", ask.dataString)

        // The system answers a request with a denial that is not to be asked again.
        activity.onRequestPermissionsResult(5000, arrayOf<String?>(*activity.readWritePermission), intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        Device.run(300)
        Device.click(activity, "Open settings")
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The app details screen is opened for this package, like the all-files screen above.
        assertEquals("package:${app.packageName}", settings.dataString)

        // Access given in the settings screen; back in the app the scan runs and the splash goes on.
        appOps.setMode("android:manage_external_storage", app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        // Pausing and resuming stands for the return from the settings screen; access is granted
        // by then, so the dialog goes away and the scan runs.
        controller.pause().resume()
        Device.run(3000)
        assertFalse(Device.texts(activity).toString(), "Storage permission needed" in Device.texts(activity))
        val scanned = FileScanActivity.filesList.map { it.file.name }
        // The scan fills the static FileScanActivity.filesList, which is read directly here;
        // Notes.txt shows that documents other than PDFs are listed too.
        assertTrue(scanned.toString(), scanned.containsAll(listOf("Guide.pdf", "Letter.pdf", "Locked.pdf", "Notes.txt")))
        val splash = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single() as SplashFragment
        // A full progress bar shows that the splash has finished before Let's start is tapped.
        assertEquals(splash.binding.pbStart.max, splash.binding.pbStart.progress)
        Device.click(activity, "Let's start")
        assertTrue(Device.texts(activity).toString(), "Default language" in Device.texts(activity))
    }

    @Test
    fun aDenialThatMayBeAskedAgainOffersToAskAgainOrToLeave() {
        val app = Device.boot()
        val appOps = shadowOf(app.getSystemService(AppOpsManager::class.java))
        appOps.setMode("android:manage_external_storage", app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_IGNORED)
        val activity = Device.launch(MainActivity::class.java).get()
        Device.run(2000)
        // Telling the package manager to show a rationale for READ_EXTERNAL_STORAGE turns the same
        // denial into the case that may be asked again.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(android.Manifest.permission.READ_EXTERNAL_STORAGE, true)
        activity.onRequestPermissionsResult(5000, arrayOf<String?>(*activity.readWritePermission), intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        Device.run(300)
        assertTrue(Device.texts(activity).toString(), "Storage permission was denied. Allow it to see your documents." in Device.texts(activity))
        Device.click(activity, "Allow")
        // Allow here opens the all-files access settings again, like the first dialog.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(activity).nextStartedActivity.action)
        activity.onRequestPermissionsResult(5000, arrayOf<String?>(*activity.readWritePermission), intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        Device.run(300)
        // After a second denial, Cancel in this dialog finishes the activity.
        Device.click(activity, "Cancel")
        assertTrue(activity.isFinishing)
    }
}
