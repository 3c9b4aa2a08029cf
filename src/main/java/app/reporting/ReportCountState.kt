/*
 * Holds one ReportCountStore reference, exposed read-only as store.
 */
package app.reporting

class ReportCountState(val store: ReportCountStore)
