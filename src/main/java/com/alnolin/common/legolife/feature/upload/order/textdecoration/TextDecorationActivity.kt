/*
 * Runs the text decoration screen. It builds its view model from a white color and a color list
 * read from resources. On first creation it seeds the text, font weight and selected color from an
 * incoming DecoratedText. It then wires the buttons and the color list to the view model. The font
 * weight decides which of three buttons shows as selected, the color adapter follows colorItems,
 * and any events emission ends the activity, returning the event's content as the result when it
 * still has one.
 */
package com.alnolin.common.legolife.feature.upload.order.textdecoration

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.upload.order.textdecoration.TextDecorationViewModel.FontWeight
import com.alnolin.common.legolife.feature.upload.order.textdecoration.TextDecorationViewModel.TextDecorationUiModel
import app.databinding.TextDecorationBinding
import decoratedtext.DecoratedText
import app.textdecoration.BaseTextDecorationActivity
import app.textdecoration.ConfirmClickListener
import app.textdecoration.SpacingItemDecoration
import app.textdecoration.TextDecorationSelectionHandler
import app.textdecoration.TextStyleClickListener
import app.ui.focusAndPost
import app.ui.getColorCompat

class TextDecorationActivity : BaseTextDecorationActivity() {

    lateinit var viewModelFactoryProvider: TextDecorationModule

    val viewModel by viewModels<TextDecorationViewModel> {
        // Fails fast when the provider has not been injected yet
        viewModelFactoryProvider
        // An empty array gives an empty list, a single color gives a one-element list, and a
        // longer array gives all its colors in order. INITIAL_INDEX (0) is used both as the
        // empty-size test and as the first index.
        val colorList = with(this.resources.getIntArray(R.array.text_decoration_colors)) {
            when(size) {
                INITIAL_INDEX -> emptyList()
                else -> if (size == 1) listOf(this[INITIAL_INDEX]) else toList()
            }
        }

        // Built lazily on the first access to viewModel, which happens at binding.setDecoration in
        // onCreate.
        TextDecorationModule.TextDecorationViewModelFactory(
            this.getColorCompat(R.color.white),
            colorList
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.inflate<TextDecorationBinding>(this.layoutInflater, R.layout.activity_text_decoration, null, false)
        setContentView(binding.root)
        binding.setDecoration(viewModel)
        binding.lifecycleOwner = this

        // Seeding runs only on a fresh start. After recreation, the retained view model already
        // holds the user's edits, and seeding from the extra would overwrite them.
        if (savedInstanceState == null) intent.getParcelableExtra<DecoratedText>("default_text")?.let {
            viewModel.text.value = it.text
            // Only the light and bold font resources map to their own weights. Any other font id
            // falls back to MEDIUM.
            viewModel.fontWeightState.value = when (it.font) {
                R.font.cera_pro_light -> FontWeight.THIN
                R.font.cera_pro_bold -> FontWeight.BOLD
                else -> FontWeight.MEDIUM
            }

            // The incoming color is marked selected. isWhite is true only when the color equals
            // the view model's whiteColor.
            viewModel.selectedColorState.value = with(viewModel) {
                TextDecorationUiModel(
                    color = it.color,
                    isSelected = true,
                    isWhite = it.color == whiteColor
                )
            }
        }

        binding.textInput.focusAndPost()
        binding.toolbar.setOnBackPressedListener {
            finish()
        }

        binding.image.setOnClickListener(TextStyleClickListener(this, 0))
        binding.closeIcon.setOnClickListener(ConfirmClickListener(this, 0))
        // finish runs on every emission, but a result is set only when the event's content has not
        // already been handled. A re-delivered event still closes the screen, but sets no result.
        viewModel.events.observe(this) {
            it.getContentIfNotHandled()?.also {
                setResult(Activity.RESULT_OK, Intent().putExtra("decorated_text_result", it))
            }
            finish()
        }

        binding.resetButton.setOnClickListener(TextStyleClickListener(this, 1))
        binding.saveButton.setOnClickListener(ConfirmClickListener(this, 1))
        binding.cancelButton.setOnClickListener(TextStyleClickListener(this, 2))
        // Each weight selects one button and clears the other two: resetButton for THIN,
        // saveButton for MEDIUM and cancelButton for BOLD.
        viewModel.fontWeight.observe(this) {
            binding.resetButton.isSelected = it == FontWeight.THIN
            binding.saveButton.isSelected = it == FontWeight.MEDIUM
            binding.cancelButton.isSelected = it == FontWeight.BOLD
        }

        // This one handler instance receives every color tap from the adapter.
        val listener = TextDecorationSelectionHandler(this)
        val adapter = TextColorAdapter(listener)
        val margin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)

        binding.recycler.run {
            addItemDecoration(SpacingItemDecoration(margin))
            layoutManager = LinearLayoutManager(this@TextDecorationActivity, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
        }

        // The adapter diffs each new colorItems list against the shown one, matching items by
        // color.
        viewModel.colorItems.observe(this) {
            adapter.submitList(it)
        }
    }

    companion object {

        private const val INITIAL_INDEX = 0
    }
}
