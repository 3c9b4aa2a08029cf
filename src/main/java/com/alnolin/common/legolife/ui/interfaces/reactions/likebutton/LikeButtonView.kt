/*
 * Runs a like button built from two stacked images: a stateful button and an overlay used by the
 * reaction animations. setLikeData stores the liked flag and picks both drawables from an override
 * index. A tap on the button reports a like, plays a haptic, and then plays a sound and an
 * animation chosen from the reaction type and an experiment value. The animating flag defers
 * selection changes while an animation runs, and animationCallback clears it and applies the
 * latest stored liked value; soundService must be assigned before the first tap.
 */
package com.alnolin.common.legolife.ui.interfaces.reactions.likebutton

import app.ui.binding.setSelectedState
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.alnolin.common.legolife.R
import like.LikeButtonBase
import androidx.databinding.DataBindingUtil
import app.databinding.ImagePairBinding2 as ViewLikeButtonBinding
import app.lego.util.ButtonBindingAdapters
import app.effects.AlphaResetEndListener
import app.effects.CallbackEndNoopListener
import app.effects.CandyLikeAAction
import app.effects.CandyLikeBAction
import app.effects.MinifigParticleAction as EmojiLikeAction
import app.effects.LikeAAction
import app.effects.LikeBAction
import app.effects.ReactionAnimations
import app.effects.ReactionState
import app.effects.ValentineLikeAAction
import app.effects.ValentineLikeBAction
import app.effects.VeggieLikeAAction
import app.effects.VeggieLikeBAction
import experiments.ExperimentManager
import emoji.markup.HapticType
import app.like.LikeUiData
import like.ReactionType
import app.sound.SoundEffectPlayer
import app.extensions.layoutInflater

