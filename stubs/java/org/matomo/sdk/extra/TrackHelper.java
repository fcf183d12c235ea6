// Stand-in for the Matomo Android SDK's TrackHelper (no registry here serves the SDK): builds the
// parameters of a screen view or an event and hands them to a Tracker.
package org.matomo.sdk.extra;

import java.util.HashMap;
import java.util.Map;
import org.matomo.sdk.Tracker;

/**
 * Screen and EventBuilder each fill one map under Matomo's parameter names (url, action_name,
 * dimensionN, e_c, e_a, e_n), and with(tracker) hands it to Tracker.track.
 */
public class TrackHelper {
    public static TrackHelper track() {
        return new TrackHelper();
    }

    public Screen screen(String path) {
        return new Screen(path);
    }

    public EventBuilder event(String category, String action) {
        return new EventBuilder(category, action);
    }

    public static class Screen {
        private final Map<String, String> parameters = new HashMap<>();

        Screen(String path) {
            parameters.put("url", path);
        }

        public Screen dimension(int id, String value) {
            parameters.put("dimension" + id, value);
            return this;
        }

        public Screen title(String title) {
            parameters.put("action_name", title);
            return this;
        }

        public void with(Tracker tracker) {
            tracker.track(parameters);
        }
    }

    public static class EventBuilder {
        private final Map<String, String> parameters = new HashMap<>();

        EventBuilder(String category, String action) {
            parameters.put("e_c", category);
            parameters.put("e_a", action);
        }

        public EventBuilder name(String name) {
            if (name != null) parameters.put("e_n", name);
            return this;
        }

        public void with(Tracker tracker) {
            tracker.track(parameters);
        }
    }
}
