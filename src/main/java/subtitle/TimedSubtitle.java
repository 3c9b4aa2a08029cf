/*
 * Serves cues by time from two parallel lists, where cues.get(i) applies from eventTimesUs.get(i)
 * until the next event. The binary searches assume eventTimesUs is sorted ascending.
 */
package subtitle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public final class TimedSubtitle implements Subtitle {
    public final List<List<Cue>> cues;
    public final List<Long> eventTimesUs;

    public TimedSubtitle(ArrayList cues, ArrayList eventTimesUs) {
        this.cues = cues;
        this.eventTimesUs = eventTimesUs;
    }

    @Override // captions.CaptionTimeline
    public final List<Cue> getCues(long time) {
        // Floor search: with times [0, 1000, 2500], time 1200 gives index 1 and 2500 gives index
        // 2. A time before 0 gives -1, which returns an empty list.
        int index = Util.binarySearchFloor(this.eventTimesUs, Long.valueOf(time), true, false);
        return index == -1 ? Collections.emptyList() : this.cues.get(index);
    }

    @Override // captions.CaptionTimeline
    public final long getEventTime(int index) {
        // index must lie in 0 to size - 1 or the argument checks fail.
        Assertions.checkArgument(index >= 0);
        List<Long> list = this.eventTimesUs;
        Assertions.checkArgument(index < list.size());
        return list.get(index).longValue();
    }

    @Override // captions.CaptionTimeline
    public final int getEventTimeCount() {
        return this.eventTimesUs.size();
    }

    @Override // captions.CaptionTimeline
    public final int getNextEventTimeIndex(long time) {
        Long timeValue = Long.valueOf(time);
        int sdkInt = Util.SDK_INT;
        List<Long> list = this.eventTimesUs;
        int index = Collections.binarySearch(list, timeValue);
        // When the time is not found, index ^ -1 turns the negative result into the insertion
        // point; for example, 1200 in [0, 1000, 2500] gives -3, then 2.
        if (index < 0) {
            index ^= -1;
        } else {
            // skip past every entry equal to the searched time
            int size = list.size();
            do {
                index++;
                if (index >= size) {
                    break;
                }
            } while (list.get(index).compareTo(timeValue) == 0);
        }
        // Running off the end means no later event; for example, 2500 in [0, 1000, 2500] steps to
        // 3 and returns -1.
        if (index >= this.eventTimesUs.size()) {
            return -1;
        }
        return index;
    }
}
