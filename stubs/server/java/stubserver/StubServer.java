/*
 * Stand-in for the app's own REST server (the real one can't be had here): a small HTTP server on
 * 127.0.0.1 (OkHttp's mockwebserver with a dispatcher that routes by method and path), answering
 * the endpoints of api/endpointsDirectory in the JSON shapes the app reads, from data it keeps in
 * memory (Store). The app reaches it through the Java system property talmeno.api.url (read by
 * di/hilt/singleton_component/HttpModule.kt), set to url(), and its web base through
 * talmeno.web.url (read by debugland/api/Environment.kt), set to webUrl().
 *
 *   StubServer server = StubServer.start();
 *   System.setProperty(StubServer.URL_PROPERTY, server.url());
 *   System.setProperty(StubServer.WEB_URL_PROPERTY, server.webUrl());
 *   ...
 *   server.stop();
 */
package stubserver;

import java.io.IOException;
import java.net.InetAddress;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import talmeno.ilokyou.api.ApiErrors;

public final class StubServer {

    /** The setting HttpModule reads for @ApiUrl and @BaseUrl. */
    public static final String URL_PROPERTY = "talmeno.api.url";

    /** The setting Environment reads for the web base the app's PDF viewer adds api/… to (no trailing /). */
    public static final String WEB_URL_PROPERTY = "talmeno.web.url";

    /** Every part's endpoints, registered in this one place: a part adds its class here. */
    private static Router.Part[] parts() {
        return new Router.Part[]{
                new ReviewsPart(), // ahead of MessagingPart: see its api/profile/contacts
                new SessionPart(),
                new SearchNetworkPart(),
                new FeedPaymentsPart(),
                new ProToolsPart(), // ahead of MessagingPart, whose conversation holds a quote of Lucas
                new MessagingPart(),
                new SubscriptionsPart(),
                new ProfilePart(),
                new ProSpacePart(),
        };
    }

    /** mockwebserver logs every request at INFO; kept here so the level holds. */
    private static final Logger LOG = Logger.getLogger(MockWebServer.class.getName());

    private final MockWebServer server = new MockWebServer();
    private final Router router = new Router();
    private final Store store = new Store();

    private StubServer() {
        LOG.setLevel(Level.WARNING);
        for (Router.Part part : parts()) part.register(router, store);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
    }

    /** Starts on 127.0.0.1 on a free port. */
    public static StubServer start() throws IOException {
        return start(0);
    }

    public static StubServer start(int port) throws IOException {
        StubServer stub = new StubServer();
        stub.server.start(InetAddress.getByName("127.0.0.1"), port);
        return stub;
    }

    /** The base URL, ending with "/", e.g. http://127.0.0.1:40123/ */
    public String url() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    /** The web base for WEB_URL_PROPERTY: url() without its last /, as the app adds "/api/…" to it. */
    public String webUrl() {
        return url().substring(0, url().length() - 1);
    }

    /** The data the server holds; a test may read it or change a state in it. */
    public Store store() {
        return store;
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /** One request at a time, so routes need no locking of their own. */
    private synchronized MockResponse answer(RecordedRequest request) {
        if (store.maintenance) {
            return Reply.fail(503, ApiErrors.MAINTENANCE, "La plateforme est en maintenance.");
        }
        String path = request.getRequestUrl() == null ? "" : request.getRequestUrl().encodedPath().substring(1);
        Router.Match match = router.find(request.getMethod(), path);
        if (match == null) {
            System.err.println("stub server: no route for " + request.getMethod() + " /" + path);
            return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Ressource introuvable.");
        }
        try {
            return match.route.handle(new Call(request, store, match.params));
        } catch (Exception e) {
            e.printStackTrace();
            return Reply.fail(500, ApiErrors.BAD_DATA, String.valueOf(e));
        }
    }

    /** Runs the server alone: java stubserver.StubServer [port] */
    public static void main(String[] args) throws IOException {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(URL_PROPERTY + "=" + stub.url());
        System.out.println(WEB_URL_PROPERTY + "=" + stub.webUrl());
    }
}
