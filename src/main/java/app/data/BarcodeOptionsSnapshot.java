/*
 * Immutable snapshot of an ItemSettings object, copied field by field into fields whose names
 * differ from the source's.
 */
package app.data;

public final class BarcodeOptionsSnapshot
{
    public final String format;
    public final String rawValue;
    public final String displayValue;
    public final String valueType;
    public final ReadOnlyList boundingBox;
    public final String url;
    public final Boolean encrypted;
    public final Boolean hidden;
    public final Boolean inverted;
    public final Integer width;
    public final Integer height;
    
    /**
     * Takes each value once, at construction. Later reassignment of ItemSettings fields is not
     * seen, but referenced objects such as the owner list are shared references, not clones.
     */
    public BarcodeOptionsSnapshot(final ItemSettings itemSettings) {
        // The mapping goes by position, not by name: title becomes format, url becomes valueType
        // and label becomes url, so check both sides when adding or moving a field.
        this.format = itemSettings.title;
        this.rawValue = itemSettings.subtitle;
        this.displayValue = itemSettings.description;
        this.valueType = itemSettings.url;
        this.boundingBox = itemSettings.owner;
        this.url = itemSettings.label;
        this.encrypted = itemSettings.enabled;
        this.hidden = itemSettings.visible;
        this.inverted = itemSettings.required;
        this.width = itemSettings.priority;
        this.height = itemSettings.count;
    }
}
