/*
 * Holds a ReportRepository as a public property for other classes to read.
 */
package app.usecase

import app.reporting.ReportRepository

class ReportHolder(
    val reportRepository: ReportRepository
)
