/*
 * Returns the app's no-backup files directory taken from the given Context.
 */
package app.work2

import android.content.Context

import java.io.File

object NoBackupDirectory {
    fun noBackupDir(context: Context): File {
        val path = context.noBackupFilesDir

        return path
    }
}
