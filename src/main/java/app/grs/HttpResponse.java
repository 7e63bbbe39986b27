/*
 * Carries a route server reply by passing every argument unchanged to QueryResult.
 */
package app.grs;

import java.util.List;
import java.util.Map;

// The answer of a route server, as the route client passes it on.
public class HttpResponse extends QueryResult {

    public HttpResponse(int responseCode, Map<String, List<String>> headers, byte[] body, long requestTime) {
        super(responseCode, headers, body, requestTime);
    }

    /**
     * Used when the request ended in an exception rather than a reply; only the exception and the
     * request time are passed on.
     */
    public HttpResponse(Exception exception, long requestTime) {
        super(exception, requestTime);
    }
}
