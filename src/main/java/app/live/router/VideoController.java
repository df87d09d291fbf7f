/*
 * Exposes a player fragment plus separate LiveData streams for video state and playback state.
 */
package app.live.router;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

public interface VideoController {
    Fragment getFragment() throws RuntimeException;

    LiveData<Object> getVideoState();

    LiveData<Object> getPlaybackState();
}
