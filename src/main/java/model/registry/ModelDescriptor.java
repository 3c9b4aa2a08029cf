/*
 * Gives ModelDescriptor subclasses final equals, hashCode and toString methods that read no
 * instance state. Any two ModelDescriptor instances compare equal whenever
 * ContentFeedRemoteSource.areEqual(null, null) is true. All of them share one hash code, and each
 * describes itself with the same three names.
 */
package model.registry;

import app.connection.ContentFeedRemoteSource;

import java.util.Arrays;
import java.util.EnumMap;

import modelbase.ModelCategory;

import text.DescriptionBuilder;

public abstract class ModelDescriptor {
    static {
        // The maps are created and discarded; only their construction remains.
        new EnumMap(ModelCategory.class);
        new EnumMap(ModelCategory.class);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ModelDescriptor)) {
            return false;
        }
        ((ModelDescriptor) other).getClass();
        // The compared field values are always null here.
        if (ContentFeedRemoteSource.areEqual(null, null) && ContentFeedRemoteSource.areEqual(null, null) && ContentFeedRemoteSource.areEqual(null, null)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode of three nulls is a constant. Starting from 1, each null element
        // multiplies by 31 and adds 0, giving 31, then 961, then 29791.
        Object[] fields = {null, null, null};
        return Arrays.hashCode(fields);
    }

    @Override
    public final String toString() {
        DescriptionBuilder stringHelper = new DescriptionBuilder();
        stringHelper.addName("modelName");
        stringHelper.addName("baseModel");
        stringHelper.addName("modelType");
        return stringHelper.toString();
    }
}
