/*
 * Lazily creates the map's entry-set and values views and caches each in a transient field, so
 * later calls hand back the same object and the views are rebuilt after deserialization. The
 * entry-set view receives this map cast to FeedRepository, so a subclass that is not one fails
 * with ClassCastException.
 */
package app.data;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Set;

public abstract class AbstractViewMap extends AbstractMap {
    public transient LeafCampaignRepository entrySetView;
    public transient ValuesView valuesView;

    @Override
    public final Set entrySet() {
        LeafCampaignRepository set = this.entrySetView;
        if (set != null) {
            return set;
        }
        return this.entrySetView = new LeafCampaignRepository((FeedRepository) this);
    }

    @Override
    public final Collection values() {
        ValuesView collection = this.valuesView;
        if (collection != null) {
            return collection;
        }
        ValuesView createdView = new ValuesView(this);
        this.valuesView = createdView;
        return createdView;
    }
}
