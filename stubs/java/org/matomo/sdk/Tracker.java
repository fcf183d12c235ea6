// Stand-in for the Matomo Android SDK's tracker, which no registry here serves: it keeps the user
// id and the dispatch interval, and takes each tracking call, with its parameters, into a
// bounded in-memory queue; nothing is sent, since the analytics server can't be had.
package org.matomo.sdk;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    private static final int MAX_QUEUED = 100;

    private final int siteId;
    private final ArrayDeque<Map<String, String>> queue = new ArrayDeque<>();
    private String userId;
    private long dispatchInterval;

    Tracker(int siteId) {
        this.siteId = siteId;
    }

    public String getUserId() {
        return userId;
    }

    public Tracker setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public Tracker setDispatchInterval(long dispatchInterval) {
        this.dispatchInterval = dispatchInterval;
        return this;
    }

    /** Queues one tracking call; the user id and the site id are added to its parameters. */
    public synchronized Tracker track(Map<String, String> parameters) {
        Map<String, String> call = new HashMap<>(parameters);
        call.put("idsite", String.valueOf(siteId));
        if (userId != null) call.put("uid", userId);
        if (queue.size() == MAX_QUEUED) queue.removeFirst();
        queue.addLast(call);
        return this;
    }

    /** The queued calls, oldest first. */
    public synchronized List<Map<String, String>> getQueued() {
        return new ArrayList<>(queue);
    }
}
