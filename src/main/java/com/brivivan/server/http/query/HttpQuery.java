/*
 * Wraps one request and response for a handler. Parameter lookups and the path split read the
 * request, while status and headers go to the response. The short-named methods and several
 * long-named ones are plain aliases of a few methods, so they always agree. getPath, getAction and
 * getFileName all cut the decoded path at slashes, so the query string never affects them.
 */
package com.brivivan.server.http.query;

/**
 * A handler's view of its request and response. A request path "/sdctl/calllog/delete/12" is
 * read as the directory "/sdctl/calllog/delete/" (which chooses the action) and the file name
 * "12" (which names the object acted on).
 */
public class HttpQuery {

    private final HttpRequest request;
    private final HttpResponse response;

    public HttpQuery(HttpRequest request, HttpResponse response) {
        this.request = request;
        this.response = response;
    }

    public HttpRequest getRequest() {
        return request;
    }

    public HttpResponse getResponse() {
        return response;
    }

    // ---------------------------------------------------------------- parameters

    /** The first value of the parameter, or null. */
    public String getParam(String name) {
        // Form fields appear only after the request's prepare has run; before that only query
        // parameters are found.
        return request.getParameter(name);
    }

    /** Same as {@link #getParam(String)}. */
    public String a(String name) {
        return getParam(name);
    }

    /** Same as {@link #getParam(String)}. */
    public String getParameter(String name) {
        return getParam(name);
    }

    /** Same as {@link #getParam(String)}. */
    public String getQueryParam(String name) {
        return getParam(name);
    }

    public boolean hasParam(String name) {
        // Presence follows getParameter, so a name stored with an empty list of values counts as
        // absent.
        return request.getParameter(name) != null;
    }

    /** Same as {@link #hasParam(String)}. */
    public boolean b(String name) {
        return hasParam(name);
    }

    /** Same as {@link #hasParam(String)}. */
    public boolean hasQueryParam(String name) {
        return hasParam(name);
    }

    // ---------------------------------------------------------------- path

    /** The request target as sent, with its query. */
    public String getUri() {
        return request.getUri();
    }

    /** Same as {@link #getUri()}. */
    public String c() {
        return getUri();
    }

    /** The directory part of the path, up to and with its last '/'. */
    public String getPath() {
        String path = request.getPath();
        int slash = path.lastIndexOf('/');
        // "/sdctl/calllog/delete/12" gives "/sdctl/calllog/delete/". A path with no '/' gives "/".
        return slash >= 0 ? path.substring(0, slash + 1) : "/";
    }

    /** Same as {@link #getPath()}. */
    public String d() {
        return getPath();
    }

    /** Same as {@link #getPath()}. */
    public String getBasePath() {
        return getPath();
    }

    /** The last directory name of the path: "query" for "/sdctl/file/query/". */
    public String getAction() {
        String dir = getPath();
        // Drops the trailing '/' and keeps what follows the '/' before it: "/sdctl/file/query/"
        // becomes "/sdctl/file/query", then "query". For a path like "/x", the directory is "/",
        // and the action comes out empty.
        String trimmed = dir.substring(0, dir.length() - 1);
        return trimmed.substring(trimmed.lastIndexOf('/') + 1);
    }

    /** The part of the path after its last '/', "" when the path ends with '/'. */
    public String getFileName() {
        String path = request.getPath();
        // With no '/', lastIndexOf gives -1 and the whole path is returned.
        // "/sdctl/calllog/delete/12" gives "12".
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** Same as {@link #getFileName()}. */
    public String getPathParam() {
        return getFileName();
    }

    /** Same as {@link #getFileName()}. */
    public String getId() {
        return getFileName();
    }

    // ---------------------------------------------------------------- response

    public void setStatus(int status) {
        response.setStatus(status);
    }

    /** Same as {@link #setStatus(int)}. */
    public void a(int status) {
        setStatus(status);
    }

    public void addHeader(String name, String value) {
        response.addHeader(name, value);
    }
}
