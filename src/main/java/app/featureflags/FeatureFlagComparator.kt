/*
 * Orders flags with isQA false ahead of those with isQA true.
 */
package app.featureflags

import java.util.Comparator

class FeatureFlagComparator : Comparator<FeatureFlagModel> {
    override fun compare(o1: FeatureFlagModel, o2: FeatureFlagModel): Int = o1.isQA.compareTo(o2.isQA)
}
