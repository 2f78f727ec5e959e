package com.pribebex.intermodal.http.okgo.model;

/**
 * Result handed to a JsonCallback: the parsed body, or the exception of a failed request.
 */
public class Response<T> {
    private final T body;
    private final Throwable exception;

    public Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }
}
