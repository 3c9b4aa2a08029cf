/*
 * Names the two kinds of item that a report can target.
 */
package com.alnolin.common.legolife.ui.interfaces.reporting

import androidx.annotation.Keep

@Keep
public enum class ReportItemType {
  ALBUM,
  COMMENT
}
