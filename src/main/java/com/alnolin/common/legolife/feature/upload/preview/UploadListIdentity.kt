/*
 * Returns the group list unchanged, as a LiveData map function.
 */
package com.alnolin.common.legolife.feature.upload.preview

import app.group.GroupModel

object UploadListIdentity : (List<GroupModel>) -> List<GroupModel> {

    override fun invoke(list: List<GroupModel>): List<GroupModel> = list

}
