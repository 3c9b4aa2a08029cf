/*
 * Defines the closed set of feed item types that can travel through Android Parcels. Each type is
 * a data class that is its own Parcelable, with a CREATOR companion. Every writeToParcel appends
 * fields in a fixed order, and the matching createFromParcel reads them back in exactly that
 * order, so the two methods of a type must always be edited together. Nullable enums and nested
 * models are framed by an int presence flag, and enums travel as their name strings. Nested models
 * write themselves inline with no type header. Six types share one layout; the rest differ in
 * which fields they carry and where.
 */
package app.detail.adapter

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.group.GroupColor
import app.model.AuthorModel
import app.model.SectionModel
import app.profile.color.ProfileColor
import com.alnolin.common.legolife.core.model.album.AlbumStatus
import com.alnolin.sdk.contentfeed.model.ChallengeType
import header.HeaderItem
import java.util.UUID
import like.ReactionType as LikeButtonType
import setdetail.inspiration.SetDetailResultData

/**
 * The sealed parent adds no members, so each subclass supplies describeContents, writeToParcel and
 * a CREATOR itself. Nothing written by these methods names the subclass, and the byte layouts
 * differ between subclasses, so reading must start at the matching CREATOR. Parcel.writeParcelable
 * and readParcelable record and resolve the class name for that purpose.
 */
