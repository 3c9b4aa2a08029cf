/*
 * Holds a ReportRepository reference and exposes no methods.
 */
package app.usecase

import app.reporting.ReportRepository

class ReportUseCase(
    private val reportRepository: ReportRepository
) {

}
