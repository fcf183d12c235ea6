/*
 * Stand-in for the app's own REST server: the JSON bodies it answers with, in the envelope the
 * app's parsers read (api/services/Utils.kt, GetExecuteAsync.kt, api/AvApiError.kt):
 * {"data": ..., "meta": ...} on success, {"errors": [{"code", "title", "content",
 * "params_errors": [{"param_name", "error_message"}], "meta"}]} on failure.
 */
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import okhttp3.mockwebserver.MockResponse;

import talmeno.ilokyou.api.ApiErrors;

public final class Reply {

    public static final ObjectMapper MAPPER = new ObjectMapper();

    private Reply() {
    }

    public static ObjectNode obj() {
        return MAPPER.createObjectNode();
    }

    public static ArrayNode arr() {
        return MAPPER.createArrayNode();
    }

    public static MockResponse json(int status, JsonNode body) {
        return new MockResponse()
                .setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body.toString());
    }

    public static MockResponse data(JsonNode data) {
        return data(data, null);
    }

    public static MockResponse data(JsonNode data, JsonNode meta) {
        ObjectNode root = obj();
        root.set("data", data);
        if (meta != null) root.set("meta", meta);
        return json(200, root);
    }

    /** One error object; the app maps "code" back to ApiErrors and shows "content". */
    public static ObjectNode error(ApiErrors error, String content) {
        return obj().put("code", error.getCode()).put("title", "Oups !").put("content", content);
    }

    public static MockResponse fail(int status, ObjectNode error) {
        ObjectNode root = obj();
        root.putArray("errors").add(error);
        return json(status, root);
    }

    public static MockResponse fail(int status, ApiErrors error, String content) {
        return fail(status, error(error, content));
    }

    /** Missing or empty fields: the app shows each message on the view tagged with its name. */
    public static MockResponse missing(String... params) {
        ObjectNode error = error(ApiErrors.MISSING_OR_BAD_PARAMETER, "Des champs obligatoires sont manquants.");
        ArrayNode list = error.putArray("params_errors");
        for (String param : params) {
            list.addObject().put("param_name", param).put("error_message", "Ce champ est obligatoire.");
        }
        return fail(400, error);
    }
}
