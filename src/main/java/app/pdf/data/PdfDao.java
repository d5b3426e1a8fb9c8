package app.pdf.data;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Access to recent and starred PDF records. LiveData methods return observable lists; methods
 * ending in Sync return plain lists directly to the caller.
 */
public interface PdfDao {

    void insertRecentPdf(RecentPdf pdf);

    List<RecentPdf> getRecentPdfsByPathSync(String path);

    LiveData<List<RecentPdf>> getRecentPdfs();

    LiveData<List<RecentPdf>> observeRecentPdfsByDate(String oneTimeTag, String permanentTag);

    LiveData<List<RecentPdf>> observeRecentPdfsByName(String oneTimeTag, String permanentTag);

    LiveData<List<RecentPdf>> observeRecentPdfsByPath(String oneTimeTag, String permanentTag);

    /**
     * Takes a single tag, unlike the other sorted recent-PDF queries, which take two.
     */
    LiveData<List<RecentPdf>> observeRecentPdfsByExtension(String oneTimeTag);

    List<RecentPdf> getRecentPdfsSync(String initializationCheck);

    int countRecentPdfs(String path);

    void deleteRecentPdf(RecentPdf pdf);

    void updateRecentPdf(RecentPdf pdf);

    void insertStarredPdf(StarredPdf pdf);

    void deleteStarredPdf(StarredPdf pdf);

    /**
     * Unlike insertStarredPdf, this returns a long, named as the id of the inserted row.
     */
    long insertStarredPdfReturningId(StarredPdf pdf);

    LiveData<List<StarredPdf>> observeAllStarredPdfs();

    LiveData<List<StarredPdf>> observeStarredPdfs(String key);

    LiveData<List<StarredPdf>> observeStarredPdfsByDate(String oneTimeTag, String permanentTag);

    LiveData<List<StarredPdf>> observeStarredPdfsByName(String oneTimeTag, String permanentTag);

    LiveData<List<StarredPdf>> observeStarredPdfsByPath(String path, String dateTag);

    List<StarredPdf> getStarredPdfsSync(String initializationCheck);

    void deleteStarredPdfsByPath(String path);

    void deleteRecentPdfsByPath(String path);

    LiveData<List<RecentPdf>> findRecentPdfs(String star, String history);

    LiveData<List<StarredPdf>> findStarredPdfs(String star, String history);
}
