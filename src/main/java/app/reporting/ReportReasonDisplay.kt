/*
 * Defines how a report reason exposes its icon, label and index, and resolves the label text
 * through the application context.
 */
package app.reporting

import com.alnolin.common.legolife.LEGOLifeApplication

interface ReportReasonDisplay {
    fun getIconResId(): Int
    fun getTextResId(): Int
    fun getIndex(): Int

    fun getLocalizedText(): String {
        return LEGOLifeApplication.requireAppContext()
            .getString(getTextResId())
    }

    companion object {
        const val NO_TEXT = 0
    }
}
