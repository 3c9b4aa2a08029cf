package app.reporting.api

import reporteditem.ReportedItem
import retrofit2.Response

/**
 * Report endpoint; ReportRepository sends each submitted report through it (its reportedItemDao).
 */
interface ReportApi {
    suspend fun insert(item: ReportedItem): Response<Unit>
}
