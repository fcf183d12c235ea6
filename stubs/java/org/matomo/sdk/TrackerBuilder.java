// Stand-in for the Matomo Android SDK's tracker builder (no registry here serves the SDK). The
// server URL and the tracker's name go unused: nothing is sent.
package org.matomo.sdk;

public class TrackerBuilder {
    private final int siteId;

    public TrackerBuilder(String apiUrl, int siteId, String trackerName) {
        this.siteId = siteId;
    }

    public Tracker build(Matomo matomo) {
        return new Tracker(siteId);
    }
}
