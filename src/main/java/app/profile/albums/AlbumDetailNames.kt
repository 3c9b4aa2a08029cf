package app.profile.albums

import android.os.Bundle
import album.detail2.AlbumDetailFragment

/** Opens an own album that is not uploaded yet, by its index in the local uploads. */
fun AlbumDetailFragment.Companion.newInstance(localIndex: Int): AlbumDetailFragment {
    val fragment = AlbumDetailFragment()
    val bundle = Bundle()
    bundle.putLong("album_local_index", localIndex.toLong())
    fragment.arguments = bundle
    return fragment
}
