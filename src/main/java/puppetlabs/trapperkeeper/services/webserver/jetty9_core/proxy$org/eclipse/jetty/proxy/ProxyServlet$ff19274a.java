/*
 * Adapts Jetty's ProxyServlet so that its overridden methods can be replaced at run time by
 * Clojure functions. Each dispatching method looks up its own method name as a string key in one
 * shared persistent map. When a function is found, the method invokes it with this instance
 * followed by the original arguments, then casts or unboxes the result to the declared return
 * type; otherwise it calls the superclass implementation. The map is installed with
 * __initClojureFnMappings and extended with __updateClojureFnMappings, which needs a map installed
 * first. Methods whose superclass versions declare checked exceptions pass any throwable through
 * rethrow, so it propagates unchanged.
 */
package puppetlabs.trapperkeeper.services.webserver.jetty9_core.proxy$org.eclipse.jetty.proxy;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.Numbers;
import clojure.lang.RT;

import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Enumeration;
import java.util.Set;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.client.HttpClient;
import org.eclipse.jetty.client.api.ContentProvider;
import org.eclipse.jetty.client.api.Request;
import org.eclipse.jetty.client.api.Response;
import org.eclipse.jetty.proxy.ProxyServlet;
import org.eclipse.jetty.util.Callback;
import org.eclipse.jetty.util.log.Logger;

public class ProxyServlet$ff19274a extends ProxyServlet implements IProxy {

    /**
     * Maps method-name strings to the functions that replace those methods. Overloads such as the
     * two service, init, log and addViaHeader methods share one key, so one function serves every
     * overload of that name. Being volatile, a map swapped in by one thread is seen by request
     * threads. Each dispatching method reads the field once per call, so its lookup and its invoke
     * use the same function.
     */
    private volatile IPersistentMap __clojureFnMap;

