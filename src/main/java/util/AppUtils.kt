/*
 * Gathers helpers in the companion object: packing two floats into a Long, byte-range comparison
 * and bounds checks, key event and banner conversions, a notification channel check, path
 * splitting, header binding, friend and background mapping, and C-style escaping of bytes. An
 * AppUtils instance also serves three interfaces. As a Provider it builds a single-thread
 * executor, as a Transformer it casts a value to ByteArray, and as a ComponentFactory it wraps a
 * ServiceDependency taken from a container. The companion helpers read none of the companion
 * fields, and sharedState is the only var among those fields.
 */
package util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import app.remote.FriendAvatarMapper
import app.lego.util.ButtonBindingAdapters
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.detail.common.view.EditorialDetailHeaderView
import components.ComponentContainer
import components.ComponentFactory
import app.dialog.LifeDialogFragment
import app.errors.PlainIoException
import files.FilePathComponents
import friends.Friend
import header.HeaderItem
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.Placeholder
import app.ui.binding.loadImage
import inject.Injectable
import input.KeyCodes
import app.friends.FriendRaw
import preset.PresetBackgroundsModel
import javax.inject.Provider
import services.ServiceDependency
import services.ServiceWrapper
import wf.StickerCategoryResponse
import text.CharSequenceCharacterIterator
import threading.WorkerThreadFactory
import transport.Transformer
import infobanner2.InfoBannerType
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import java.io.File
import java.net.URL
import java.text.BreakIterator
import java.util.Locale
import java.util.concurrent.Executors

/** Utility functions for android. */
class AppUtils : Injectable, ComponentFactory, Provider<Any>, Transformer {

    /**
     * This no-argument form is used by the companion's defaultInstance and sharedInstance.
     */
    constructor()

    /**
     * Checks that the end of [sequence] lies within it and sets up a word
     * [BreakIterator] over it for [locale].
     */
    constructor(locale: Locale, sequence: CharSequence) {
        val length = sequence.length
        require(sequence.length >= 0) { "input start index is outside the CharSequence" }
        require(length >= 0 && length <= sequence.length) { "input end index is outside the CharSequence" }
        val wordInstance = BreakIterator.getWordInstance(locale)
        Math.max(0, -50)
        Math.min(sequence.length, length + 50)
        wordInstance.setText(CharSequenceCharacterIterator(sequence, length))
    }

    /**
     * Each call builds a new single-thread executor whose threads come from
     * WorkerThreadFactory.instance, so two callers never receive the same executor.
     */
    override fun get(): Any {
        val service = Executors.newSingleThreadExecutor(WorkerThreadFactory.instance)
        checkNotNull(service)
        return service
    }

    /**
     * Only casts: null passes through, a ByteArray is returned unchanged, and any other type
     * throws ClassCastException.
     */
    override fun apply(value: Any?): Any? = value as ByteArray?

    override fun create(container: ComponentContainer): Any =
        ServiceWrapper(container.get(ServiceDependency::class.java))

