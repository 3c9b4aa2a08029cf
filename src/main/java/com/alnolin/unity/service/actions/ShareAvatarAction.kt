/*
 * Turns Base64 image text stored in the app's private files into a shared avatar upload. execute
 * reads the named file as UTF-8, decodes it to a Bitmap and writes that as a JPEG under a fresh
 * unique name through writeBitmapToDisk. On success it hands the JPEG path to uploadImage, which
 * uploads it on an IO coroutine with a random title and the configured tag. The source text file
 * is deleted whether or not the JPEG was written; the JPEG is deleted only after the upload flow
 * completes without throwing.
 */
package com.alnolin.unity.service.actions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import app.sdk.config.ConfigSource
import com.alnolin.common.legolife.R
import emoji.markup.EmojiConstants
import app.di.AppComponent
import app.ui.deleteQuietly
import dagger.hilt.android.EntryPointAccessors
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Random
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okio.buffer
import okio.source

class ShareAvatarAction(private val encodedImageFilename: String) : UnityServiceAction {

    override fun execute(context: Context) {
        // If the file cannot be opened or read, readFile yields null and nothing happens, leaving
        // the source file in place.
        readFile(context, encodedImageFilename)?.let { encodedString ->
            val imageBytes = Base64.decode(encodedString, Base64.DEFAULT)
            val decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            when (val fileOpResult = writeBitmapToDisk(context, decodedImage)) {
                is FileOperation.Success -> {
                    uploadImage(context, fileOpResult.imageFilePath)
                    // uploadImage only starts a coroutine, so the source is deleted while the
                    // upload may still be running.
                    File(context.filesDir.toString() + "/" + encodedImageFilename).deleteQuietly()
                }
                is FileOperation.Error -> {
                    fileOpResult.throwable.message
                    File(context.filesDir.toString() + "/" + encodedImageFilename).deleteQuietly()
                }
            }
        }
    }

    /**
     * Result of writeBitmapToDisk: Success carries the absolute path of the written JPEG, Error
     * the IOException that stopped it.
     */
    sealed class FileOperation {
        data class Success(val imageFilePath: String) : FileOperation()
        data class Error(val throwable: Throwable) : FileOperation()
    }

    private fun readFile(context: Context, filename: String): String? {
        try {
            val inputStream: FileInputStream = context.openFileInput(filename)

            // use closes the buffered source, and with it the file stream, after the whole file is
            // read as one UTF-8 string.
            return inputStream.source().buffer().use { it.readUtf8() }
        } catch (e: IOException) {
            e.message
            return null
        }
    }

    private fun uploadImage(context: Context, filepath: String) {
        val appComponent = EntryPointAccessors.fromApplication(context, AppComponent::class.java)
        // The scope is created per call and not kept, so execute returns without waiting for the
        // upload.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                appComponent.uploadsInteractor()
                    .invoke(
                        listOf(Uri.parse("file://$filepath")),
                        getRandomShareAvatarTitle(context),
                        listOf(getSharedAvatarTag(appComponent.appConfiguration()))
                    )
                    // Upload progress is not needed, only completion
                    .collect { }
            } catch (e: Exception) {
                // A failed upload, including a bad tag value, returns early, so the JPEG stays on
                // disk.
                return@launch
            }
            try {
                val file = File(filepath)
                file.deleteQuietly()
            } catch (e: Exception) {
            }
        }

    }

    private fun getRandomShareAvatarTitle(context: Context): String {
        val iconTagArray = arrayOf(
            context.resources.getString(R.string.shareAvatar_title1),
            context.resources.getString(R.string.shareAvatar_title2),
            context.resources.getString(R.string.shareAvatar_title3),
            context.resources.getString(R.string.shareAvatar_title4),
            context.resources.getString(R.string.shareAvatar_title5)
        )
        val poll = Random()
        // nextInt(5) picks an index from 0 to 4, so each of the five titles has equal odds.
        return iconTagArray[poll.nextInt(iconTagArray.size)]
    }

    /**
     * When the sharedavatartag key has no value the tag falls back to EmojiConstants.emptyUuid; a
     * value that is not a valid UUID makes fromString throw, which the try in uploadImage catches.
     */
    private fun getSharedAvatarTag(appSettings: ConfigSource): UUID {
        return appSettings.getValue("sharedavatartag")?.let { sharedAvatarTag ->
            UUID.fromString(sharedAvatarTag)
        } ?: EmojiConstants.emptyUuid
    }

    private fun writeBitmapToDisk(context: Context, bitmap: Bitmap): FileOperation {
        return try {
            // The name is sharedAvatarImage_ plus a random UUID plus .jpeg, so repeated shares do
            // not overwrite each other.
            val imageName = SHARED_AVATAR_IMAGE_FILENAME + UUID.randomUUID().toString() + JPEG_EXTENSION
            // MODE_PRIVATE makes the file private to this app.
            val outputStream: FileOutputStream =
                context.openFileOutput(imageName, Context.MODE_PRIVATE)
            outputStream.use {
                // Quality 90 on the 0 to 100 scale of Bitmap.compress.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
                it.flush()
            }
            // Same directory openFileOutput wrote to, so this path points at the file just
            // written.
            val localFilePath = context.filesDir.toString() + "/" + imageName
            FileOperation.Success(localFilePath)
        } catch (e: IOException) {
            e.message
            FileOperation.Error(e)
        }

    }

    companion object {
        private const val SHARED_AVATAR_IMAGE_FILENAME = "sharedAvatarImage_"
        private const val JPEG_EXTENSION = ".jpeg"

        fun create(encodedImageFilename: String): ShareAvatarAction {
            return ShareAvatarAction(encodedImageFilename)
        }
    }
}
