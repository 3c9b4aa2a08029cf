package feed.ui

import androidx.recyclerview.widget.RecyclerView
import app.sound.SoundEffectPlayer

object FlingListenerInstaller {
    /**
     * Overwrites any fling listener already set on the view; only vertical velocity is checked.
     */
    fun attachFlingListener(view : RecyclerView,callback : SoundEffectPlayer){
        view.onFlingListener= ScrollFlingListener(
            maxFlingVelocity = view.maxFlingVelocity,
            callback = callback,
            orientation = RecyclerView.VERTICAL
        )
    }
}
