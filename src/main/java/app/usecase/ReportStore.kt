/*
 * Wraps a ReportRepository in a private constructor property.
 */
package app.usecase

import app.reporting.ReportRepository

class ReportStore(
    private val reportRepository: ReportRepository,
)
