/*
 * Drives drag-to-reorder of doors: each move swaps two entries in the view model's renleNiaState.
 * When a drag ends, it checks whether the puzzle is solved and, if so, records a tracking event,
 * plays a sound and an animation, sets the unavailable state and launches the badge achievement.
 * In landscape, it raises the list's elevation while a dragged item passes above the list's top
 * and resets it when the drag is cleared. Long-press dragging follows the view model's isSolved
 * value.
 */
package renlenia

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.viewModelScope
import app.databinding.LoadingStateBinding as FragmentRenleNiaBinding
import app.sound.SoundEffectPlayer
import app.ui.isLandscape
import java.util.Collections
import kotlinx.coroutines.launch
import renlenia.RenleNiaViewModel.UiState.UnavailableState

class RenleNiaTouchCallback(
    private val fragment: RenleNiaFragment,
    private val binding: FragmentRenleNiaBinding,
) : ItemTouchHelper.Callback() {

    /** Doors are dragged in every direction and never swiped. */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ) = with(fragment.viewModel) {
        // Positions are read at move time. For example, dragging the door at 2 onto 5 swaps doors
        // 2 and 5 and leaves every other door in place.
        val viewHolderPosition = viewHolder.bindingAdapterPosition
        val targetPosition = target.bindingAdapterPosition
        // If renleNiaState is null, it stays null. Returning true tells ItemTouchHelper the move
        // was taken.
        renleNiaState.value = renleNiaState.value?.let { currentRenleNiaState ->
            val newDoors = currentRenleNiaState.doors.toMutableList().also {
                Collections.swap(it, targetPosition, viewHolderPosition)
            }
            currentRenleNiaState.withDoors(newDoors)
        }
        true
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // The reset happens only in landscape, matching the only case where onChildDraw raises
        // elevation.
        if (fragment.isLandscape()) {
            recyclerView.elevation = 0f
        }
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Idle means the drag has ended; forceRebind is set after every drag, whether or not the
        // puzzle is solved.
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            fragment.forceRebind = true
            if (fragment.viewModel.isPuzzleSolved()) {

                // The event name is "renlenia_" followed by the id from the fragment arguments and
                // ":renlenia_completed".
                fragment.legoTracking.tracker().trackEvent(
                    "renlenia_" + RenleNiaFragment.getRenleNiaId(
                        fragment.arguments
                    ) + ":renlenia_completed"
                )
                with(fragment.soundService) {
                    play(SoundEffectPlayer.Sound.FIREWORKS, context)
                }
                binding.animationView.playAnimation()
                fragment.viewModel.apply {
                    setState(UnavailableState)
                    // The badge call runs in viewModelScope, so it is cancelled only when the view
                    // model is cleared.
                    viewModelScope.launch {
                        triggerBadgeAchievement()
                    }
                }
            }
        }
    }

    override fun isLongPressDragEnabled(): Boolean {
        // A null value counts as false, so long-press dragging stays off until isSolved holds
        // true.
        return fragment.viewModel.isSolved.value == true
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        viewHolder.itemView.apply {
            // Lift the list above neighbouring views while a door is dragged past its top edge
            if (fragment.isLandscape()) {
                // For example, top 20 and dY -30 give -10, so elevation becomes 100.
                recyclerView.elevation = if (top + dY < 0f) {
                    100f
                } else {
                    0f
                }
            }
        }
    }

    /**
     * The movement flags allow no swipe directions, so ItemTouchHelper has no swipe to report
     * here.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }
}
