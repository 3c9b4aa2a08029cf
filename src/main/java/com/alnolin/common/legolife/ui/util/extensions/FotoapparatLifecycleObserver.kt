/*
 * Binds a Fotoapparat camera to a lifecycle. The camera starts on ON_START and stops on ON_STOP,
 * so it runs only while the owner is visible, and all other events are ignored.
 */
package com.alnolin.common.legolife.ui.util.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import io.fotoapparat.Fotoapparat

class FotoapparatLifecycleObserver(private val camera: Fotoapparat) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> camera.start()
            Lifecycle.Event.ON_STOP -> camera.stop()
            else -> {

            }
        }
    }
}
