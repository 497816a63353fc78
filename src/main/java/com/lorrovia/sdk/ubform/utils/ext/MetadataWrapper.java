/*
 * Wraps a Response. It reads the status code, headers and message from the delegate once in the
 * constructor, and the getters return those captured values. getBody returns the constructor's
 * string argument.
 */
package com.lorrovia.sdk.ubform.utils.ext;

import java.util.Map;

import app.network3.Response;

public final class MetadataWrapper implements Response {
    public final String url;
    public final String version;
    public final Response delegate;
    public final Integer statusCode;
    public final Map<String, String> headers;

    public MetadataWrapper(Response response, String str) {
        this.delegate = response;
        this.statusCode = response.getStatusCode();
        this.headers = response.getHeaders();
        this.url = str;
        this.version = response.getMessage();
    }

    @Override
    public Integer getStatusCode() {
        return this.statusCode;
    }

    @Override
    public Map<String, String> getHeaders() {
        return this.headers;
    }

    @Override
    public String getBody() {
        // Returns the string passed to the constructor, held in url; the delegate's own body is
        // never read.
        return this.url;
    }

    @Override
    public String getMessage() {
        // The delegate's message, captured in the field named version.
        return this.version;
    }
}