class LikeButtonView constructor(
    context: Context,
    attrs: AttributeSet?
) : LikeButtonBase(context, attrs, 0) {

    private val binding: ViewLikeButtonBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_like_button, this, true)
    /**
     * These aliases give the generic binding images their roles here: firstImage is the tappable
     * button and secondImage is the overlay.
     */
    private val ViewLikeButtonBinding.reactionsLikeButton get() = firstImage
    private val ViewLikeButtonBinding.reactionsLikeButtonOverlay get() = secondImage

    /**
     * Passed to every animation path as its end action. It re-applies the most recent liked value
     * from setLikeData, so updates that arrive mid-animation show once the animation ends.
     */
    private val animationCallback: () -> Unit = {
        animating = false
        setLiked(liked)
    }

    /**
     * Only ever invoked with true, and only when a tap hits a button that is not selected.
     */
    var onLikeCallback: ((Boolean) -> Unit)? = null
    /**
     * Read on every playLikeAnimation call; using it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var soundService: SoundEffectPlayer

    /**
     * Null selects the default drawables, sound and animation set.
     */
    private var reactionType: ReactionType? = null
    private var liked: Boolean = false
    /**
     * True from the start of playLikeAnimation until animationCallback runs.
     */
    private var animating: Boolean = false

    fun setLikeData(likeUiData: LikeUiData) {
        binding.apply {
            // The enabled value is applied either way.
            reactionsLikeButton.isEnabled = likeUiData.enabled

            // A null liked value counts as not liked.
            liked = likeUiData.liked ?: false

            // The override is 1-based: 1 selects the first declared ReactionType. Zero, negative
            // values or values past the end give null, which means the default look.
            reactionType = ReactionType.values().getOrNull(likeUiData.likeButtonOverride - 1)

            // Candy, Veggie and Valentine have their own drawables; any other type, including
            // null, falls back to the standard like images.
            reactionsLikeButton.setImageResource(
                    when (reactionType) {
                        ReactionType.Candy -> R.drawable.ic_candy_states
                        ReactionType.Veggie -> R.drawable.ic_veggie_states
                        ReactionType.Valentine -> R.drawable.ic_valentine_states
                        else -> R.drawable.ic_like_states
                    }
            )
            reactionsLikeButtonOverlay.setImageResource(when (reactionType) {
                ReactionType.Candy -> R.drawable.ic_like_candy_on
                ReactionType.Veggie -> R.drawable.ic_like_veggie_on
                ReactionType.Valentine -> R.drawable.ic_friends_valentine_like_on
                else -> R.drawable.ic_like_on
            })

            // During an animation the selection is left alone, and animationCallback applies the
            // stored value when the animation finishes.
            if (!animating) {
                setLiked(liked)
            }
        }
    }

    private fun setLiked(liked: Boolean) {
        // Besides the visuals, this selection decides whether the next tap reports a like, because
        // onLikeClicked checks isSelected.
        setSelectedState(binding.reactionsLikeButton, liked)
    }

    fun playLikeAnimation() {
        // Animation variant, used together with the reaction type to pick sound and animation
        val state = ExperimentManager.getTestExperiment()

        animating = true

        // Candy and Veggie always play HALLOWEEN_LIKE, whatever the experiment value. For other
        // types the value decides: for example, Valentine with 4 gives
        // HEART_EXPLODING_HEARTS_SOUND, and any value outside 0 to 4 gives HEART_BOUNCE_SOUND.
        val soundEffect = when {
            reactionType == ReactionType.Candy || reactionType == ReactionType.Veggie -> SoundEffectPlayer.Sound.HALLOWEEN_LIKE
            state == 0 -> SoundEffectPlayer.Sound.HEART_EXPLODING_EMOJIS_SOUND
            state == 1 -> SoundEffectPlayer.Sound.HEART_BOUNCE_SOUND
            state == 2 || state == 4 -> SoundEffectPlayer.Sound.HEART_EXPLODING_HEARTS_SOUND
            state == 3 -> SoundEffectPlayer.Sound.HEART_EXPLODING_EMOJIS_SOUND

            else -> SoundEffectPlayer.Sound.HEART_BOUNCE_SOUND

        }

        // The sound starts before the animation is built, so both begin on the same tap.
        soundService.play(soundEffect, soundService.context)

        // Every type maps 0 to NoneState, 1 to IdleState, and unknown values to NoneState. Candy
        // and Veggie use 2 and 3 for their A and B states, so 4 falls back to NoneState. Valentine
        // and the default type use 2 for A, 3 for the minifig particle state and 4 for B.
        // getActivity runs only for states that take an Activity, and it throws if the view's
        // context has none.
        val currentState = when (reactionType) {
            ReactionType.Candy -> when (state) {
                0 -> ReactionState.NoneState
                1 -> ReactionState.IdleState
                2 -> ReactionState.CandyLikeAState(getActivity())
                3 -> ReactionState.CandyLikeBState(getActivity())
                else -> ReactionState.NoneState
            }
            ReactionType.Veggie -> when (state) {
                0 -> ReactionState.NoneState
                1 -> ReactionState.IdleState
                2 -> ReactionState.VeggieLikeAState(getActivity())
                3 -> ReactionState.VeggieLikeBState(getActivity())
                else -> ReactionState.NoneState
            }
            ReactionType.Valentine -> when (state) {
                0 -> ReactionState.NoneState
                1 -> ReactionState.IdleState
                2 -> ReactionState.ValentineLikeAState(getActivity())
                3 -> ReactionState.MinifigParticleState(getActivity())
                4 -> ReactionState.ValentineLikeBState(getActivity())
                else -> ReactionState.NoneState
            }
            else -> when (state) {
                0 -> ReactionState.NoneState
                1 -> ReactionState.IdleState
                2 -> ReactionState.LikeAState(getActivity())
                3 -> ReactionState.MinifigParticleState(getActivity())
                4 -> ReactionState.LikeBState(getActivity())
                else -> ReactionState.NoneState
            }
        }

        binding.apply {
            // Each state after the two hand-built ones passes the overlay, an action built from
            // the state and the button, and animationCallback to
            // ReactionAnimations.fadeInThenCallback.
            when (currentState) {
                is ReactionState.IdleState -> {
                    // Idle path: the button and the overlay pulse through the same ten scale
                    // keyframes together, while the overlay fades in during the first part.
                    val scaleX: PropertyValuesHolder = PropertyValuesHolder.ofFloat(
                            View.SCALE_X,
                            1f, .3f, 1.2f, .5f, 1.5f, .6f, 1.2f, .8f, 1.1f, 1f)
                    val scaleY: PropertyValuesHolder = PropertyValuesHolder.ofFloat(
                            View.SCALE_Y,
                            1f, .3f, 1.2f, .5f, 1.5f, .6f, 1.2f, .8f, 1.1f, 1f)

                    val buttonAnimation = ObjectAnimator.ofPropertyValuesHolder(
                            reactionsLikeButton, scaleX, scaleY)
                    // 80 * 30 = 2400 ms spread linearly over nine keyframe steps, about 267 ms
                    // each. The end of this animator fires animationCallback.
                    buttonAnimation.duration = 80 * 30
                    buttonAnimation.interpolator = LinearInterpolator()
                    buttonAnimation.addListener(CallbackEndNoopListener(animationCallback))

                    val scaleXHeartBalloon: PropertyValuesHolder = PropertyValuesHolder.ofFloat(
                            View.SCALE_X,
                            1f, .3f, 1.2f, .5f, 1.5f, .6f, 1.2f, .8f, 1.1f, 1f)
                    val scaleYHeartBalloon: PropertyValuesHolder = PropertyValuesHolder.ofFloat(
                            View.SCALE_Y,
                            1f, .3f, 1.2f, .5f, 1.5f, .6f, 1.2f, .8f, 1.1f, 1f)
                    val heartBalloonAnimation = ObjectAnimator
                            .ofPropertyValuesHolder(reactionsLikeButtonOverlay, scaleXHeartBalloon, scaleYHeartBalloon)
                            .setDuration(80 * 30)
                    heartBalloonAnimation.interpolator = LinearInterpolator()

                    // The fade-in takes 40 * 8 = 320 ms. The fade-out has no duration and a single
                    // target value, so it snaps the overlay from its current alpha to 0.
                    val heartBalloonAnimationFadeIn = ObjectAnimator.ofFloat(reactionsLikeButtonOverlay, View.ALPHA, 0f, 1f).setDuration(40 * 8)
                    val heartBalloonAnimationFadeOut = ObjectAnimator.ofFloat(reactionsLikeButtonOverlay, View.ALPHA, 0f).setDuration(0)

                    val transition = AnimatorSet()
                    // before() is relative to the play() animator, so the overlay is hidden at the
                    // 2400 ms mark, when the button pulse ends.
                    transition
                            .play(buttonAnimation)
                            .with(heartBalloonAnimation)
                            .with(heartBalloonAnimationFadeIn)
                            .before(heartBalloonAnimationFadeOut)
                    transition.start()
                }
                is ReactionState.NoneState -> {
                    // Default path: the button squashes and both images spin, while the overlay
                    // blinks in, out and in again before a final pulse.
                    val scaleY: PropertyValuesHolder = PropertyValuesHolder.ofFloat(
                            View.SCALE_Y,
                            1f, 0.5f, 1f)
                    val scaleX: PropertyValuesHolder = PropertyValuesHolder.ofFloat(
                            View.SCALE_X,
                            1f, 0.5f, 1f)

                    // X and Y run as separate animators, both going 1 to 0.5 to 1 over 400 ms from
                    // the start.
                    val shrinkAnimation = ObjectAnimator.ofPropertyValuesHolder(reactionsLikeButton, scaleY).setDuration(400)
                    val hShrinkAnimation = ObjectAnimator.ofPropertyValuesHolder(reactionsLikeButton, scaleX).setDuration(400)

                    // Two full turns about the Y axis over 2 * 500 = 1000 ms, starting at 200 ms,
                    // so the spin ends at 1200 ms; the overlay spin below uses the same timing.
                    val spinAnimation = ObjectAnimator.ofPropertyValuesHolder(
                            reactionsLikeButton, PropertyValuesHolder.ofFloat(ROTATION_Y, 0f, 360f * 2))
                            .setDuration(2 * 500).apply {
                                startDelay = 200
                                interpolator = LinearInterpolator()
                            }

                    val heartSpinAnimation = ObjectAnimator.ofPropertyValuesHolder(
                            reactionsLikeButtonOverlay, PropertyValuesHolder.ofFloat(ROTATION_Y, 0f, 360f * 2))
                            .setDuration(2 * 500).apply {
                                interpolator = LinearInterpolator()
                                startDelay = 200
                            }

                    // These three zero-length alpha steps are all timed from the set's start. They
                    // make the overlay visible at 325 ms, hidden at 575 ms and visible again at
                    // 825 ms, all during the spin.
                    val heartBalloonFadeIn = ObjectAnimator.ofFloat(reactionsLikeButtonOverlay, ALPHA, 0f, 1f).setDuration(0).also {
                        it.startDelay = 200 + 125
                    }
                    val heartBalloonHold = ObjectAnimator.ofFloat(reactionsLikeButtonOverlay, ALPHA, 1f, 0f).setDuration(0).also {
                        it.startDelay = 200 + 125 * 3L
                    }
                    val heartBalloonFade = ObjectAnimator.ofFloat(reactionsLikeButtonOverlay, ALPHA, 0f, 1f).setDuration(0).also {
                        it.startDelay = 200 + 125 * 5L
                    }

                    val heartGrowScaleY: PropertyValuesHolder = PropertyValuesHolder.ofFloat(
                            View.SCALE_Y,
                            1f, 1.15f, 1f)
                    val heartGrowScaleX: PropertyValuesHolder = PropertyValuesHolder.ofFloat(
                            View.SCALE_X,
                            1f, 1.15f, 1f)

                    // The grow pulse starts at 2 * 500 + 133 = 1133 ms, just after the spin, and
                    // ends at 1433 ms. Only its Y animator carries the end listener with
                    // animationCallback, so the sequence finishes there.
                    val heartGrowAnimation = ObjectAnimator.ofPropertyValuesHolder(reactionsLikeButtonOverlay, heartGrowScaleY)
                            .setDuration(300).also {
                                it.startDelay = 2 * 500 + 133
                                it.addListener(AlphaResetEndListener(animationCallback, reactionsLikeButtonOverlay))
                            }
                    val hHeartGrowAnimation = ObjectAnimator.ofPropertyValuesHolder(reactionsLikeButtonOverlay, heartGrowScaleX)
                            .setDuration(300).apply {
                                startDelay = 2 * 500 + 133
                            }

                    val transition = AnimatorSet()

                    // Every animator is joined with with(), so all of them start together and
                    // their start delays alone set the timeline.
                    transition
                            .play(hShrinkAnimation)
                            .with(shrinkAnimation)
                            .with(spinAnimation)
                            .with(heartSpinAnimation)
                            .with(heartBalloonFadeIn)
                            .with(heartBalloonHold)
                            .with(heartBalloonFade)
                            .with(hHeartGrowAnimation)
                            .with(heartGrowAnimation)
                    transition.start()
                }
                is ReactionState.LikeBState -> ReactionAnimations.fadeInThenCallback(
                        reactionsLikeButtonOverlay,
                        LikeBAction(currentState, reactionsLikeButton),
                        animationCallback
                )
                is ReactionState.LikeAState -> ReactionAnimations.fadeInThenCallback(
                        reactionsLikeButtonOverlay,
                        LikeAAction(currentState, reactionsLikeButton),
                        animationCallback
                )
                is ReactionState.ValentineLikeBState -> ReactionAnimations.fadeInThenCallback(
                        reactionsLikeButtonOverlay,
                        ValentineLikeBAction(currentState, reactionsLikeButton),
                        animationCallback
                )
                is ReactionState.ValentineLikeAState -> ReactionAnimations.fadeInThenCallback(
                        reactionsLikeButtonOverlay,
                        ValentineLikeAAction(currentState, reactionsLikeButton),
                        animationCallback
                )
                is ReactionState.MinifigParticleState -> ReactionAnimations.fadeInThenCallback(
                        reactionsLikeButtonOverlay,
                        EmojiLikeAction(currentState, reactionsLikeButton),
                        animationCallback
                )
                is ReactionState.CandyLikeAState -> ReactionAnimations.fadeInThenCallback(
                        reactionsLikeButtonOverlay,
                        CandyLikeAAction(currentState, reactionsLikeButton),
                        animationCallback
                )
                is ReactionState.CandyLikeBState -> ReactionAnimations.fadeInThenCallback(
                        reactionsLikeButtonOverlay,
                        CandyLikeBAction(currentState, reactionsLikeButton),
                        animationCallback
                )
                is ReactionState.VeggieLikeAState -> ReactionAnimations.fadeInThenCallback(
                        reactionsLikeButtonOverlay,
                        VeggieLikeAAction(currentState, reactionsLikeButton),
                        animationCallback
                )
                is ReactionState.VeggieLikeBState -> ReactionAnimations.fadeInThenCallback(
                        reactionsLikeButtonOverlay,
                        VeggieLikeBAction(currentState, reactionsLikeButton),
                        animationCallback
                )
            }
        }
    }

    fun onLikeClicked() {
        // A tap during an animation clears view animations on both images and starts over.
        // animating stays true until animationCallback runs.
        if (animating) {
            binding.apply {
                reactionsLikeButton.clearAnimation()
                reactionsLikeButtonOverlay.clearAnimation()
            }
        }

        // Only a tap on an unselected button reports a like. The selection is not changed here,
        // only by setLikeData or animationCallback, so until new data arrives each tap reports
        // again.
        if (binding.reactionsLikeButton.isSelected.not()) {
            onLikeCallback?.invoke(true)
        }
        // The haptic and the animation run on every tap, liked or not.
        ButtonBindingAdapters.performHaptic(this, HapticType.ONESHOT_HEAVY)
        playLikeAnimation()
    }

    /**
     * Walks the ContextWrapper chain through baseContext until it finds an Activity. A context
     * that is not a wrapper ends the walk, and the method then throws IllegalStateException.
     */
    private fun getActivity(): Activity {
        var context: Context? = context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        throw IllegalStateException("View $this not attached to an activity.")
    }

    init {
        // Skipped in the layout editor. Only the button image takes clicks, and clipChildren is
        // off so that images scaled up by the animations, up to 1.5x in the idle pulse, are not
        // clipped by this view.
        if (!isInEditMode) {
            val likeButton = binding.reactionsLikeButton
            likeButton.setOnClickListener {
                onLikeClicked()
            }
            clipChildren = false
        }
    }
}
