/*
 * Stand-in for the app's own REST server: one request as a route reads it. The app posts form
 * bodies (okhttp3.FormBody, with "name[key]" fields for nested values) or JSON bodies
 * (Utils.kt jsonBody/jsonDataBody: {"format": "json", "data": {...}}), and its token client sends
 * the session token (see token()).
 */
package stubserver;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import talmeno.ilokyou.api.ApiErrors;

public final class Call {

    public final RecordedRequest request;
    public final Store store;
    private final Map<String, String> params;
    private final String body;
    private Map<String, String> form;

    Call(RecordedRequest request, Store store, Map<String, String> params) {
        this.request = request;
        this.store = store;
        this.params = params;
        this.body = request.getBody().clone().readUtf8();
    }

    /** The value of a {name} segment of the route's path. */
    public String param(String name) {
        return params.get(name);
    }

    public String query(String name) {
        HttpUrl url = request.getRequestUrl();
        return url == null ? null : url.queryParameter(name);
    }

    /** A field of an application/x-www-form-urlencoded body, null when absent. */
    public String form(String name) {
        if (form == null) {
            form = new HashMap<>();
            String type = request.getHeader("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded") && !body.isEmpty()) {
                for (String pair : body.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
                }
            }
        }
        return form.get(name);
    }

    /** A JSON body, parsed; an empty object when the body is empty. */
    public JsonNode json() throws IOException {
        return body.isEmpty() ? Reply.obj() : Reply.MAPPER.readTree(body);
    }

    /** The URL the app reaches the server at, ending with "/". */
    public String baseUrl() {
        return "http://" + request.getHeader("Host") + "/";
    }

    /**
     * The session token: from an "Authorization: Bearer" header, or else an "auth_token" query
     * parameter or form field (the name the sign-in form uses).
     */
    public String token() {
        String header = request.getHeader("Authorization");
        if (header != null) return header.startsWith("Bearer ") ? header.substring(7) : header;
        String token = query("auth_token");
        return token != null ? token : form("auth_token");
    }

    /** The signed-in user, null when the token is missing or unknown (see unauthorized()). */
    public Store.User user() {
        return store.byToken(token());
    }

    public MockResponse unauthorized() {
        return token() == null
                ? Reply.fail(401, ApiErrors.MISSING_AUTH_TOKEN, "Vous devez être connecté.")
                : Reply.fail(401, ApiErrors.CURRENT_USER_NOT_FOUND, "Votre session n'est plus valide.");
    }
}
