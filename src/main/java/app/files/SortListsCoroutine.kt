/*
 * Re-sorts the six category lists of a StarredFragment in place by the saved sort choice, which
 * defaults to 2, then redraws every attached adapter on the main thread.
 */
package app.files

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StarredFragment.sortLists() {

    sortItems(prefs.getInt("sortingBy", 2)!!, allItems)

    sortItems(prefs.getInt("sortingBy", 2)!!, pdfItems)

    sortItems(prefs.getInt("sortingBy", 2)!!, wordItems)

    sortItems(prefs.getInt("sortingBy", 2)!!, excelItems)

    sortItems(prefs.getInt("sortingBy", 2)!!, pptItems)

    sortItems(prefs.getInt("sortingBy", 2)!!, txtItems)

    // Adapters are notified on Main; a null adapter is skipped.
    withContext(Dispatchers.Main) {
        allAdapter?.notifyDataSetChanged()
        pdfAdapter?.notifyDataSetChanged()
        wordAdapter?.notifyDataSetChanged()
        excelAdapter?.notifyDataSetChanged()
        pptAdapter?.notifyDataSetChanged()
        txtAdapter?.notifyDataSetChanged()
    }


}
