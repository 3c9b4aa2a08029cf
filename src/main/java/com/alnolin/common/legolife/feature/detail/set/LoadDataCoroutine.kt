/*
 * Fetches a set's detail and turns a successful result into screen state: the set model, an
 * inventory flag, a flat list of section headers and rows, the stored brick count and a live added
 * flag. A failure becomes either a one-shot limit-reached event or an error state. The call stays
 * suspended until the added-state flow collected at the end finishes.
 */
package com.alnolin.common.legolife.feature.detail.set

import app.errors.PlainIoException
import com.alnolin.common.legolife.R
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import livedata.ConsumableEvent
import livedata.Result
import sets.SetModel

suspend fun SetDetailViewModel.loadData() {
    addSetState.value = SetDetailViewModel.AddSetState.Added
    when (val productDetail = getSetDetail(existingData.setData)) {
        is Result.Success -> {
            val setDetailData = productDetail.data
            val hasInspirationalBuild = setDetailData.hasDbix
            val buildingInstructions = setDetailData.buildingInstructions
            val inspirationalBuilds = setDetailData.inspirationalBuilds

            // True only when the detail has no dbix flag, no inspirational builds and no building
            // instructions; any one of the three makes it false.
            val canManageInventory =
                !(hasInspirationalBuild ||
                        !inspirationalBuilds.isNullOrEmpty() ||
                        !buildingInstructions.isNullOrEmpty())
            isInInventory.value = canManageInventory
            // hasInspirationalBuild here comes from the inspirational build list being non-empty,
            // not from hasDbix, which only decides whether the dbix row is added below.
            setData.value = SetModel(
                title = setDetailData.title,
                setNumber = setDetailData.setNumber,
                primaryImage = setDetailData.primaryImage,
                hasInspirationalBuild = !inspirationalBuilds.isNullOrEmpty(),
                isAdded = setDetailData.isRegistered,
                groupColor = setDetailData.groupColor,
                brickCount = setDetailData.brickCount
            )

            // Rows are appended in a fixed order: the building ideas header and items, then the
            // instructions header and items, then one dbix row. A null or empty list adds nothing,
            // not even its header.
            var newSimilarSets: List<SetDetailUiModel> = emptyList()
            if (!inspirationalBuilds.isNullOrEmpty()) {
                val inspirationals = inspirationalBuilds.map {
                    SetDetailUiModel.InspirationalUiModel(
                        thumbnail = it.thumbnail,
                        title = it.title,
                        description = it.description,
                        images = it.images
                    )
                }
                val inspirationalsTitle =
                    listOf(
                        SetDetailUiModel.SectionHeaderUiModel(
                            R.string.productDetail_buildingIdeas_title
                        )
                    )
                newSimilarSets += inspirationalsTitle + inspirationals
            }

            if (!buildingInstructions.isNullOrEmpty()) {

                // Two or more instructions pick the plural title and exactly one picks the
                // singular; for example, three instructions give titlePluralis.
                val instructionTitle =
                    if (buildingInstructions.size > 1)
                        R.string.productDetail_buildingInstructions_titlePluralis
                    else
                        R.string.productDetail_buildingInstructions_titleSingularis
                val instructions =
                    buildingInstructions.map {
                        SetDetailUiModel.InstructionUiModel(
                            it.thumbnail,
                            fileName = it.fileName,
                            fileSize = it.fileSize,
                            url = it.url
                        )
                    }
                val buildingInstructionTitle =
                    listOf(
                        SetDetailUiModel.SectionHeaderUiModel(
                            instructionTitle
                        )
                    )

                newSimilarSets += buildingInstructionTitle + instructions
            }

            if (hasInspirationalBuild) {
                newSimilarSets +=
                    SetDetailUiModel.DbixUiModel(
                        setNumber = setDetailData.setNumber,
                        groupColor = setDetailData.groupColor
                    )
            }

            similarSets.value = newSimilarSets
            // Kept on the view model so removeSet can send it along with the set number.
            brickCount = setDetailData.brickCount
            isLoading.value = true

            // markSetDetailSeen runs only when the detail reports isRegistered.
            if (setDetailData.isRegistered) {
                markSetDetailSeen()
            }

            // coroutineScope waits for its launched children, so loadData stays suspended until
            // the getIsSetAdded flow completes or the caller is cancelled. Each emission copies
            // the current model with the new added flag and clears isAddingSet; if setData is
            // null, it stays null.
            coroutineScope {
                // keeps the set model in sync with the added state without blocking the load
                getIsSetAdded.getIsSetAdded(setDetailData.setNumber).onEach {
                    setData.value = setData.value?.copy(isAdded = it)
                    isAddingSet.value = false
                }.launchIn(this)
                addSetState.value = SetDetailViewModel.AddSetState.Loading
            }
        }
        is Result.Failure -> {
            // A PlainIoException is reported as a one-shot ShowLimitReached event and leaves
            // addSetState at Added. Every other failure becomes an Error state that carries the
            // whole failure result.
            if (productDetail.exception is PlainIoException) {
                uiEvents.value =
                    ConsumableEvent(SetDetailViewModel.UiEvent.ShowLimitReached)
            } else {
                addSetState.value =
                    SetDetailViewModel.AddSetState.Error(productDetail)
            }
        }
    }
}
