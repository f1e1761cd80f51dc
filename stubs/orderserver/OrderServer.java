/*
 * Stand-in for vivo's order server (the pay URL's host), for runs and tests on this machine:
 * an HTTP server on 127.0.0.1 that takes the POSTed order form, checks its signature with the
 * app key it was started with and answers JSON: respCode "200" with the order's amount, a new
 * vivoOrder number and a vivoSignature over its answer, or respCode "400" with a message.
 */
package orderserver;

import com.galdevia.vivo.VivoSignUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class OrderServer implements HttpHandler {

    private static final String PATH = "/vivoPay/getVivoOrderNum";
    private final String appKey;
    private final HttpServer server;
    private final AtomicLong orders = new AtomicLong();

    public OrderServer(String appKey) throws IOException {
        this.appKey = appKey;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(PATH, this);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), "UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        Map<String, String> answer = new HashMap<String, String>();
        if (VivoSignUtils.getVivoSign(form, appKey).equals(form.get("signature"))) {
            answer.put("respCode", "200");
            answer.put("respMsg", "ok");
            answer.put("orderAmount", form.get("orderAmount"));
            answer.put("vivoOrder", String.format("VO%08d", orders.incrementAndGet()));
            answer.put("vivoSignature", VivoSignUtils.getVivoSign(answer, appKey));
        } else {
            answer.put("respCode", "400");
            answer.put("respMsg", "signature does not match");
        }
        byte[] body = new JSONObject(answer).toString().getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
