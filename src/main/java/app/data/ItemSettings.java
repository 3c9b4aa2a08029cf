/*
 * Mutable holder of optional settings. The Boolean and Integer fields are boxed types, so they can
 * hold null where primitive fields could not.
 */
package app.data;

public final class ItemSettings {

    public String label;

    public String title;

    public String subtitle;

    public String description;

    public ClearContinuation owner;

    public String url;

    public Boolean visible;

    public Boolean required;

    public Boolean enabled;

    public Integer count;

    public Integer priority;

}
