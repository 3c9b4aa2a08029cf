/*
 * Wraps one ReportCountStore, reachable read-only through store.
 */
package app.reporting

class ReportStoreHolder(val store: ReportCountStore)