    companion object {
        // Starts as null and, being a public var, can be replaced by any code.
        @JvmField
        var sharedState: SharedState? = null

        @JvmField
        val sDefaultHelper = ButtonBindingAdapters()

        // defaultInstance and sharedInstance are two separate AppUtils objects, not two names for
        // one object.
        @JvmField
        val defaultInstance = AppUtils()

        @JvmField
        val deepLinkAttrs = intArrayOf(
            android.R.attr.name,
            R.attr.action,
            R.attr.data,
            R.attr.dataPattern,
            R.attr.targetPackage,
        )

        @JvmField
        val navGraphAttrs = intArrayOf(
            R.attr.navGraph
        )

        @JvmField
        val graphAttrs = intArrayOf(
            R.attr.graph,
        )

        @JvmField
        val sharedInstance = AppUtils()

        /** Combine two floats to be a Long.
         * @param value1 num1
         * @param value2 num2
         * @return the Long value
         */
        @JvmStatic
        fun packTwoFloats(value1: Float, value2: Float): Long {
            // toBits gives the IEEE 754 bit pattern, so 0f and -0f pack to different Longs.
            val v1 = value1.toBits().toLong()
            val v2 = value2.toBits().toLong()
            // value1 fills the high 32 bits and value2 the low 32. The mask drops the sign
            // extension that toLong adds to a negative pattern: -1f (0xBF800000) widens to
            // 0xFFFFFFFFBF800000 and is cut back to 0xBF800000. Example: 1f (0x3F800000) and 2f
            // (0x40000000) pack to 0x3F80000040000000.
            return (v1 shl 32) or (v2 and 0xffffffffL)
        }

        /**
         * Packs two floats into a Long like [packTwoFloats].
         */
        @JvmStatic
        fun packTwoFloatsAlt(value1: Float, value2: Float): Long {
            // combine two float in bits representation along with bit shift.
            val v1 = value1.toBits().toLong()
            val v2 = value2.toBits().toLong()
            // Kotlin infix calls share one precedence and group left to right, so this reads as
            // (v1 shl 32) or (...) and yields the same Long as packTwoFloats.
            return v1 shl 32 or (v2 and 0xffffffffL)
        }

        /**
         * Returns true if the range within this array starting at `offsetA` is the same
         * byte for byte as the range within the other array starting at `offsetB`.
         */
        @JvmStatic
        fun regionMatches(
            offsetA: Int, offsetB: Int,
            byteCount: Int, a: ByteArray, b: ByteArray
        ): Boolean {
            // A zero or negative byteCount compares nothing and returns true. No range check is
            // made first, so an offset that runs past either array throws
            // ArrayIndexOutOfBoundsException from the indexing.
            if (byteCount > 0) {
                for (i in 0 until byteCount) {
                    // Returns at the first differing byte, so the remaining bytes are never read.
                    if (a[offsetA + i] != b[offsetB + i]) {
                        return false
                    }
                }
            }
            return true
        }

        /**
         * Creates a [LiveData] that collects [flow] in [context] while it is observed and
         * stops [timeoutInMs] after the last observer is gone. The current value of a
         * [StateFlow] is set right away.
         */
        @JvmStatic
        fun <T> asLiveData(
            flow: Flow<T>,
            context: CoroutineContext = EmptyCoroutineContext,
            timeoutInMs: Long = 5000L,
        ): LiveData<T> = liveData(context, timeoutInMs) {
            // If the builder block was cancelled and an observer later returns, the builder runs
            // the block again, so the flow is collected afresh.
            flow.collect {
                emit(it)
            }
        }.also { data ->
            if (flow is StateFlow<T>) {
                // setValue is only allowed on the main thread, so off it the StateFlow value is
                // posted and reaches observers later. The cast holds because the liveData builder
                // returns a MutableLiveData subclass.
                if (ArchTaskExecutor.getInstance().isMainThread) {
                    (data as MutableLiveData<T>).value = flow.value
                } else {
                    (data as MutableLiveData<T>).postValue(flow.value)
                }
            }
        }

        @JvmStatic
        fun checkProvided(value: Any?) {
            // Non-null values return normally, and any null fails here with the message below.
            if (value == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        @JvmStatic
        fun checkBounds(size: Long, offset: Long, byteCount: Long) {
            // Comparison binds looser than infix or, so the first test is (offset or byteCount) <
            // 0, which holds when either value has its sign bit set. The test size - offset <
            // byteCount cannot overflow the way offset + byteCount could. Example: size 10, offset
            // 4 and byteCount 7 give 6 < 7, so it throws.
            if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
            }
        }

        @JvmStatic
        fun dpToPx(dp: Int): Int {
            // The density comes from the system display metrics, not from a Context, and toInt
            // truncates toward zero. Example: density 2.75 and 3 dp give 8.25, returned as 8.
            val scale = Resources.getSystem().displayMetrics
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), scale
            ).toInt()
        }

        @JvmStatic
        fun toKeyId(event: KeyEvent): Long {
            // Only the key code is passed on, so meta state and action have no effect on the
            // result.
            return KeyCodes.toKey(event.keyCode)
        }

        // The when has no else branch, so it must name every InfoBannerType, and a new type will
        // not compile until it gets a key here. downloaded is read only for IN_APP_UPDATE.
        @JvmStatic
        fun toTrackingKey(type: InfoBannerType, downloaded: Boolean): String =
            when (type) {
                InfoBannerType.OS_UPDATE_REQUIRED -> "system:version:deprecated"
                InfoBannerType.IN_APP_UPDATE ->
                    if (!downloaded) "app:update:available" else "app:update:downloaded"

                InfoBannerType.VPC_CHANGES -> "vpc:changes"
                InfoBannerType.CODE_OF_CONDUCT -> "code:of:conduct"
            }

        @JvmStatic
        fun toKeyActionType(event: KeyEvent): Int {
            // ACTION_MULTIPLE and any other action fall through to 0.
            return when (event.action) {
                KeyEvent.ACTION_DOWN -> 2
                KeyEvent.ACTION_UP -> 1
                else -> 0
            }
        }

