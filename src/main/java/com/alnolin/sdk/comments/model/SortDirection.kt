/*
 * Two sort orders, whose text form is the default enum name.
 */
package com.alnolin.sdk.comments.model

import androidx.annotation.Keep

@Keep
enum class SortDirection { ASCENDING, DESCENDING }
