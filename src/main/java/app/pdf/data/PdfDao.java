/*
 * Declares data access for recent and starred document records: inserting, updating and deleting
 * rows by object or by path, plain-list lookups by path or name, and LiveData streams filtered by
 * one or two file extensions.
 */
package app.pdf.data;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface PdfDao {

    void insertRecent(RecentPdf pdf);

    List<RecentPdf> getRecentByPath(String path);

    /**
     * The observe methods return LiveData for callers to watch, while the get methods hand their
     * result straight back to the caller.
     */
    LiveData<List<RecentPdf>> observeAllRecent();

    LiveData<List<RecentPdf>> observeRecentByExtensions(String ext1, String ext2);

    LiveData<List<RecentPdf>> observeRecentByExtensionsOrdered(String ext1, String ext2);

    LiveData<List<RecentPdf>> observeRecentByExtensionsDesc(String ext1, String ext2);

    /**
     * Takes a single extension, unlike the other recent-PDF queries by extension, which take two.
     */
    LiveData<List<RecentPdf>> observeRecentByExtension(String ext);

    List<RecentPdf> getRecentByName(String name);

    int getStarredIdByPath(String path);

    void deleteRecent(RecentPdf pdf);

    void updateRecent(RecentPdf pdf);

    void updateStarred(StarredPdf pdf);

    void deleteStarred(StarredPdf pdf);

    /**
     * Returns the id of the inserted row.
     */
    long insertStarred(StarredPdf pdf);

    LiveData<List<StarredPdf>> observeAllStarred();

    LiveData<List<StarredPdf>> observeStarredByExtension(String ext);

    LiveData<List<StarredPdf>> observeStarredByExtensions(String ext1, String ext2);

    LiveData<List<StarredPdf>> observeStarredByExtensionsList(String ext1, String ext2);

    LiveData<List<StarredPdf>> observeStarredByExtensionsUnsorted(String ext1, String ext2);

    List<StarredPdf> getStarredByPath(String path);

    /**
     * The ByPath delete methods need only the path string, whereas deleteStarred and deleteRecent
     * take a whole record.
     */
    void deleteStarredByPath(String path);

    void deleteRecentByPath(String path);

    LiveData<List<RecentPdf>> observeRecentByExtensionsLatest(String ext1, String ext2);

    LiveData<List<StarredPdf>> observeStarredByExtensionsPair(String ext1, String ext2);
}
