package io.filelock

import android.annotation.SuppressLint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.HashMap
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * Lock keyed by name that serializes threads of this process and can also
 * lock a file so that other processes are kept out.
 */
internal class FileLock( name: String, directory: File?, val fileLockEnabled: Boolean ) {

    // The file we need to lock.:
    private val lockFile: File? = if ( directory == null ) null else File( directory, "$name.lck" )

    // The locked file channel. Stays null if no directory was provided or locking the file failed:
    private var channel: FileChannel? = null

    // The thread lock shared by all instances with the same name
    @SuppressLint( "SyntheticAccessor" )
    private val mutex: Lock = synchronized( locks ) { locks.getOrPut( name ) { ReentrantLock() } }

    /**
     * Blocks until the lock can be acquired; if [useFile] is set, also locks the lock file.
     */
    fun lock( useFile: Boolean ) {
        // The thread lock is taken before the file lock, so two threads of this process never both
        // reach channel.lock(). That call throws OverlappingFileLockException if this JVM already
        // holds the region.
        mutex.lock()
        if ( useFile ) {
            try {
                // A missing directory becomes an IOException and is caught below, leaving only the
                // thread lock held.
                val lockFile = lockFile ?: throw IOException( "No lock directory was provided." )
                lockFile.parentFile?.mkdirs()
                val channel = FileOutputStream( lockFile ).channel
                // Blocks until no other process holds a lock on the file.
                try {
                    channel.lock()
                } catch ( e: IOException ) {
                    channel.close()
                    throw e
                }
                this.channel = channel
            } catch ( e: IOException ) {
                // On failure the mutex stays held, so the caller still gets exclusion within this
                // process.
                channel = null
            }
        }
    }

    fun unlock() {
        try {
            // Closing the channel releases the file lock. This runs before the mutex is released,
            // so the next thread can take the file lock.
            channel?.close()
        } catch ( e: IOException ) {
            // ignored
        }
        // Must run on the thread that called lock(); ReentrantLock throws
        // IllegalMonitorStateException otherwise.
        mutex.unlock()
    }

    /**
     * Entries are added under synchronized(locks) and never removed.
     */
    companion object Cache {
        // A lock cache used to coordinate multiple instances using the same name:
        val locks = HashMap<String, Lock>()
    }
}