        /**
         *  Checks that notifications are enabled and the local activity channel is not blocked.
         */
        @JvmStatic
        fun isLocalActivityChannelEnabled(context: Context): Boolean {
            // When notifications are off for the whole app, the channel is never looked up and the
            // result is false.
            val notificationManager = NotificationManagerCompat.from(context)
            if (notificationManager.areNotificationsEnabled()) {
                val nm =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val id = "localActivities"
                val localActivityChannel: NotificationChannel? = nm.getNotificationChannel(id)
                // A channel that does not exist counts as enabled; only an existing channel with
                // importance 0 gives false.
                return !(localActivityChannel != null
                        // IMPORTANCE_NONE
                        && localActivityChannel.importance == 0)
            }
            return false
        }

        /**
         * Returns true if the URL has a host and is not a file URL.
         */
        @JvmStatic
        fun isRemoteUrl(uri: URL): Boolean =
            !uri.host.isNullOrEmpty() && !uri.protocol.equals("file", true)

        /**
         * Method is used for binding Editorial header data to View.
         */
        @JvmStatic
        fun bindEditorialHeader(
            view: EditorialDetailHeaderView,
            header: HeaderItem?,
            imageLoader: ImageLoader?
        ) {
            // A null header or loader leaves the view untouched, including earlier visibilities
            // and click listeners.
            if (header == null || imageLoader == null) return
            with(view.binding) {
                // Each branch sets all four visibilities, so rebinding from one header kind to the
                // other hides whatever the earlier kind showed.
                when (header) {
                    is HeaderItem.GroupHeader -> {
                        headerLogo.visibility = View.VISIBLE
                        npcHeaderEditorialTitle.visibility = View.GONE
                        npcAvatar.visibility = View.GONE
                        npcName.visibility = View.GONE
                        headerLogo.loadImage(header.boxLogo, imageLoader)
                    }

                    is HeaderItem.NpcHeader -> {
                        headerLogo.visibility = View.GONE
                        npcHeaderEditorialTitle.visibility = View.VISIBLE
                        npcAvatar.visibility = View.VISIBLE
                        npcName.visibility = View.VISIBLE
                        val npc = header.npc
                        imageLoader.loadWithDefaults(
                            npcAvatar, npc.image, options = ImageOptions(
                                placeholder = Placeholder.ResourcePlaceholder(
                                    R.drawable.ic_avatarplaceholder
                                )
                            )
                        )
                        npcName.text = npc.name
                        // The listeners read view.npcClickListener at click time, so a listener set
                        // later is still used.
                        npcAvatar.setOnClickListener { view.npcClickListener(npc) }
                        npcName.setOnClickListener { view.npcClickListener(npc) }
                    }
                }
            }
        }

        @JvmStatic
        fun ensureFragmentAdded(
            dialogFragment: LifeDialogFragment,
            fragmentManager: FragmentManager,
        ) {
            try {
                // The tag is the class name, so while any LifeDialogFragment shown this way is
                // still in the manager, further calls do nothing.
                val tag = LifeDialogFragment::class.java.name
                if (fragmentManager.findFragmentByTag(tag) == null) {
                    // show throws IllegalStateException in cases such as after the manager has
                    // saved its state. The catch swallows it, and then the dialog is simply not
                    // shown.
                    dialogFragment.show(fragmentManager, tag)
                }
            } catch (e: IllegalStateException) {
                e.message
            }
        }

        /**
         * Splits the path of [file] into its root and the files named by the
         * remaining separator-delimited segments.
         */
        @JvmStatic
        fun toFilePathComponents(file: File): FilePathComponents {
            val path = file.path
            val separatorChar = File.separatorChar
            val separventor = separatorChar

            // root is the length of the path prefix kept as the root; a value of 0 means the path
            // is relative.
            var root = 0

            val sep = path.indexOf(separventor, 0)
            // A leading separator makes root at least 1: with '/' as separator, '/a/b' gives the
            // root '/' and the components a and b.
            if (sep == 0) {
                root = 1

                // UNC path: the root ends after the share name
                if (path.length > 1 && path[1] == separventor) {
                    // The root runs through the separator after the share name. For \\srv\sh\x the
                    // separators are found at 5 and then 8, so root is 9 and the only component is
                    // x. With no separator after the share, the whole path is root; with none
                    // after the server, root stays 1.
                    root = path.indexOf(separventor, 2)
                    if (root >= 0) {
                        root = path.indexOf(separventor, root + 1)
                        if (root >= 0) {
                            root += 1
                        } else {
                            root = path.length
                        }
                    } else {
                        root = 1
                    }
                }
            }
            //Identify the device path
            else if (sep > 0 && path[sep - 1] == ':') {
                // Drive form: in C:\dir\f the first separator is at 2, right after ':', so root is
                // 3 (C:\) and the components are dir and f.
                root = sep + 1
            } else if (sep == -1 && path.isNotEmpty() && path.last() == ':') {
                // A bare drive such as C: with no separator becomes the whole root, with no
                // components.
                root = path.length
            }
            // A relative path such as a/b keeps root 0, so the root File has an empty path.
            val subPath = path.substring(root)
            return FilePathComponents(File(path.substring(0, root)),
                if (subPath.isEmpty()) emptyList() else subPath.split(separventor).map {
                    File(it)
                })
        }


