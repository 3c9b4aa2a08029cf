package com.alnolin.common.legolife.ui.interfaces.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.activity.addCallback
import androidx.activity.viewModels
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.ui.interfaces.BaseActivity
import app.databinding.ActivityInjectors
import app.onboarding.todo.TodoListItem
import app.databinding.OnboardingBinding as ActivityCelebrationBinding
import app.lego.util.ButtonBindingAdapters
import emoji.markup.HapticType
import javax.inject.Provider
import javax.inject.Inject
import app.sound.SoundEffectPlayer

class CelebrationActivity : BaseActivity() {

    @Inject lateinit var viewModelProvider: Provider<OnboardingViewModelFactories>
    @Inject lateinit var soundService: SoundEffectPlayer

    /**
     * The factory lambda runs only on first access to viewModel, which is in onCreate, so the
     * intent is available by then.
     */
    private val viewModel: CelebrationViewModel by viewModels {
        viewModelProvider.get().onboardingViewModel(todoListItem(intent))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityCelebrationBinding.inflate(layoutInflater)
        binding.setOnboardingItem(viewModel)
        binding.lifecycleOwner = this
        setContentView(binding.root)

        ButtonBindingAdapters.performHaptic(binding.titleView, HapticType.CELEBRATION)

        val scaleIn = AnimationUtils.loadAnimation(this, R.anim.celebration_scale_in)
        binding.secondaryIcon.startAnimation(scaleIn)

        val fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        binding.titleView.startAnimation(fadeIn)
        // One Animation instance drives both text views, so they fade in together.
        binding.subtitleView.startAnimation(fadeIn)

        soundService.play(SoundEffectPlayer.Sound.CHEERS, soundService.context)

        viewModel.state.observe(this) { event ->
            event?.getContentIfNotHandled()?.let {
                supportFinishAfterTransition()
            }
        }

        // Back is ignored until the celebration has been revealed.
        onBackPressedDispatcher.addCallback(this) {
            // Because this callback is enabled, it consumes every back press, so before reveal
            // back does nothing at all.
            if (viewModel.revealed) {
                supportFinishAfterTransition()
            }
        }
    }

    /**
     * BaseActivity injects a MainActivity; this screen has its own injector in ActivityInjectors.
     */
    override fun inject() {
        // The injected flag makes repeated inject calls inject only once.
        if (!injected) {
            injected = true
            (generatedComponent() as ActivityInjectors).injectCelebrationActivity(this)
        }
    }

    companion object {
        const val TODO_LIST_ITEM = "TODO_LIST_ITEM"

        /**
         * A missing extra falls back to index 0, the first enum constant; an index outside
         * values() throws ArrayIndexOutOfBoundsException.
         */
        private fun todoListItem(intent: Intent): TodoListItem =
            TodoListItem.values()[intent.getIntExtra(TODO_LIST_ITEM, 0)]
    }
}
