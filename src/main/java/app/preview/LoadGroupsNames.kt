package app.preview

import com.alnolin.common.legolife.feature.upload.UploadFlowViewModel
import java.util.UUID

/** The groups the upload is shared to: those the flow was started for, then those picked since. */
val UploadFlowViewModel.sharedGroups: List<UUID> get() = selectedGroupIds
