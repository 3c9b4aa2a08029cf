package app.order.decorate

import android.net.Uri
import com.alnolin.common.legolife.feature.upload.UploadFlowViewModel

/** The pager's pages: the edited copy of each selected image, in order. */
val UploadFlowViewModel.pages: List<Uri> get() = editedUris
