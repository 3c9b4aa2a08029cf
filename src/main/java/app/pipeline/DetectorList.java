/*
 * Fans a LogEvent out to a list of Processor objects in the order they were added. The constructor
 * fills the list once, and dispatch then walks it.
 */
package app.pipeline;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

public final class DetectorList implements Processor {
    public final ArrayList detectors;

    public DetectorList(Context context, DetectorOptions options) {
        ArrayList<Processor> arrayList = new ArrayList<>();
        this.detectors = arrayList;
        // When the options are disabled, the list stays empty and dispatch does nothing.
        if (options.isEnabled()) {
            arrayList.add(new LogTransport(context, options));
        }
    }

    // Forwards the event to every registered processor.
    @Override
    public final void dispatch(LogEvent event) {
        Iterator<Processor> iterator = this.detectors.iterator();
        while (iterator.hasNext()) {
            iterator.next().dispatch(event);
        }
    }
}
