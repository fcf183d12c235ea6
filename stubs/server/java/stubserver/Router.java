/*
 * Stand-in for the app's own REST server (the real one can't be had here), used by the tests and
 * the start command. The route table: each part of the app registers its endpoints, by method and
 * path, from its own Part class; StubServer lists the parts in one place.
 */
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

public final class Router {

    /** Answers one request. */
    public interface Route {
        MockResponse handle(Call call) throws Exception;
    }

    /** The endpoints of one part of the app, registered in StubServer.parts(). */
    public interface Part {
        void register(Router router, Store store);
    }

    /** A route found for a request, with the values of its {name} path segments. */
    static final class Match {
        final Route route;
        final Map<String, String> params;

        Match(Route route, Map<String, String> params) {
            this.route = route;
            this.params = params;
        }
    }

    private static final class Entry {
        final String method;
        final String[] segments;
        final Route route;

        Entry(String method, String path, Route route) {
            this.method = method;
            this.segments = path.split("/");
            this.route = route;
        }
    }

    private final List<Entry> entries = new ArrayList<>();

    /** Paths are relative to the base URL, as in api/endpointsDirectory, e.g. "api/users/signin". */
    public void add(String method, String path, Route route) {
        entries.add(new Entry(method, path, route));
    }

    public void get(String path, Route route) {
        add("GET", path, route);
    }

    public void post(String path, Route route) {
        add("POST", path, route);
    }

    public void patch(String path, Route route) {
        add("PATCH", path, route);
    }

    public void delete(String path, Route route) {
        add("DELETE", path, route);
    }

    /** A segment written {name} matches any one segment; the first route that matches wins. */
    Match find(String method, String path) {
        String[] segments = path.split("/");
        for (Entry entry : entries) {
            if (!entry.method.equals(method) || entry.segments.length != segments.length) continue;
            Map<String, String> params = new HashMap<>();
            boolean same = true;
            for (int i = 0; i < segments.length && same; i++) {
                String s = entry.segments[i];
                if (s.startsWith("{") && s.endsWith("}")) params.put(s.substring(1, s.length() - 1), segments[i]);
                else same = s.equals(segments[i]);
            }
            if (same) return new Match(entry.route, params);
        }
        return null;
    }
}
