/*
 * Tests the ProxyServlet proxy end to end. A backend on loopback, started once for the class,
 * answers 201 and echoes the method, path, query and body. Each test starts its own proxy server
 * on a free port in front of it and stops it in a finally block. The tests check that GET and POST
 * are relayed through a counted response listener, that a nil rewrite target answers 403, and that
 * a target port with nothing listening answers 502.
 */
package puppetlabs.trapperkeeper.services.webserver.jetty9_core.proxy$org.eclipse.jetty.proxy;

import static org.junit.Assert.assertEquals;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import clojure.lang.PersistentHashMap;

import example.Example;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ProxyServletProxyTest {

    // Counts each call, then runs ProxyServlet's own listener the way proxy-super does.
    private static final IFn COUNTING_SUPER = (IFn) Clojure.var("clojure.core", "eval").invoke(Clojure.read(
            "(fn [^java.util.concurrent.atomic.AtomicInteger calls]"
            + " (fn [this request response]"
            + "  (.incrementAndGet calls)"
            + "  (proxy-super newProxyResponseListener request response)))"));

    private static Server backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Answers 201 with what it received, and names the method in a header.
        backend = Example.serve(new HttpServlet() {
            @Override
            protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
                // A GET has an empty body, which is why its expected echo ends in a trailing
                // space.
                String body = request.getReader().lines().collect(Collectors.joining("\n"));
                response.setStatus(201);
                response.setHeader("X-Echo", request.getMethod());
                // A null query string prints as "null", as the POST expectation shows.
                response.getWriter().print(request.getMethod() + " " + request.getRequestURI() + " "
                        + request.getQueryString() + " " + body);
            }
        }, 0);
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void relaysRequestsToTheRewrittenTarget() throws Exception {
        // The base has no trailing slash, and REWRITE_TO appends the request URI and query, so
        // /a/b?c=d reaches the backend as /a/b?c=d.
        ProxyServlet$ff19274a servlet = Example.proxyTo(url(backend));
        AtomicInteger listeners = new AtomicInteger();
        // Updating merges with the existing mappings, so the rewriteTarget mapping set by proxyTo
        // stays in place beside the counting listener.
        servlet.__updateClojureFnMappings(PersistentHashMap.create("newProxyResponseListener", COUNTING_SUPER.invoke(listeners)));
        Server proxy = Example.serve(servlet, 0);
        try {
            HttpResponse<String> get = send(HttpRequest.newBuilder(URI.create(url(proxy) + "/a/b?c=d")));
            assertEquals(201, get.statusCode());
            assertEquals("GET /a/b c=d ", get.body());
            assertEquals("GET", get.headers().firstValue("X-Echo").orElse(null));
            HttpResponse<String> post = send(HttpRequest.newBuilder(URI.create(url(proxy) + "/form"))
                    .POST(HttpRequest.BodyPublishers.ofString("hello")));
            assertEquals(201, post.statusCode());
            assertEquals("POST /form null hello", post.body());
            assertEquals("POST", post.headers().firstValue("X-Echo").orElse(null));
            // One listener is created for each relayed request, so two requests give 2.
            assertEquals(2, listeners.get());
        } finally {
            proxy.stop();
        }
    }

    @Test
    public void nilRewriteAnswers403() throws Exception {
        ProxyServlet$ff19274a servlet = new ProxyServlet$ff19274a();
        // rewriteTarget returns nil for every request, and the test expects the servlet to refuse
        // with 403.
        servlet.__initClojureFnMappings(PersistentHashMap.create("rewriteTarget", Clojure.var("clojure.core", "constantly").invoke(null)));
        assertEquals(403, statusThrough(servlet));
    }

    @Test
    public void backendNotListeningAnswers502() throws Exception {
        int closedPort;
        // The socket binds a free loopback port and is closed at once, leaving a port with nothing
        // listening, so the relay cannot connect and answers 502.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        assertEquals(502, statusThrough(Example.proxyTo("http://127.0.0.1:" + closedPort)));
    }

    private static int statusThrough(ProxyServlet$ff19274a servlet) throws Exception {
        Server proxy = Example.serve(servlet, 0);
        try {
            return send(HttpRequest.newBuilder(URI.create(url(proxy) + "/x"))).statusCode();
        } finally {
            proxy.stop();
        }
    }

    private static String url(Server server) {
        // Servers here are built from an InetSocketAddress, which gives them a single connector,
        // and its getLocalPort reports the real port even when 0 was asked for.
        return "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    }

    private static HttpResponse<String> send(HttpRequest.Builder request) throws Exception {
        // A new client is made for each call, and the response body is read in full as a string.
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
    }
}
