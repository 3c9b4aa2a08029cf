/*
 * Defines every place the app can navigate to as a sealed Parcelable hierarchy, so any destination
 * can travel inside an Intent or Bundle and be rebuilt as the same concrete type. Destinations are
 * grouped into a landing screen, content items keyed by a UUID, deeplinks holding a Uri or a
 * string id, and a tutorial. Each concrete type writes only its own payload, and its CREATOR reads
 * that payload back in the same order. When a destination is written with Parcel.writeParcelable,
 * the class name is written before the payload, and that name picks which CREATOR runs.
 */
package app.destination

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

/**
 * Sealed, so a `when` over Destination can be exhaustive, and adding a subtype makes every such
 * `when` handle it.
 */
sealed class Destination : Parcelable {

  sealed class Landing : Destination() {

    object Home : Landing() {
      override fun describeContents() = 0
      /**
       * Writes one placeholder int as the whole payload; createFromParcel below must read exactly
       * this int, or later reads from the same parcel would start at the wrong position.
       */
      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) = dest.writeInt(1)

      @JvmField val CREATOR = object : Parcelable.Creator<Home> {
        override fun createFromParcel(parcel: Parcel): Home {
          // Reads and discards the placeholder, keeping the parcel position in step with
          // writeToParcel.
          parcel.readInt()
          // Returns the singleton rather than a new instance, so identity checks and `when`
          // branches on Home still match after unparceling.
          return Home
        }
        override fun newArray(size: Int): Array<Home?> = arrayOfNulls(size)
      }
    }
  }

  /**
   * Every item wraps one UUID and uses the same layout: a single serialized UUID. The concrete
   * class alone tells items apart, so Quiz(x) and Poll(x) with the same UUID are different,
   * unequal values.
   */
  sealed class Item: Destination() {
    data class Quiz(val itemId: UUID): Item() {
      override fun describeContents() = 0
      /**
       * UUID is Serializable but not Parcelable, so it goes through writeSerializable, and the
       * flags are not used.
       */
      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) = dest.writeSerializable(itemId)
      companion object {
        // Placed in the companion with @JvmField so it becomes a static CREATOR field on Quiz
        // itself.
        @JvmField val CREATOR = object : Parcelable.Creator<Quiz> {
          override fun createFromParcel(parcel: Parcel): Quiz {
            // The cast to non-null UUID throws if the parcel holds null or another type at this
            // position, so a Quiz never holds a null id.
            return Quiz(parcel.readSerializable() as UUID)
          }
          override fun newArray(size: Int): Array<Quiz?> = arrayOfNulls(size)
        }
      }
    }
    /**
     * Same one-UUID layout and null handling as Quiz.
     */
    data class NpcPost(val itemId: UUID): Item() {
      override fun describeContents() = 0
      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) = dest.writeSerializable(itemId)
      companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<NpcPost> {
          override fun createFromParcel(parcel: Parcel): NpcPost {
            return NpcPost(parcel.readSerializable() as UUID)
          }
          override fun newArray(size: Int): Array<NpcPost?> = arrayOfNulls(size)
        }
      }
    }
    data class Poll(val itemId: UUID): Item() {
      override fun describeContents() = 0
      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) = dest.writeSerializable(itemId)
      companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Poll> {
          override fun createFromParcel(parcel: Parcel): Poll {
            return Poll(parcel.readSerializable() as UUID)
          }
          override fun newArray(size: Int): Array<Poll?> = arrayOfNulls(size)
        }
      }
    }
    data class Album(val itemId: UUID): Item() {
      override fun describeContents() = 0
      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) = dest.writeSerializable(itemId)
      companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Album> {
          override fun createFromParcel(parcel: Parcel): Album {
            return Album(parcel.readSerializable() as UUID)
          }
          override fun newArray(size: Int): Array<Album?> = arrayOfNulls(size)
        }
      }
    }
    data class Video(val itemId: UUID): Item() {
      override fun describeContents() = 0
      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) = dest.writeSerializable(itemId)
      companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Video> {
          override fun createFromParcel(parcel: Parcel): Video {
            return Video(parcel.readSerializable() as UUID)
          }
          override fun newArray(size: Int): Array<Video?> = arrayOfNulls(size)
        }
      }
    }
    data class Article(val itemId: UUID): Item() {
      override fun describeContents() = 0
      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) = dest.writeSerializable(itemId)
      companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Article> {
          override fun createFromParcel(parcel: Parcel): Article {
            return Article(parcel.readSerializable() as UUID)
          }
          override fun newArray(size: Int): Array<Article?> = arrayOfNulls(size)
        }
      }
    }
    /**
     * The field is named groupId, but the parcel layout matches the other items: one serialized
     * UUID.
     */
    data class Group(val groupId: UUID): Item() {
      override fun describeContents() = 0
      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) = dest.writeSerializable(groupId)
      companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Group> {
          override fun createFromParcel(parcel: Parcel): Group {
            return Group(parcel.readSerializable() as UUID)
          }
          override fun newArray(size: Int): Array<Group?> = arrayOfNulls(size)
        }
      }
    }
    /**
     * Holds userId in the same one-UUID layout, so the property name plays no part in the parcel
     * format.
     */
    data class Profile(val userId: UUID): Item() {
      override fun describeContents() = 0
      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) = dest.writeSerializable(userId)
      companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Profile> {
          override fun createFromParcel(parcel: Parcel): Profile {
            return Profile(parcel.readSerializable() as UUID)
          }
          override fun newArray(size: Int): Array<Profile?> = arrayOfNulls(size)
        }
      }
    }
    data class Product(val itemId: UUID): Item() {
      override fun describeContents() = 0
      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) = dest.writeSerializable(itemId)
      companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Product> {
          override fun createFromParcel(parcel: Parcel): Product {
            return Product(parcel.readSerializable() as UUID)
          }
          override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
        }
      }
    }
    /**
     * This type and the three after it share the one-UUID layout, so their parcels differ only in
     * the class name written by writeParcelable.
     */
    data class DecorateChallenge(val itemId: UUID): Item() {
      override fun describeContents() = 0
      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) = dest.writeSerializable(itemId)
      companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<DecorateChallenge> {
          override fun createFromParcel(parcel: Parcel): DecorateChallenge {
            return DecorateChallenge(parcel.readSerializable() as UUID)
          }
          override fun newArray(size: Int): Array<DecorateChallenge?> = arrayOfNulls(size)
        }
      }
    }
    data class DecorateCompetition(val itemId: UUID): Item() {
      override fun describeContents() = 0
      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) = dest.writeSerializable(itemId)
      companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<DecorateCompetition> {
          override fun createFromParcel(parcel: Parcel): DecorateCompetition {
            return DecorateCompetition(parcel.readSerializable() as UUID)
          }
          override fun newArray(size: Int): Array<DecorateCompetition?> = arrayOfNulls(size)
        }
      }
    }
    data class BuildChallenge(val itemId: UUID): Item() {
      override fun describeContents() = 0
      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) = dest.writeSerializable(itemId)
      companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<BuildChallenge> {
          override fun createFromParcel(parcel: Parcel): BuildChallenge {
            return BuildChallenge(parcel.readSerializable() as UUID)
          }
          override fun newArray(size: Int): Array<BuildChallenge?> = arrayOfNulls(size)
        }
      }
    }
    data class BuildCompetition(val itemId: UUID): Item() {
      override fun describeContents() = 0
      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) = dest.writeSerializable(itemId)
      companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<BuildCompetition> {
          override fun createFromParcel(parcel: Parcel): BuildCompetition {
            return BuildCompetition(parcel.readSerializable() as UUID)
          }
          override fun newArray(size: Int): Array<BuildCompetition?> = arrayOfNulls(size)
        }
      }
    }
  }

  /**
   * Destinations that carry link data instead of an item UUID.
   */
  sealed class Deeplink : Destination() {
    data class Url(val deeplinkUri: Uri): Deeplink() {
      override fun describeContents() = 0
      /**
       * Passes the flags through to the Uri. writeParcelable also writes the Uri's class name
       * before its contents, which is why reading needs a class loader.
       */
      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) = dest.writeParcelable(deeplinkUri, flags)
      companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Url> {
          override fun createFromParcel(parcel: Parcel): Url {
            // Url's own class loader resolves the Uri class written above, and `!!` throws if a
            // null Uri was written, so a Url always holds a Uri.
            return Url(parcel.readParcelable<Uri>(Url::class.java.classLoader)!!)
          }
          override fun newArray(size: Int): Array<Url?> = arrayOfNulls(size)
        }
      }
    }
    /**
     * Holds a plain string id, not a UUID, so unparceling does not check its format.
     */
    data class RenleNia(val renleNiaId: String): Deeplink() {
      override fun describeContents() = 0
      /**
       * The non-null String type keeps null from being written on this side.
       */
      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) = dest.writeString(renleNiaId)
      companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<RenleNia> {
          override fun createFromParcel(parcel: Parcel): RenleNia {
            // The `!!` throws if a null string was read, so a RenleNia always holds a non-null
            // id.
            return RenleNia(parcel.readString()!!)
          }
          override fun newArray(size: Int): Array<RenleNia?> = arrayOfNulls(size)
        }
      }
    }
  }

  /**
   * Kept apart from Landing, so callers can branch on tutorial destinations separately.
   */
  sealed class Tutorial : Destination() {

    // The call-to-action target "tutorial": the app's intro tutorial; no payload, like Home
    object Intro : Tutorial() {
      override fun describeContents() = 0
      /**
       * Same single placeholder-int layout as Home; if this write changes, the read in
       * createFromParcel below must change with it.
       */
      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) = dest.writeInt(1)

      /**
       * Static CREATOR on the Intro class, set up the same way as Home's.
       */
      @JvmField val CREATOR = object : Parcelable.Creator<Intro> {
        override fun createFromParcel(parcel: Parcel): Intro {
          // Consumes the placeholder so the parcel position stays aligned with writeToParcel.
          parcel.readInt()
          // Returns the singleton, so identity comparisons on Intro still hold after a round trip.
          return Intro
        }
        override fun newArray(size: Int): Array<Intro?> = arrayOfNulls(size)
      }
    }
  }
}
