/*
 * Checks PdfDao, PdfRepository and ViewPDFViewModel against the database the app's own component
 * builds, under Robolectric. DAO writes and one-shot reads run on a single-thread executor through
 * onIo. LiveData queries and repository callbacks are awaited by idling the main looper, where
 * their results arrive. Each test therefore writes on that executor first and then awaits on the
 * test thread.
 */
package app.models

import android.os.Looper
import androidx.lifecycle.LiveData
import app.pdf.data.PdfDao
import app.pdf.data.RecentPdf
import app.pdf.data.StarredPdf
import com.alvoTia.data.ViewPDFViewModel
import app.di.AppComponent
import com.alvoTia.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

/** The recent and starred tables through the app's database (its graph's ReaderDataBase_Impl and PdfDaoImpl) and PdfRepository. */
@RunWith(RobolectricTestRunner::class)
class PdfRepositoryTest {
    private lateinit var dao: PdfDao
    private val io = Executors.newSingleThreadExecutor()

    @Before
    fun open() {
        // Taken from the app's graph, so the tests use the same DAO the app injects.
        dao = ((RuntimeEnvironment.getApplication() as MyApplication).generatedComponent() as AppComponent).daoProvider.get()
    }

    /**
     * Blocks the test thread until the executor has run block; an exception thrown there comes
     * back wrapped by Future.get.
     */
    private fun <T> onIo(block: () -> T): T = io.submit(block).get()

    /** Idles the main looper until the value arrives (Room and the repository deliver there). */
    private fun <T> await(start: ((T) -> Unit) -> Unit): T {
        // NONE means nothing delivered yet, so a delivered null still ends the wait.
        var result: Any? = NONE
        start { result = it }
        // Gives up after five seconds of wall time and returns whatever result then holds.
        val end = System.currentTimeMillis() + 5000
        while (result === NONE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    private fun <T> LiveData<T>.await(): T = await { cb -> observeForever { cb(it) } }

    /**
     * Id 0 makes insertRecent add a new row; the name is the path's last segment, so "/d/a.pdf"
     * gives "a.pdf".
     */
    private fun recent(path: String, ext: String, starred: Boolean = false) =
        RecentPdf(0, path.substringAfterLast('/'), path, "1 KB", starred, ext)

    @Test
    fun recentRowsAreListedByTypeUpdatedAndDeleted() {
        onIo {
            dao.insertRecent(recent("/d/a.pdf", "pdf"))
            dao.insertRecent(recent("/d/b.docx", "docx"))
            dao.insertRecent(recent("/d/c.doc", "doc"))
            dao.insertRecent(recent("/d/e.txt", "txt"))
        }
        // The asserted order is the reverse of insertion: e.txt, written last, comes first.
        assertEquals(listOf("/d/e.txt", "/d/c.doc", "/d/b.docx", "/d/a.pdf"), dao.observeAllRecent().await().map { it.pdfPath })
        assertEquals(listOf("/d/a.pdf"), dao.observeRecentByExtension("pdf").await().map { it.pdfPath })
        assertEquals(listOf("/d/c.doc", "/d/b.docx"), dao.observeRecentByExtensions("doc", "docx").await().map { it.pdfPath })

        val row = onIo { dao.getRecentByPath("/d/a.pdf") }.single()
        // Same id and fields with isStarred set to true, so updateRecent changes that row only.
        onIo { dao.updateRecent(RecentPdf(row.id, row.pdfName, row.pdfPath, row.sizeTime, true, row.extension)) }
        assertEquals(true, onIo { dao.getRecentByPath("/d/a.pdf") }.single().isStarred)

        // One row goes by entity and one by path, leaving the two Word rows.
        onIo { dao.deleteRecent(row); dao.deleteRecentByPath("/d/e.txt") }
        assertEquals(listOf("/d/c.doc", "/d/b.docx"), dao.observeAllRecent().await().map { it.pdfPath })
    }

    @Test
    fun starredRowsAreFoundByPathAndDeleted() {
        val id = onIo { dao.insertStarred(StarredPdf(0, "/d/a.pdf", "1 KB", true, "pdf")) }
        onIo { dao.insertStarred(StarredPdf(0, "/d/b.xlsx", "1 KB", true, "xlsx")) }
        assertEquals(id.toInt(), onIo { dao.getStarredIdByPath("/d/a.pdf") })
        // A path with no starred row gives 0.
        assertEquals(0, onIo { dao.getStarredIdByPath("/d/none.pdf") })
        assertEquals(listOf("/d/b.xlsx"), dao.observeStarredByExtensions("xls", "xlsx").await().map { it.pdfPath })

        onIo { dao.deleteStarredByPath("/d/a.pdf") }
        assertEquals(listOf("/d/b.xlsx"), dao.observeAllStarred().await().map { it.pdfPath })
    }

    @Test
    fun repositoryDeliversResultsToTheCallbacks() {
        val repository = PdfRepository(dao)
        val id = await<Long> { cb -> repository.insertStarred(StarredPdf(0, "/d/a.pdf", "1 KB", true, "pdf")) { cb(it) } }
        assertEquals(listOf(id.toInt()), await<List<StarredPdf>> { cb -> repository.existedStarred("/d/a.pdf") { cb(it) } }.map { it.id })
        // count runs from the executor thread; its callback value is expected to equal the id
        // inserted above.
        assertEquals(id.toInt(), await<Int> { cb -> io.execute { repository.count("/d/a.pdf") { cb(it) } } })

        val model = ViewPDFViewModel(repository)
        // markViewed gives no completion signal, so the next line polls until the row appears.
        model.markViewed(recent("/d/a.pdf", "pdf", true))
        val viewed = await<List<RecentPdf>> { cb -> awaitRow(repository, cb) }.single()
        assertEquals(true, viewed.isStarred)
        assertEquals(listOf(viewed), await<List<RecentPdf>> { cb -> model.searchPdfs("a.pdf") { cb(it) } })
    }

    /** existedRecent until the fire-and-forget insert has landed. */
    private fun awaitRow(repository: PdfRepository, cb: (List<RecentPdf>) -> Unit) {
        // Each retry starts from the previous empty callback, so the looper idling in await drives
        // the polling.
        repository.existedRecent("/d/a.pdf") { if (it.isEmpty()) awaitRow(repository, cb) else cb(it) }
    }

    private companion object { val NONE = Any() }
}