sealed class FeedContent : Parcelable {
    /**
     * Album item with an author, an asset count and a GIF flag. albumStatus defaults to APPROVED
     * only at construction; the parcel always carries the actual status name, so any status
     * survives a round trip.
     */
    data class AlbumContent(
        val id: UUID,
        val title: String,
        val description: String?,
        val author: AuthorModel,
        val likes: Long,
        val comments: Long,
        val assetCount: Int,
        val shouldPlayAsGif: Boolean,
        val primaryImage: Uri,
        val albumStatus: AlbumStatus = AlbumStatus.APPROVED,
        val culture: String?
    ) : FeedContent() {
        /**
         * Returning 0 declares that the flattened form holds no file descriptors; every sibling
         * returns the same.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                // The UUID goes in as a Java Serializable; the reader casts it back and throws if
                // the stored object is anything else.
                writeSerializable(id)
                writeString(title)
                // description may be null. writeString records a null marker that readString turns
                // back into null, so this field needs no separate presence flag.
                writeString(description)
                // The author writes itself inline, with no class name and no null marker. author
                // is non-null here, and the reader must call AuthorModel.CREATOR at exactly this
                // position.
                author.writeToParcel(this, flags)
                writeLong(likes)
                writeLong(comments)
                writeInt(assetCount)
                // The Boolean is packed as an int: true is written as 1 and false as 0. Reading
                // uses != 0, so any non-zero int becomes true.
                writeInt(if (shouldPlayAsGif) 1 else 0)
                // writeParcelable stores the Uri's class name before its contents; the reader
                // needs a class loader to resolve it.
                writeParcelable(primaryImage, flags)
                // The enum is stored by name. On read, valueOf throws IllegalArgumentException for
                // a name that no AlbumStatus constant has.
                writeString(albumStatus.name)
                writeString(culture)
            }
        }

        /**
         * Android finds the Creator through the static CREATOR field, so the companion must keep
         * this name.
         */
        companion object CREATOR : Parcelable.Creator<AlbumContent> {
            override fun createFromParcel(parcel: Parcel): AlbumContent {
                val id = parcel.readSerializable() as UUID
                // Strings are read as nullable. The !! at construction turns a null title in the
                // parcel into a NullPointerException instead of a half-built object.
                val title = parcel.readString()
                val description = parcel.readString()
                val author = AuthorModel.CREATOR.createFromParcel(parcel)
                val likes = parcel.readLong()
                val comments = parcel.readLong()
                val assetCount = parcel.readInt()
                // Mirrors the write: a stored 1 gives true and a stored 0 gives false.
                val shouldPlayAsGif = parcel.readInt() != 0
                val primaryImage = parcel.readParcelable<Uri>(AlbumContent::class.java.classLoader)
                // The !! fails first if the status slot held null; otherwise valueOf maps the name
                // back to the constant.
                val albumStatus = AlbumStatus.valueOf(parcel.readString()!!)
                val culture = parcel.readString()
                // Arguments follow the constructor's declaration order, which here matches the
                // read order; culture and description stay nullable.
                return AlbumContent(
                    id,
                    title!!,
                    description,
                    author,
                    likes,
                    comments,
                    assetCount,
                    shouldPlayAsGif,
                    primaryImage!!,
                    albumStatus,
                    culture
                )
            }

            /**
             * The framework calls this when it unparcels typed arrays; the slots start as null and
             * are filled afterwards.
             */
            override fun newArray(size: Int): Array<AlbumContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Layout shared with the Product, Video, Poll, Competition and Quiz types. The fields go in
     * this order: id, title, description, likes, comments, flagged override, header, image, group
     * color, flagged campaign section. Each type carries its own copy of the code.
     */
    data class ArticleContent(
        val id: UUID,
        val title: String,
        val description: String,
        val likes: Long,
        val comments: Long,
        val likeButtonOverride: LikeButtonType?,
        val header: HeaderItem,
        val imageUri: Uri,
        val groupColor: GroupColor,
        val hubCampaignModel: SectionModel?
    ) : FeedContent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeSerializable(id)
                writeString(title)
                writeString(description)
                writeLong(likes)
                writeLong(comments)
                // Presence flag for the nullable enum. For null, only 0 is written. For a set
                // override, 1 is written followed by the constant's name, so the reader knows
                // whether a string follows.
                if (likeButtonOverride == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeString(likeButtonOverride.name)
                }

                // HeaderItem goes through writeParcelable, so its class name is stored with it,
                // unlike groupColor below, which is written bare.
                writeParcelable(header, flags)
                writeParcelable(imageUri, flags)
                // Inside the with block, parcel and this are the same object, so passing parcel
                // here is equivalent to this.
                groupColor.writeToParcel(parcel, flags)

                // The campaign section uses the same 0/1 framing as the override. Because it is
                // the last field, a missing flag read would misalign nothing after it, but the
                // reader must still consume it.
                if (hubCampaignModel == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    hubCampaignModel.writeToParcel(parcel, flags)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<ArticleContent> {
            override fun createFromParcel(parcel: Parcel): ArticleContent {
                val id = parcel.readSerializable() as UUID
                val title = parcel.readString()
                val description = parcel.readString()
                val likes = parcel.readLong()
                val comments = parcel.readLong()
                // If the flag read is 0, the result is null and no string is consumed. Any other
                // value makes it read the name next, for example 1 followed by a constant's name
                // yields that constant.
                val likeButtonOverride =
                    if (parcel.readInt() == 0) null else LikeButtonType.valueOf(parcel.readString()!!)

                // This class's own loader is passed so the HeaderItem class named in the parcel
                // can be resolved.
                val header = parcel.readParcelable<HeaderItem>(ArticleContent::class.java.classLoader)
                val imageUri = parcel.readParcelable<Uri>(ArticleContent::class.java.classLoader)
                // The color is read directly through GroupColor.CREATOR, matching the inline write
                // that stored no class name.
                val groupColor = GroupColor.CREATOR.createFromParcel(parcel)
                val hubCampaignModel =
                    if (parcel.readInt() == 0) null else SectionModel.CREATOR.createFromParcel(parcel)
                // header and imageUri are non-null properties, so a null from readParcelable fails
                // here with a NullPointerException.
                return ArticleContent(
                    id,
                    title!!,
                    description!!,
                    likes,
                    comments,
                    likeButtonOverride,
                    header!!,
                    imageUri!!,
                    groupColor,
                    hubCampaignModel
                )
            }

            override fun newArray(size: Int): Array<ArticleContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Set item wrapping a SetDetailResultData. The title and group color have defaults, so a
     * caller can build one from the set data alone.
     */
    data class SetContent(
        val setData: SetDetailResultData,
        val setTitle: String = "",
        val groupColor: GroupColor = GroupColor.DEFAULT
    ) : FeedContent() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Unlike most siblings, this does not use a with block. The order still matters:
         * setData, setTitle, groupColor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // setData is written with its class name, and readParcelable on the other side
            // resolves that name through SetContent's class loader.
            parcel.writeParcelable(setData, flags)
            // setTitle is a non-null String, so the string slot in a parcel written here is never
            // null.
            parcel.writeString(setTitle)
            groupColor.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<SetContent> {
            override fun createFromParcel(parcel: Parcel): SetContent {
                val setDetailData =
                    parcel.readParcelable<SetDetailResultData>(SetContent::class.java.classLoader)
                val setTitle = parcel.readString()
                val groupColor = GroupColor.CREATOR.createFromParcel(parcel)
                // Both !! assert the non-null values written above; a parcel that does not match
                // this layout fails here.
                return SetContent(setDetailData!!, setTitle!!, groupColor)
            }

            override fun newArray(size: Int): Array<SetContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Group item of three fields: UUID id, inline group color, then the box logo Uri.
     */
    data class GroupContent(val id: UUID, val groupColor: GroupColor, val boxLogo: Uri) :
        FeedContent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(id)
            // The color sits between the id and the logo, and the reader calls GroupColor.CREATOR
            // at the same point.
            groupColor.writeToParcel(parcel, flags)
            parcel.writeParcelable(boxLogo, flags)
        }

        companion object CREATOR : Parcelable.Creator<GroupContent> {
            override fun createFromParcel(parcel: Parcel): GroupContent {
                val id = parcel.readSerializable() as UUID
                val groupColor = GroupColor.CREATOR.createFromParcel(parcel)
                val boxLogo = parcel.readParcelable<Uri>(GroupContent::class.java.classLoader)
                // boxLogo is non-null, so a null Uri in the parcel throws here.
                return GroupContent(id, groupColor, boxLogo!!)
            }

            override fun newArray(size: Int): Array<GroupContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same layout as ArticleContent, field for field. Its write and read must stay in step with
     * each other, since editing a sibling does not change this copy.
     */
    data class ProductContent(
        val id: UUID,
        val title: String,
        val description: String,
        val likes: Long,
        val comments: Long,
        val likeButtonOverride: LikeButtonType?,
        val header: HeaderItem,
        val imageUri: Uri,
        val groupColor: GroupColor,
        val hubCampaignModel: SectionModel?
    ) : FeedContent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeSerializable(id)
                writeString(title)
                writeString(description)
                writeLong(likes)
                writeLong(comments)
                if (likeButtonOverride == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeString(likeButtonOverride.name)
                }

                writeParcelable(header, flags)
                writeParcelable(imageUri, flags)
                // Here this is passed where ArticleContent passes parcel; inside with they are the
                // same object.
                groupColor.writeToParcel(this, flags)

                if (hubCampaignModel == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    hubCampaignModel.writeToParcel(parcel, flags)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<ProductContent> {
            override fun createFromParcel(parcel: Parcel): ProductContent {
                val id = parcel.readSerializable() as UUID
                val title = parcel.readString()
                val description = parcel.readString()
                val likes = parcel.readLong()
                val comments = parcel.readLong()
                val likeButtonOverride =
                    if (parcel.readInt() == 0) null else LikeButtonType.valueOf(parcel.readString()!!)

                val header = parcel.readParcelable<HeaderItem>(ProductContent::class.java.classLoader)
                val imageUri = parcel.readParcelable<Uri>(ProductContent::class.java.classLoader)
                // The inline color read must follow the image Uri, mirroring the write order.
                val groupColor = GroupColor.CREATOR.createFromParcel(parcel)
                val hubCampaignModel =
                    if (parcel.readInt() == 0) null else SectionModel.CREATOR.createFromParcel(parcel)
                return ProductContent(
                    id,
                    title!!,
                    description!!,
                    likes,
                    comments,
                    likeButtonOverride,
                    header!!,
                    imageUri!!,
                    groupColor,
                    hubCampaignModel
                )
            }

            override fun newArray(size: Int): Array<ProductContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same layout as ArticleContent, kept as a separate copy whose write and read must match each
     * other.
     */
    data class VideoContent(
        val id: UUID,
        val title: String,
        val description: String,
        val likes: Long,
        val comments: Long,
        val likeButtonOverride: LikeButtonType?,
        val header: HeaderItem,
        val imageUri: Uri,
        val groupColor: GroupColor,
        val hubCampaignModel: SectionModel?
    ) : FeedContent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeSerializable(id)
                writeString(title)
                writeString(description)
                writeLong(likes)
                writeLong(comments)
                if (likeButtonOverride == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeString(likeButtonOverride.name)
                }

                writeParcelable(header, flags)
                writeParcelable(imageUri, flags)
                groupColor.writeToParcel(this, flags)

                if (hubCampaignModel == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    hubCampaignModel.writeToParcel(parcel, flags)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<VideoContent> {
            override fun createFromParcel(parcel: Parcel): VideoContent {
                val id = parcel.readSerializable() as UUID
                val title = parcel.readString()
                val description = parcel.readString()
                val likes = parcel.readLong()
                val comments = parcel.readLong()
                // The 0 check decides whether a name string follows; a stray non-zero value would
                // consume the next field as a name.
                val likeButtonOverride =
                    if (parcel.readInt() == 0) null else LikeButtonType.valueOf(parcel.readString()!!)
                val header = parcel.readParcelable<HeaderItem>(VideoContent::class.java.classLoader)
                val imageUri = parcel.readParcelable<Uri>(VideoContent::class.java.classLoader)
                val groupColor = GroupColor.CREATOR.createFromParcel(parcel)
                val hubCampaignModel =
                    if (parcel.readInt() == 0) null else SectionModel.CREATOR.createFromParcel(parcel)
                // A null header or image Uri fails here; likeButtonOverride and hubCampaignModel
                // may legitimately be null.
                return VideoContent(
                    id,
                    title!!,
                    description!!,
                    likes,
                    comments,
                    likeButtonOverride,
                    header!!,
                    imageUri!!,
                    groupColor,
                    hubCampaignModel
                )
            }

            override fun newArray(size: Int): Array<VideoContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Extends the shared layout with a non-null ChallengeType, written after the group color and
     * before the campaign section flag.
     */
    data class ChallengeContent(
        val id: UUID,
        val title: String,
        val description: String,
        val likes: Long,
        val comments: Long,
        val likeButtonOverride: LikeButtonType?,
        val header: HeaderItem,
        val imageUri: Uri,
        val groupColor: GroupColor,
        val challengeType: ChallengeType,
        val hubCampaignModel: SectionModel?
    ) : FeedContent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeSerializable(id)
                writeString(title)
                writeString(description)
                writeLong(likes)
                writeLong(comments)
                if (likeButtonOverride == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeString(likeButtonOverride.name)
                }

                writeParcelable(header, flags)
                writeParcelable(imageUri, flags)
                groupColor.writeToParcel(this, flags)
                // challengeType is non-null, so it is stored by name with no presence flag in
                // front of it.
                writeString(challengeType.name)

                if (hubCampaignModel == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    hubCampaignModel.writeToParcel(parcel, flags)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<ChallengeContent> {
            override fun createFromParcel(parcel: Parcel): ChallengeContent {
                val id = parcel.readSerializable() as UUID
                val title = parcel.readString()
                val description = parcel.readString()
                val likes = parcel.readLong()
                val comments = parcel.readLong()
                val likeButtonOverride =
                    if (parcel.readInt() == 0) null else LikeButtonType.valueOf(parcel.readString()!!)
                val header = parcel.readParcelable<HeaderItem>(ChallengeContent::class.java.classLoader)
                val imageUri = parcel.readParcelable<Uri>(ChallengeContent::class.java.classLoader)
                val groupColor = GroupColor.CREATOR.createFromParcel(parcel)
                // This must stay between the color and the campaign flag. valueOf throws for an
                // unknown name, and !! throws for a null string.
                val challengeType = ChallengeType.valueOf(parcel.readString()!!)
                val hubCampaignModel =
                    if (parcel.readInt() == 0) null else SectionModel.CREATOR.createFromParcel(parcel)
                return ChallengeContent(
                    id,
                    title!!,
                    description!!,
                    likes,
                    comments,
                    likeButtonOverride,
                    header!!,
                    imageUri!!,
                    groupColor,
                    challengeType,
                    hubCampaignModel
                )
            }

            override fun newArray(size: Int): Array<ChallengeContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same layout as ArticleContent; read and write are a separate copy kept in matching order.
     */
    data class PollContent(
        val id: UUID,
        val title: String,
        val description: String,
        val likes: Long,
        val comments: Long,
        val likeButtonOverride: LikeButtonType?,
        val header: HeaderItem,
        val imageUri: Uri,
        val groupColor: GroupColor,
        val hubCampaignModel: SectionModel?
    ) : FeedContent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeSerializable(id)
                writeString(title)
                writeString(description)
                writeLong(likes)
                writeLong(comments)
                if (likeButtonOverride == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeString(likeButtonOverride.name)
                }

                writeParcelable(header, flags)
                writeParcelable(imageUri, flags)
                groupColor.writeToParcel(this, flags)

                if (hubCampaignModel == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    hubCampaignModel.writeToParcel(parcel, flags)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<PollContent> {
            override fun createFromParcel(parcel: Parcel): PollContent {
                val id = parcel.readSerializable() as UUID
                val title = parcel.readString()
                val description = parcel.readString()
                val likes = parcel.readLong()
                val comments = parcel.readLong()
                val likeButtonOverride =
                    if (parcel.readInt() == 0) null else LikeButtonType.valueOf(parcel.readString()!!)
                val header = parcel.readParcelable<HeaderItem>(PollContent::class.java.classLoader)
                val imageUri = parcel.readParcelable<Uri>(PollContent::class.java.classLoader)
                val groupColor = GroupColor.CREATOR.createFromParcel(parcel)
                val hubCampaignModel =
                    if (parcel.readInt() == 0) null else SectionModel.CREATOR.createFromParcel(parcel)
                return PollContent(
                    id,
                    title!!,
                    description!!,
                    likes,
                    comments,
                    likeButtonOverride,
                    header!!,
                    imageUri!!,
                    groupColor,
                    hubCampaignModel
                )
            }

            override fun newArray(size: Int): Array<PollContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same layout as ArticleContent; read and write are a separate copy kept in matching order.
     */
    data class CompetitionContent(
        val id: UUID,
        val title: String,
        val description: String,
        val likes: Long,
        val comments: Long,
        val likeButtonOverride: LikeButtonType?,
        val header: HeaderItem,
        val imageUri: Uri,
        val groupColor: GroupColor,
        val hubCampaignModel: SectionModel?

    ) : FeedContent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeSerializable(id)
                writeString(title)
                writeString(description)
                writeLong(likes)
                writeLong(comments)

                if (likeButtonOverride == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeString(likeButtonOverride.name)
                }

                writeParcelable(header, flags)
                writeParcelable(imageUri, flags)

                groupColor.writeToParcel(this, flags)

                if (hubCampaignModel == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    hubCampaignModel.writeToParcel(parcel, flags)
                }
            }
        }

        /**
         * The read order mirrors the write: id, strings, counts, override flag, header, image,
         * color, campaign flag.
         */
        companion object CREATOR : Parcelable.Creator<CompetitionContent> {
            override fun createFromParcel(parcel: Parcel): CompetitionContent {
                val id = parcel.readSerializable() as UUID
                val title = parcel.readString()
                val description = parcel.readString()
                val likes = parcel.readLong()
                val comments = parcel.readLong()

                val likeButtonOverride =
                    if (parcel.readInt() == 0) null else LikeButtonType.valueOf(parcel.readString()!!)

                val header = parcel.readParcelable<HeaderItem>(CompetitionContent::class.java.classLoader)
                val imageUri = parcel.readParcelable<Uri>(CompetitionContent::class.java.classLoader)

                val groupColor = GroupColor.CREATOR.createFromParcel(parcel)
                val hubCampaignModel =
                    if (parcel.readInt() == 0) null else SectionModel.CREATOR.createFromParcel(parcel)

                return CompetitionContent(
                    id,
                    title!!,
                    description!!,
                    likes,
                    comments,
                    likeButtonOverride,
                    header!!,
                    imageUri!!,
                    groupColor,
                    hubCampaignModel
                )
            }

            override fun newArray(size: Int): Array<CompetitionContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * User item where only userId is required. The name and avatar default to null, and the
     * profile color defaults to CYAN.
     */
    data class UserContent(
        val userId: UUID,
        val userName: String? = null,
        val avatarUri: Uri? = null,
        val profileColor: ProfileColor = ProfileColor.CYAN
    ) : FeedContent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeSerializable(userId)
                // writeString records null for a missing name, and readString returns null for it,
                // so no !! is applied on read.
                writeString(userName)
                // A null avatar is allowed: writeParcelable writes a null marker and
                // readParcelable returns null for it.
                writeParcelable(avatarUri, flags)
                // profileColor writes itself inline with no null marker, so it must be non-null.
                profileColor.writeToParcel(this, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<UserContent> {
            override fun createFromParcel(parcel: Parcel): UserContent {
                val userId = parcel.readSerializable() as UUID
                val userName = parcel.readString()
                val uri = parcel.readParcelable<Uri>(UserContent::class.java.classLoader)
                val profileColor = ProfileColor.CREATOR.createFromParcel(parcel)
                // All four values are passed positionally, so the constructor defaults never apply
                // on read; the parceled values win.
                return UserContent(userId, userName, uri, profileColor)
            }

            override fun newArray(size: Int): Array<UserContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Album item that drops the GIF flag and culture and adds an optional like-button override.
     * Here albumStatus has no default and must be given.
     */
    data class NpcAlbumContent(
        val id: UUID,
        val title: String,
        val description: String?,
        val author: AuthorModel,
        val likes: Long,
        val comments: Long,
        val likeButtonOverride: LikeButtonType?,
        val assetCount: Int,
        val primaryImage: Uri,
        val albumStatus: AlbumStatus
    ) : FeedContent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeSerializable(id)
                writeString(title)
                writeString(description)
                author.writeToParcel(this, flags)
                writeLong(likes)
                writeLong(comments)
                // Unlike the shared layout, the override flag sits between comments and
                // assetCount, and the reader below keeps that position.
                if (likeButtonOverride == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeString(likeButtonOverride.name)
                }
                writeInt(assetCount)
                writeParcelable(primaryImage, flags)
                writeString(albumStatus.name)
            }
        }

        companion object CREATOR : Parcelable.Creator<NpcAlbumContent> {
            override fun createFromParcel(parcel: Parcel): NpcAlbumContent {
                val id = parcel.readSerializable() as UUID
                val title = parcel.readString()
                val description = parcel.readString()
                val author = AuthorModel.CREATOR.createFromParcel(parcel)
                val likes = parcel.readLong()
                val comments = parcel.readLong()
                // The flag read must come before assetCount; reading them in the other order would
                // take the flag as the count.
                val likeButtonOverride =
                    if (parcel.readInt() == 0) null else LikeButtonType.valueOf(parcel.readString()!!)
                val assetCount = parcel.readInt()
                val primaryImage = parcel.readParcelable<Uri>(NpcAlbumContent::class.java.classLoader)
                // The status name is read last; !! and valueOf throw for a null or unknown name.
                val albumStatus = AlbumStatus.valueOf(parcel.readString()!!)
                return NpcAlbumContent(
                    id,
                    title!!,
                    description,
                    author,
                    likes,
                    comments,
                    likeButtonOverride,
                    assetCount,
                    primaryImage!!,
                    albumStatus
                )
            }

            override fun newArray(size: Int): Array<NpcAlbumContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * User-like item whose name, both Uris and description may be null. The id and profile color
     * are always present.
     */
    data class NpcContent(
        val userId: UUID,
        val userName: String?,
        val avatarUri: Uri?,
        val backgroundUri: Uri?,
        val profileColor: ProfileColor,
        val description: String?
    ) : FeedContent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeSerializable(userId)
                writeString(userName)
                writeParcelable(avatarUri, flags)
                // The two Uris share one type, so swapping their write or read order would raise
                // no error. It would silently exchange avatar and background.
                writeParcelable(backgroundUri, flags)
                profileColor.writeToParcel(this, flags)
                writeString(description)
            }
        }

        companion object CREATOR : Parcelable.Creator<NpcContent> {
            override fun createFromParcel(parcel: Parcel): NpcContent {
                val userId = parcel.readSerializable() as UUID
                val userName = parcel.readString()
                val avatarUri = parcel.readParcelable<Uri>(NpcContent::class.java.classLoader)
                // Read in the same slot order as written: the avatar first, then the background.
                val backgroundUri = parcel.readParcelable<Uri>(NpcContent::class.java.classLoader)
                val profileColor = ProfileColor.CREATOR.createFromParcel(parcel)
                // The nullable description is the final field and comes back as null when null was
                // written.
                val description = parcel.readString()
                return NpcContent(
                    userId,
                    userName,
                    avatarUri,
                    backgroundUri,
                    profileColor,
                    description
                )
            }

            override fun newArray(size: Int): Array<NpcContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same layout as ArticleContent; read and write are a separate copy kept in matching order.
     */
    data class QuizContent(
        val id: UUID,
        val title: String,
        val description: String,
        val likes: Long,
        val comments: Long,
        val likeButtonOverride: LikeButtonType?,
        val header: HeaderItem,
        val imageUri: Uri,
        val groupColor: GroupColor,
        val hubCampaignModel: SectionModel?
    ) : FeedContent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeSerializable(id)
                writeString(title)
                writeString(description)
                writeLong(likes)
                writeLong(comments)

                if (likeButtonOverride == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeString(likeButtonOverride.name)
                }

                writeParcelable(header, flags)
                writeParcelable(imageUri, flags)
                groupColor.writeToParcel(this, flags)

                if (hubCampaignModel == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    hubCampaignModel.writeToParcel(parcel, flags)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<QuizContent> {
            override fun createFromParcel(parcel: Parcel): QuizContent {
                val id = parcel.readSerializable() as UUID
                val title = parcel.readString()
                val description = parcel.readString()
                val likes = parcel.readLong()
                val comments = parcel.readLong()

                val likeButtonOverride =
                    if (parcel.readInt() == 0) null else LikeButtonType.valueOf(parcel.readString()!!)

                val header = parcel.readParcelable<HeaderItem>(QuizContent::class.java.classLoader)
                val imageUri = parcel.readParcelable<Uri>(QuizContent::class.java.classLoader)
                val groupColor = GroupColor.CREATOR.createFromParcel(parcel)
                // The trailing flag decides whether a campaign section follows; 0 yields null
                // without reading further.
                val hubCampaignModel =
                    if (parcel.readInt() == 0) null else SectionModel.CREATOR.createFromParcel(parcel)

                // A null title, description, header or image Uri fails here; the override and
                // campaign section may be null.
                return QuizContent(
                    id,
                    title!!,
                    description!!,
                    likes,
                    comments,
                    likeButtonOverride,
                    header!!,
                    imageUri!!,
                    groupColor,
                    hubCampaignModel
                )
            }

            override fun newArray(size: Int): Array<QuizContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
