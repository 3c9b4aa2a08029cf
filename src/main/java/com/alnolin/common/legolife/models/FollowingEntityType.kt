/*
 * Two constants, Tag and User; Keep retains them under code shrinking.
 */
package com.alnolin.common.legolife.models

import androidx.annotation.Keep

@Keep
enum class FollowingEntityType {
    Tag, User
}
