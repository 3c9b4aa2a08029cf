/*
 * Callback that receives each state a StateUpdateManager's notifyStateUpdate delivers.
 */
package installstate;

import androidx.annotation.NonNull;

public interface StateListener<StateT> {
    void onStateUpdate(@NonNull StateT state);
}
