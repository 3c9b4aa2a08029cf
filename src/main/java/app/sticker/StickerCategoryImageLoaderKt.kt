package app.sticker

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.util.StateSet
import android.widget.ImageView
import app.data.model.ImageSource
import app.imageloading.Dimension
import app.imageloading.ImageLoadException
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.ui.getDrawableResource
import com.alnolin.common.legolife.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.launch

/**
 *  스티커 state에 따른 이미지를 설정한다.
 *  selected / unselected 상태의 bitmap을 로드한 후
 *  stateListDrawable을 설정한다.
 *
 *  @param imageView 스티커 카테고리 이미지를 담고 있는 이미지뷰
 *  @param selectedImage 스티커 카테고리 선택 시 표시되는 이미지
 *  @param unselectedImage 스티커 카테고리 미선택 시 표시되는 이미지
 *  @param imageLoader 이미지 로더
 */
fun load(imageView: ImageView, selectedImage: ImageSource, unselectedImage: ImageSource, imageLoader: ImageLoader) {
    // Running on the main dispatcher lets the final setImageDrawable touch the view from the UI
    // thread.
    val mainScope = CoroutineScope(Dispatchers.Main)
    mainScope.launch {
        supervisorScope {
            try {
                val stickerImageSize =
                    imageView.resources.getDimensionPixelSize(R.dimen.decoration_category_height)

                // 로컬 리소스 || 리모트 이미지 로딩
                val selectedDrawable =
                    async { loadStickerDrawable(imageView, selectedImage, imageLoader, stickerImageSize) }
                // Both loads start before either is awaited, so they run at the same time and the
                // wait is set by the slower one.
                val unselectedDrawable =
                    async { loadStickerDrawable(imageView, unselectedImage, imageLoader, stickerImageSize) }

                // 스티커 셀렉션에 따른 drawable 설정
                val stateListDrawable = StateListDrawable().apply {
                    // StateListDrawable uses the first entry whose states match, so the selected
                    // entry must come before the wildcard, which matches every state.
                    addState(intArrayOf(android.R.attr.state_selected), selectedDrawable.await())
                    addState(StateSet.WILD_CARD, unselectedDrawable.await())
                }
                // The view changes only once both drawables exist, so a failed load leaves its
                // current image in place.
                imageView.setImageDrawable(stateListDrawable)
            } catch (e: ImageLoadException) {
                e.message
            }
        }
    }
}

private suspend fun loadStickerDrawable(
    imageView: ImageView,
    image: ImageSource,
    imageLoader: ImageLoader,
    size: Int
): Drawable {
    return when (image) {
        is ImageSource.LocalImage -> imageView.context.getDrawableResource(image.localImage)!! // 로컬 드로어블 호출
        is ImageSource.RemoteImage -> {
            // Remote images are asked for as a square of the category height, e.g. 48px gives
            // 48x48.
            val options = ImageOptions(dimension = Dimension(size, size))
            BitmapDrawable( // 커스텀 사이즈 비트맵 드로어블 생성
                imageView.resources,
                imageLoader.loadBitmap(Uri.parse(image.imgUrl), options)
            )
        }
    }
}
