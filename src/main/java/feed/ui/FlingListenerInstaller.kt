/*
 * Installs a ScrollFlingListener as a RecyclerView's fling listener, seeded with that view's own
 * maximum fling velocity; the extension function forwards to the same object method.
 */
package feed.ui

import androidx.recyclerview.widget.RecyclerView
import app.sound.SoundEffectPlayer

object FlingListenerInstaller {
    fun attachFlingListener(view : RecyclerView,soundPlayer : SoundEffectPlayer){
        // Assigning replaces any fling listener already set on the view.
        view.onFlingListener= ScrollFlingListener(
            maxFlingVelocity = view.maxFlingVelocity,
            soundPlayer = soundPlayer,
            orientation = RecyclerView.VERTICAL
        )
    }
}

/**
 * Extension form of [FlingListenerInstaller.attachFlingListener], as the list screens call it.
 */
fun RecyclerView.attachFlingListener(soundPlayer: SoundEffectPlayer) =
    FlingListenerInstaller.attachFlingListener(this, soundPlayer)