    /**
     * Serializing an instance always fails here with NotSerializableException naming this class.
     */
    private void writeObject(ObjectOutputStream stream) {
        try {
            // Thrown inside the try only so rethrow can pass this checked exception out of a
            // method that declares none.
            throw new NotSerializableException("puppetlabs.trapperkeeper.services.webserver.jetty9_core.proxy$org.eclipse.jetty.proxy.ProxyServlet$ff19274a");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Deserialization fails the same way, so an instance can never be restored from a stream.
     */
    private void readObject(ObjectInputStream stream) {
        try {
            throw new NotSerializableException("puppetlabs.trapperkeeper.services.webserver.jetty9_core.proxy$org.eclipse.jetty.proxy.ProxyServlet$ff19274a");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Replaces the whole map and drops any earlier entries. Before the first call the field is
     * null, and RT.get on null yields null, so every dispatching method falls back to the
     * superclass until a map is installed.
     */
    public void __initClojureFnMappings(IPersistentMap map) {
        __clojureFnMap = map;
    }

    /**
     * cons on a map merges the given entries, so keys in the argument replace existing ones and
     * other keys stay. This needs an initialised map: with a null map, the cons call throws
     * NullPointerException.
     */
    public void __updateClojureFnMappings(IPersistentMap map) {
        // Example: if the map holds {"doGet" f}, updating with {"doGet" g, "doPost" h} leaves
        // doGet mapped to g and adds doPost mapped to h.
        __clojureFnMap = (IPersistentMap) this.__clojureFnMap.cons(map);
    }

    /**
     * Returns the current map itself, which is null before initialisation. Persistent maps are
     * immutable, so callers cannot change the mappings through the returned value.
     */
    public IPersistentMap __getClojureFnMappings() {
        return __clojureFnMap;
    }

    // Delegates to resolveProxyResponseListener, which holds the "newProxyResponseListener" mapping.
    public Response.Listener newProxyResponseListener(HttpServletRequest request, HttpServletResponse response) {
        // Both methods rely on the same key, so a single mapping serves either call.
        return resolveProxyResponseListener(request, response);
    }

    /**
     * A function mapped here receives this servlet, the client request, the server response, and
     * the header name and value. Its result is cast to String, so any other non-nil type raises
     * ClassCastException.
     */
    public String filterServerResponseHeader(HttpServletRequest request, Response serverResponse, String headerName, String headerValue) {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "filterServerResponseHeader")) != null) {
            return (String) ((IFn) fn).invoke(this, request, serverResponse, headerName, headerValue);
        } else {
            return super.filterServerResponseHeader(request, serverResponse, headerName, headerValue);
        }
    }

    public void addProxyHeaders(HttpServletRequest request, Request proxyRequest) {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "addProxyHeaders")) != null) {
            ((IFn) fn).invoke(this, request, proxyRequest);
        } else {
            super.addProxyHeaders(request, proxyRequest);
        }
    }

    /**
     * The function stored under "service" may receive plain ServletRequest and ServletResponse
     * objects from this entry point, not only their HTTP subtypes.
     */
    public void service(ServletRequest request, ServletResponse response) {
        // Checked exceptions from the function or from super (ServletException, IOException) are
        // rethrown unchanged through rethrow, not wrapped.
        try {
            Object fn;
            if ((fn = RT.get(this.__clojureFnMap, "service")) != null) {
                ((IFn) fn).invoke(this, request, response);
            } else {
                // HttpServlet's version of this method casts the arguments and calls the HTTP
                // overload. That overload repeats the lookup, again finds nothing and also falls
                // back to the superclass.
                super.service(request, response);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public String getHostHeader() {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "getHostHeader")) != null) {
            return (String) ((IFn) fn).invoke(this);
        } else {
            return super.getHostHeader();
        }
    }

    /**
     * The HTTP verb handlers doGet, doPost, doPut, doDelete, doOptions, doHead and doTrace share
     * this shape. A mapped function takes over the verb entirely; otherwise the superclass handler
     * runs, and anything either throws leaves through rethrow.
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response) {
        try {
            Object fn;
            if ((fn = RT.get(this.__clojureFnMap, "doPost")) != null) {
                ((IFn) fn).invoke(this, request, response);
            } else {
                super.doPost(request, response);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public void onProxyResponseSuccess(HttpServletRequest request, HttpServletResponse response, Response serverResponse) {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "onProxyResponseSuccess")) != null) {
            ((IFn) fn).invoke(this, request, response, serverResponse);
        } else {
            super.onProxyResponseSuccess(request, response, serverResponse);
        }
    }

    /**
     * Any non-nil object the function returns must be a Jetty Logger; a nil result passes the cast
     * and is returned as null.
     */
    public Logger createLogger() {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "createLogger")) != null) {
            return (Logger) ((IFn) fn).invoke(this);
        } else {
            return super.createLogger();
        }
    }

    public String getServletInfo() {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "getServletInfo")) != null) {
            return (String) ((IFn) fn).invoke(this);
        } else {
            return super.getServletInfo();
        }
    }

    public long getLastModified(HttpServletRequest request) {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "getLastModified")) != null) {
            // Clojure integers arrive as Long, and longValue returns them unchanged. A fractional
            // result such as 1.5 is truncated to 1. A nil result fails with NullPointerException
            // when it is unboxed.
            return ((Number) ((IFn) fn).invoke(this, request)).longValue();
        } else {
            return super.getLastModified(request);
        }
    }

    public void addXForwardedHeaders(HttpServletRequest request, Request proxyRequest) {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "addXForwardedHeaders")) != null) {
            ((IFn) fn).invoke(this, request, proxyRequest);
        } else {
            super.addXForwardedHeaders(request, proxyRequest);
        }
    }

    /**
     * The try is here because the superclass method declares a checked exception. Whatever the
     * function or super throws leaves through rethrow unchanged.
     */
    public HttpClient createHttpClient() {
        try {
            Object fn;
            if ((fn = RT.get(this.__clojureFnMap, "createHttpClient")) != null) {
                return (HttpClient) ((IFn) fn).invoke(this);
            } else {
                return super.createHttpClient();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public void onContinue(HttpServletRequest request, Request proxyRequest) {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "onContinue")) != null) {
            ((IFn) fn).invoke(this, request, proxyRequest);
        } else {
            super.onContinue(request, proxyRequest);
        }
    }

    public Set getWhiteListHosts() {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "getWhiteListHosts")) != null) {
            return (Set) ((IFn) fn).invoke(this);
        } else {
            return super.getWhiteListHosts();
        }
    }

    public void copyRequestHeaders(HttpServletRequest request, Request proxyRequest) {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "copyRequestHeaders")) != null) {
            ((IFn) fn).invoke(this, request, proxyRequest);
        } else {
            super.copyRequestHeaders(request, proxyRequest);
        }
    }

    /**
     * The function receives the client request and the already rewritten target string. It must
     * return a Jetty client Request, or ClassCastException follows.
     */
    public Request newProxyRequest(HttpServletRequest request, String rewrittenTarget) {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "newProxyRequest")) != null) {
            return (Request) ((IFn) fn).invoke(this, request, rewrittenTarget);
        } else {
            return super.newProxyRequest(request, rewrittenTarget);
        }
    }

    /**
     * The two ints are boxed to Integer on the way into invoke, and the callback is passed through
     * as is. When a function is mapped, nothing in this method completes the callback; only the
     * function can.
     */
    public void onResponseContent(HttpServletRequest request, HttpServletResponse response, Response serverResponse, byte[] buffer, int offset, int length, Callback callback) {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "onResponseContent")) != null) {
            ((IFn) fn).invoke(this, request, response, serverResponse, buffer, offset, length, callback);
        } else {
            super.onResponseContent(request, response, serverResponse, buffer, offset, length, callback);
        }
    }

    /**
     * Shares the "service" key with the ServletRequest overload above. Both overloads call the
     * stored function with the same three arguments: this servlet, the request and the response.
     */
    public void service(HttpServletRequest request, HttpServletResponse response) {
        try {
            Object fn;
            if ((fn = RT.get(this.__clojureFnMap, "service")) != null) {
                ((IFn) fn).invoke(this, request, response);
            } else {
                super.service(request, response);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public HttpClient newHttpClient() {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "newHttpClient")) != null) {
            return (HttpClient) ((IFn) fn).invoke(this);
        } else {
            return super.newHttpClient();
        }
    }

    public String toString() {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "toString")) != null) {
            return (String) ((IFn) fn).invoke(this);
        } else {
            return super.toString();
        }
    }

    public void onClientRequestFailure(HttpServletRequest request, Request proxyRequest, HttpServletResponse response, Throwable failure) {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "onClientRequestFailure")) != null) {
            ((IFn) fn).invoke(this, request, proxyRequest, response, failure);
        } else {
            super.onClientRequestFailure(request, proxyRequest, response, failure);
        }
    }

    public int proxyResponseStatus(Throwable failure) {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "proxyResponseStatus")) != null) {
            // Example: a function returning the Clojure long 502 gives 502 here. intValue keeps
            // only the low 32 bits, so 4294967298 would give 2. A nil result fails with
            // NullPointerException.
            return ((Number) ((IFn) fn).invoke(this, failure)).intValue();
        } else {
            return super.proxyResponseStatus(failure);
        }
    }

    public void addViaHeader(HttpServletRequest request, Request proxyRequest) {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "addViaHeader")) != null) {
            ((IFn) fn).invoke(this, request, proxyRequest);
        } else {
            super.addViaHeader(request, proxyRequest);
        }
    }

    public Enumeration getInitParameterNames() {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "getInitParameterNames")) != null) {
            return (Enumeration) ((IFn) fn).invoke(this);
        } else {
            return super.getInitParameterNames();
        }
    }

    public int getRequestId(HttpServletRequest request) {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "getRequestId")) != null) {
            // Uses the same unboxing as proxyResponseStatus: the result must be a non-nil Number,
            // and it is narrowed with intValue.
            return ((Number) ((IFn) fn).invoke(this, request)).intValue();
        } else {
            return super.getRequestId(request);
        }
    }

    public void setTimeout(long timeout) {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "setTimeout")) != null) {
            ((IFn) fn).invoke(this, Numbers.num(timeout));
        } else {
            super.setTimeout(timeout);
        }
    }

    public void doPut(HttpServletRequest request, HttpServletResponse response) {
        try {
            Object fn;
            if ((fn = RT.get(this.__clojureFnMap, "doPut")) != null) {
                ((IFn) fn).invoke(this, request, response);
            } else {
                super.doPut(request, response);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public void sendProxyRequest(HttpServletRequest request, HttpServletResponse response, Request proxyRequest) {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "sendProxyRequest")) != null) {
            ((IFn) fn).invoke(this, request, response, proxyRequest);
        } else {
            super.sendProxyRequest(request, response, proxyRequest);
        }
    }

    public HttpClient getHttpClient() {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "getHttpClient")) != null) {
            return (HttpClient) ((IFn) fn).invoke(this);
        } else {
            return super.getHttpClient();
        }
    }

    public long getTimeout() {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "getTimeout")) != null) {
            return ((Number) ((IFn) fn).invoke(this)).longValue();
        } else {
            return super.getTimeout();
        }
    }

    /**
     * Shares the "init" key with init(ServletConfig) below. The stored function is called with
     * just this servlet from here, and with this servlet plus the config from there, so it must
     * accept both arities.
     */
    public void init() {
        try {
            Object fn;
            if ((fn = RT.get(this.__clojureFnMap, "init")) != null) {
                ((IFn) fn).invoke(this);
            } else {
                super.init();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public void doDelete(HttpServletRequest request, HttpServletResponse response) {
        try {
            Object fn;
            if ((fn = RT.get(this.__clojureFnMap, "doDelete")) != null) {
                ((IFn) fn).invoke(this, request, response);
            } else {
                super.doDelete(request, response);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public void log(String message) {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "log")) != null) {
            ((IFn) fn).invoke(this, message);
        } else {
            super.log(message);
        }
    }

    public boolean equals(Object other) {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "equals")) != null) {
            // The function must return a Boolean: a nil result gives NullPointerException, and any
            // other type gives ClassCastException.
            return ((Boolean) ((IFn) fn).invoke(this, other)).booleanValue();
        } else {
            return super.equals(other);
        }
    }

    public void sendProxyResponseError(HttpServletRequest request, HttpServletResponse response, int status) {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "sendProxyResponseError")) != null) {
            ((IFn) fn).invoke(this, request, response, Integer.valueOf(status));
        } else {
            super.sendProxyResponseError(request, response, status);
        }
    }

    /**
     * Shares the "addViaHeader" key with the two-argument overload. The function is called with
     * two arguments from here and with three from there.
     */
    public void addViaHeader(Request proxyRequest) {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "addViaHeader")) != null) {
            ((IFn) fn).invoke(this, proxyRequest);
        } else {
            super.addViaHeader(proxyRequest);
        }
    }

    public String getInitParameter(String name) {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "getInitParameter")) != null) {
            return (String) ((IFn) fn).invoke(this, name);
        } else {
            return super.getInitParameter(name);
        }
    }

    /**
     * The try is here because the superclass version declares a checked exception. The function's
     * result must be a ContentProvider or nil.
     */
    public ContentProvider proxyRequestContent(HttpServletRequest request, HttpServletResponse response, Request proxyRequest) {
        try {
            Object fn;
            if ((fn = RT.get(this.__clojureFnMap, "proxyRequestContent")) != null) {
                return (ContentProvider) ((IFn) fn).invoke(this, request, response, proxyRequest);
            } else {
                return super.proxyRequestContent(request, response, proxyRequest);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public Set getBlackListHosts() {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "getBlackListHosts")) != null) {
            return (Set) ((IFn) fn).invoke(this);
        } else {
            return super.getBlackListHosts();
        }
    }

    public String getServletName() {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "getServletName")) != null) {
            return (String) ((IFn) fn).invoke(this);
        } else {
            return super.getServletName();
        }
    }

    public String getViaHost() {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "getViaHost")) != null) {
            return (String) ((IFn) fn).invoke(this);
        } else {
            return super.getViaHost();
        }
    }

    public void doOptions(HttpServletRequest request, HttpServletResponse response) {
        try {
            Object fn;
            if ((fn = RT.get(this.__clojureFnMap, "doOptions")) != null) {
                ((IFn) fn).invoke(this, request, response);
            } else {
                super.doOptions(request, response);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public boolean expects100Continue(HttpServletRequest request) {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "expects100Continue")) != null) {
            // As with equals, the result must be a non-nil Boolean before booleanValue unboxes it.
            return ((Boolean) ((IFn) fn).invoke(this, request)).booleanValue();
        } else {
            return super.expects100Continue(request);
        }
    }

    public void onProxyRewriteFailed(HttpServletRequest request, HttpServletResponse response) {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "onProxyRewriteFailed")) != null) {
            ((IFn) fn).invoke(this, request, response);
        } else {
            super.onProxyRewriteFailed(request, response);
        }
    }

    /**
     * This is the single holder of the "newProxyResponseListener" key. The result is cast to
     * Response.Listener.
     */
    public Response.Listener resolveProxyResponseListener(HttpServletRequest request, HttpServletResponse response) {
        Object fn;
        // The lookup uses the key "newProxyResponseListener", not this method's own name. On a
        // miss it falls back to the superclass newProxyResponseListener, not to any method of this
        // name.
        if ((fn = RT.get(this.__clojureFnMap, "newProxyResponseListener")) != null) {
            return (Response.Listener) ((IFn) fn).invoke(this, request, response);
        } else {
            return super.newProxyResponseListener(request, response);
        }
    }

    public int hashCode() {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "hashCode")) != null) {
            // The function may return any Number. A Long is narrowed with intValue, as in
            // proxyResponseStatus, and a nil result fails when unboxed.
            return ((Number) ((IFn) fn).invoke(this)).intValue();
        } else {
            return super.hashCode();
        }
    }

    public int clientRequestStatus(Throwable failure) {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "clientRequestStatus")) != null) {
            // Turns a client-side failure into a status code using the same unboxing rules as
            // proxyResponseStatus.
            return ((Number) ((IFn) fn).invoke(this, failure)).intValue();
        } else {
            return super.clientRequestStatus(failure);
        }
    }

    public void onProxyResponseFailure(HttpServletRequest request, HttpServletResponse response, Response serverResponse, Throwable failure) {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "onProxyResponseFailure")) != null) {
            ((IFn) fn).invoke(this, request, response, serverResponse, failure);
        } else {
            super.onProxyResponseFailure(request, response, serverResponse, failure);
        }
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response) {
        try {
            Object fn;
            if ((fn = RT.get(this.__clojureFnMap, "doGet")) != null) {
                ((IFn) fn).invoke(this, request, response);
            } else {
                super.doGet(request, response);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Shares the "init" key with the no-argument init above.
     */
    public void init(ServletConfig config) {
        try {
            Object fn;
            if ((fn = RT.get(this.__clojureFnMap, "init")) != null) {
                ((IFn) fn).invoke(this, config);
            } else {
                // Only on this path does the superclass receive the config. When a function is
                // mapped, super.init(config) is never called, so any superclass setup tied to the
                // config happens only if the function performs it.
                super.init(config);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public Set findConnectionHeaders(HttpServletRequest request) {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "findConnectionHeaders")) != null) {
            return (Set) ((IFn) fn).invoke(this, request);
        } else {
            return super.findConnectionHeaders(request);
        }
    }

    public boolean hasContent(HttpServletRequest request) {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "hasContent")) != null) {
            return ((Boolean) ((IFn) fn).invoke(this, request)).booleanValue();
        } else {
            return super.hasContent(request);
        }
    }

    /**
     * Shares the "log" key with log(String). The function is called with two arguments from that
     * overload and with three from this one.
     */
    public void log(String message, Throwable failure) {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "log")) != null) {
            ((IFn) fn).invoke(this, message, failure);
        } else {
            super.log(message, failure);
        }
    }

    /**
     * A mapped function replaces the superclass shutdown entirely; in that case this method never
     * calls super.destroy.
     */
    public void destroy() {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "destroy")) != null) {
            ((IFn) fn).invoke(this);
        } else {
            super.destroy();
        }
    }

    public void doHead(HttpServletRequest request, HttpServletResponse response) {
        try {
            Object fn;
            if ((fn = RT.get(this.__clojureFnMap, "doHead")) != null) {
                ((IFn) fn).invoke(this, request, response);
            } else {
                super.doHead(request, response);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public String rewriteTarget(HttpServletRequest request) {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "rewriteTarget")) != null) {
            return (String) ((IFn) fn).invoke(this, request);
        } else {
            return super.rewriteTarget(request);
        }
    }

    public ServletConfig getServletConfig() {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "getServletConfig")) != null) {
            return (ServletConfig) ((IFn) fn).invoke(this);
        } else {
            return super.getServletConfig();
        }
    }

    public boolean validateDestination(String host, int port) {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "validateDestination")) != null) {
            // The port is boxed to Integer before the call, and the result must be a non-nil
            // Boolean.
            return ((Boolean) ((IFn) fn).invoke(this, host, Integer.valueOf(port))).booleanValue();
        } else {
            return super.validateDestination(host, port);
        }
    }

    public void doTrace(HttpServletRequest request, HttpServletResponse response) {
        try {
            Object fn;
            if ((fn = RT.get(this.__clojureFnMap, "doTrace")) != null) {
                ((IFn) fn).invoke(this, request, response);
            } else {
                super.doTrace(request, response);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public ServletContext getServletContext() {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "getServletContext")) != null) {
            return (ServletContext) ((IFn) fn).invoke(this);
        } else {
            return super.getServletContext();
        }
    }

    /**
     * The try is here because Object.clone declares CloneNotSupportedException, which reaches the
     * caller unchanged through rethrow.
     */
    public Object clone() {
        try {
            Object fn;
            if ((fn = RT.get(this.__clojureFnMap, "clone")) != null) {
                // The function's result is returned as a plain Object with no cast, so it need not
                // be an instance of this class.
                return ((IFn) fn).invoke(this);
            } else {
                return super.clone();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Called with the client request, the servlet response and the server response. A mapped
     * function replaces the superclass handling of the server's response headers.
     */
    public void onServerResponseHeaders(HttpServletRequest request, HttpServletResponse response, Response serverResponse) {
        Object fn;
        if ((fn = RT.get(this.__clojureFnMap, "onServerResponseHeaders")) != null) {
            ((IFn) fn).invoke(this, request, response, serverResponse);
        } else {
            super.onServerResponseHeaders(request, response, serverResponse);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable propagates unchanged. The
        // declared RuntimeException return lets callers write throw rethrow(e), but the method
        // never returns.
        throw (T) thrown;
    }
}
