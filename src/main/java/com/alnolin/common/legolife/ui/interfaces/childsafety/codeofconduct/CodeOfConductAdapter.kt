/*
 * Shows the code-of-conduct pages in a RecyclerView ListAdapter, inflating one of two data-binding
 * layouts per page type and using the layout id itself as the view type. A signing page's drawing
 * view reports through the two constructor callbacks, which each ViewHolder carries. Every
 * draw-state update passes whether the drawing is empty, and a finished drawing passes a copy of
 * its path with the view's measured width, or null when the drawing is empty. The diff callback
 * treats any two signing pages as the same item, so a signing page whose signature changed is
 * rebound in place rather than removed and inserted.
 */
package com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct

import android.graphics.Path
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.extensions.layoutInflater
import com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.SigningHintRunnable
import com.alnolin.common.legolife.R
import app.databinding.CodeOfConductBinding as ItemCodeOfConductSigningPageBinding
import app.databinding.CodeOfConductBinding4 as ItemCodeOfConductSimplePageBinding
import signing.SignatureData
import signing.SignatureRenderer
import androidx.core.view.OneShotPreDrawListener

// Adapter for handling different types of view holders
class CodeOfConductAdapter(
    private val onSignatureDataChanged: (SignatureData?) -> Unit,
    private val onSignatureStateChanged: (Boolean) -> Unit,
) : ListAdapter<CodeOfConductPage, CodeOfConductAdapter.ViewHolder>(diffCallback) {
    /**
     * The returned layout id doubles as the view type that onCreateViewHolder switches on, so a
     * new page subclass needs a branch in both methods.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is CodeOfConductPage.SimplePage -> R.layout.item_code_of_conduct_simple_page
        is CodeOfConductPage.SigningPage -> R.layout.item_code_of_conduct_signing_page
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        when (item) {
            is CodeOfConductPage.SimplePage -> {
                // The cast fails only when the view type and the item disagree, for example if a
                // page subclass is mapped to the wrong layout.
                val binding = holder.binding as? ItemCodeOfConductSimplePageBinding
                    ?: throw IllegalStateException("Make sure your binding logic is correct")
                binding.setPage(item)
            }

            is CodeOfConductPage.SigningPage -> {
                val binding = holder.binding as? ItemCodeOfConductSigningPageBinding
                    ?: throw IllegalStateException("Make sure your binding logic is correct")
                binding.setPage(item)
                // The listener is set again on each bind, so it captures this holder and binding.
                // isEmpty goes to the state callback on every update, while signature data is sent
                // only when isDone is true.
                binding.signingView.setOnDrawStateUpdateListener { isEmpty, isDone ->
                    holder.onSignatureStateChanged(isEmpty)

                    if (isDone) {
                        holder.onSignatureDataChanged(
                            if (isEmpty) {
                                null
                            } else with(binding.signingView.binding) {
                                // Path(src) makes a copy, so the SignatureData holds its own Path
                                // rather than the drawing view's.
                                val path = Path(drawingView.path)
                                // measuredWidth is in pixels and is stored as a float beside the
                                // path, so 1080 becomes 1080f.
                                val width = drawingView.measuredWidth

                                SignatureData(path, width.toFloat())
                            },
                        )
                    }
                }
                // The renderer runs once, just before the signing view's next draw when its size
                // is known, and then removes itself.
                OneShotPreDrawListener.add(
                    binding.signingView,
                    SignatureRenderer(
                        binding.signingView,
                        binding,
                        item,
                    ),
                )
                // The hint runnable runs on the main thread 600 ms after this bind.
                binding.root.postDelayed(
                    SigningHintRunnable(binding),
                    600,
                )
            }
        }
    }

    /**
     * Any view type other than the two layout ids throws, so this must stay in step with
     * getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        when (viewType) {
            R.layout.item_code_of_conduct_simple_page -> {
                DataBindingUtil.inflate<ItemCodeOfConductSimplePageBinding>(
                    parent.layoutInflater,
                    R.layout.item_code_of_conduct_simple_page,
                    parent,
                    false,
                )
            }

            R.layout.item_code_of_conduct_signing_page -> {
                DataBindingUtil.inflate<ItemCodeOfConductSigningPageBinding>(
                    parent.layoutInflater,
                    R.layout.item_code_of_conduct_signing_page,
                    parent,
                    false,
                )
            }

            else -> throw IllegalStateException("Make sure you handled all types correctly")
        },
        onSignatureDataChanged,
        onSignatureStateChanged,
    )

    /**
     * The signature kept in the signing page, null until one is drawn.
     */
    fun getPageSignatureData(): SignatureData? =
        currentList.filterIsInstance<CodeOfConductPage.SigningPage>().firstOrNull()?.signatureData

    /**
     * The binding is held as the base ViewDataBinding type, and onBindViewHolder casts it back per
     * page type.
     */
    class ViewHolder(
        val binding: ViewDataBinding,
        val onSignatureDataChanged: (SignatureData?) -> Unit,
        val onSignatureStateChanged: (Boolean) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root)

    class DiffCallback : DiffUtil.ItemCallback<CodeOfConductPage>() {
        override fun areContentsTheSame(
            oldItem: CodeOfConductPage,
            newItem: CodeOfConductPage,
        ) = oldItem == newItem

        /**
         * Any two signing pages count as the same item, so a new signatureData becomes a content
         * change of one row. Simple pages match only when all three ids are equal.
         */
        override fun areItemsTheSame(
            oldItem: CodeOfConductPage,
            newItem: CodeOfConductPage,
        ) = if (oldItem is CodeOfConductPage.SigningPage && newItem is CodeOfConductPage.SigningPage) {
            true
        } else {
            oldItem == newItem
        }

        /**
         * The payload is the new signing page. Only the two-argument onBindViewHolder is
         * overridden, so RecyclerView's default still rebinds the whole row.
         */
        override fun getChangePayload(oldItem: CodeOfConductPage, newItem: CodeOfConductPage) =
            if (oldItem is CodeOfConductPage.SigningPage) newItem else null
    }

    companion object {
        /**
         * A single shared instance is passed to the ListAdapter constructor.
         */
        val diffCallback = DiffCallback()
    }
}

// The page bindings of item_code_of_conduct_simple_page / item_code_of_conduct_signing_page name
// their page variable and the signing view as below.
private fun ItemCodeOfConductSimplePageBinding.setPage(page: CodeOfConductPage.SimplePage) = setCodeOfConduct(page)
private fun ItemCodeOfConductSigningPageBinding.setPage(page: CodeOfConductPage.SigningPage) = setCodeOfConductState(page)
private val ItemCodeOfConductSigningPageBinding.signingView get() = codeOfConductSigningView
