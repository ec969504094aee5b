package example;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;

import javax.servlet.Servlet;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

import puppetlabs.trapperkeeper.services.webserver.jetty9_core.proxy$org.eclipse.jetty.proxy.ProxyServlet$ff19274a;

/**
 * Uses both proxy classes as a Clojure caller does: prints a seq built over the items given after
 * the target and port, then relays every request on 127.0.0.1:PORT to the target base URL until it
 * is stopped. Usage: TARGET-URL [PORT [ITEM...]], PORT 8080 by default.
 */
public class Example {

    /**
     * Forms are compiled at runtime through eval, so SEQ_OF and REWRITE_TO become real Clojure
     * functions.
     */
    private static final IFn EVAL = Clojure.var("clojure.core", "eval");

    // A seq whose "first" is the head of items and whose "next" is the same kind of seq over the rest.
    private static final IFn SEQ_OF = (IFn) EVAL.invoke(Clojure.read(
            "(fn seq-of [items]"
            + " (init-proxy (lazymap.core.proxy$clojure.lang.ASeq$ff19274a.)"
            + "  {\"first\" (fn [this] (first items))"
            + "   \"next\" (fn [this] (when (next items) (seq-of (next items))))}))"));

    // Sends each request to base plus the request's path and query.
    private static final IFn REWRITE_TO = (IFn) EVAL.invoke(Clojure.read(
            "(fn [base]"
            + " (fn [this ^javax.servlet.http.HttpServletRequest request]"
            + "  (str base (.getRequestURI request) (some->> (.getQueryString request) (str \"?\")))))"));

    /**
     * Pass a non-empty list. Over an empty list the result is still a one-item seq whose first is
     * nil.
     */
    public static ISeq seqOf(List<?> items) {
        return (ISeq) SEQ_OF.invoke(items);
    }

    public static ProxyServlet$ff19274a proxyTo(String base) {
        ProxyServlet$ff19274a servlet = new ProxyServlet$ff19274a();
        // Init replaces the whole mapping. Tests add methods later with __updateClojureFnMappings,
        // which keeps rewriteTarget.
        servlet.__initClojureFnMappings(PersistentHashMap.create("rewriteTarget", REWRITE_TO.invoke(base)));
        return servlet;
    }

    // Starts Jetty on 127.0.0.1:port (0 picks a free port) with the servlet mounted at /*.
    public static Server serve(Servlet servlet, int port) throws Exception {
        // Binds loopback only. With port 0, the real port is read back from the connector after
        // start.
        Server server = new Server(new InetSocketAddress("127.0.0.1", port));
        ServletContextHandler context = new ServletContextHandler();
        ServletHolder holder = new ServletHolder(servlet);
        // Jetty's ProxyServlet puts each request into async mode. A holder without async support
        // makes that call fail.
        holder.setAsyncSupported(true);
        context.addServlet(holder, "/*");
        server.setHandler(context);
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        // Items start at the third argument, and the seq is printed only when there is at least
        // one. args[0], the target, is always required.
        if (args.length > 2) {
            ISeq seq = seqOf(Arrays.asList(args).subList(2, args.length));
            System.out.println(RT.printString(seq) + " count " + seq.count());
        }
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        Server server = serve(proxyTo(args[0]), port);
        System.out.println("Relaying http://127.0.0.1:" + port + "/ to " + args[0]);
        // Blocks until the server is stopped.
        server.join();
    }
}