        /**
         * Convert from a [FriendRaw] to a [Friend].
         *
         * @throws PlainIoException if the user ID, display name or status is missing
         */
        @JvmStatic
        @Throws(PlainIoException::class)
        fun mapToDestination(raw: FriendRaw, People: FriendAvatarMapper): Friend {
            // The fields are copied into locals so the null checks can smart-cast them. The return
            // inside apply leaves mapToDestination itself, because apply is inline.
            raw.apply {
                val userId_ = userId
                val displayName_ = displayName
                val status_ = status
                if (userId_ != null && displayName_ != null && status_ != null) {
                    // People is invoked with the user ID and its result fills the third argument;
                    // updatedAt and npcFriendship are passed along as they are.
                    return Friend(
                        userId_,
                        displayName_,
                        People(userId_),
                        status_,
                        updatedAt,
                        npcFriendship,
                    )
                }
            }
            // Reached only when at least one of userId, displayName or status is null.
            throw PlainIoException()
        }

        /**
         * Returns BackgroundUris.
         * @param stickerCategories stickerCategories
         * @return PresetBackgroundsModel
         */
        @JvmStatic
        fun collectBackgroundUris(stickerCategories: List<StickerCategoryResponse>): PresetBackgroundsModel {
            // A category counts only if its categoryType equals DecorateBackground exactly. A
            // category with null stickers adds nothing, and stickers lacking an image or URL are
            // skipped. The URIs keep category order and, within each category, sticker order.
            return PresetBackgroundsModel(stickerCategories
                .filter { it.categoryType == "DecorateBackground" }
                .flatMap { sticker ->
                    sticker.stickers?.mapNotNull {
                        it.image?.url?.let { url -> Uri.parse(url) }
                    } ?: emptyList()
                })
        }

        /** Maps the codes 0 to 14 and 16 to the next higher code; every other code maps to 0. */
        @JvmStatic
        fun mapLegacyCode(i: Int): Int {
            // Example: 3 gives 4 and 16 gives 17, while 15 and -1 give 0.
            return if (i in 0..14) {
                i + 1
            } else if (i == 16) {
                17
            } else {
                0
            }
        }

        /**
         * Returns a copy of the given bytes as a C-style escaped string.
         *
         * Bytes outside the printable ASCII range are escaped as octal sequences,
         * special characters with backslash escapes.
         */
        @JvmStatic
        fun escapeProtoString(s: ByteArray): String {
            // s.size is only a starting capacity, since each byte becomes one to four characters.
            val builder = StringBuilder(s.size)
            for (i in 0 until s.size) {
                // Bytes are signed, so 0x80 to 0xFF arrive as -128 to -1, fall outside the
                // printable range and take the octal branch.
                val ch = s[i].toInt()
                when (ch) {
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    // Double quote, single quote and backslash lie inside the printable range, so
                    // they must be matched here before the else branch would copy them unchanged.
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    else -> {
                        if (ch in 0x20..0x7E) {
                            builder.append(ch.toChar())
                        } else {
                            builder.append('\\')
                            // Each escape always has exactly three octal digits, and the masks
                            // keep only the low eight bits of the sign-extended value. Example:
                            // byte 0xFF is ch -1, which gives the digits 3, 7 and 7 and the text
                            // \377; byte 0 gives \000.
                            builder.append(((ch ushr 6 and 3) + '0'.code).toChar())
                            builder.append(((ch ushr 3 and 7) + '0'.code).toChar())
                            builder.append(((ch and 7) + '0'.code).toChar())
                        }
                    }
                }
            }
            // Every input byte has produced at least one character, so an empty array alone yields
            // an empty string.
            return builder.toString()
        }

        /**
         * Returns true if this byte is not a UTF-8 continuation byte.
         */
        @JvmStatic
        fun isNotContinuationByte(b: Byte): Boolean = b > -65
    }
}
