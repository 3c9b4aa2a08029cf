package com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct

import android.view.View
import app.databinding.CodeOfConductBinding
import com.alnolin.common.legolife.R
import signing.AnimationHideListener

/**
 * Plays the signing hint on a signing page while nothing has been signed yet; the hint hides
 * itself when it ends.
 */
class SigningHintRunnable(private val binding: CodeOfConductBinding) : Runnable {

    override fun run() {
        val signingView = binding.codeOfConductSigningView
        if (signingView.binding.drawingView.path.isEmpty) {
            val hint = signingView.binding.animationView
            hint.visibility = View.VISIBLE
            hint.setAnimation(R.raw.anim_signiture_hint)
            hint.playAnimation()
            hint.addAnimatorListener(AnimationHideListener(signingView, hint))
        }
    }
}
