/*
 * Runs the request down the OkHttp chain and hands the caller a copy of the response whose body
 * reports download progress. Only the body changes; status, timestamps, handshake and the linked
 * network, cache and prior responses pass through as they are.
 */
package app.media2;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Handshake;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Rebuilds each response field by field, with its body wrapped in ProgressResponseBody so that
 * reading the body reports to listener.
 */
public final class ResponseInterceptor implements Interceptor {
    public final DownloadProgressListener listener;

    public ResponseInterceptor(DownloadProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();

        // Later interceptors and the network run inside proceed, so the progress wrapping applies
        // to whatever body they return.
        Response response = chain.proceed(originalRequest);

        // The request recorded on the response, which can differ from originalRequest if later
        // interceptors rewrote it.
        Request request = response.request();
        Protocol protocol = response.protocol();
        int code = response.code();
        String message = response.message();
        Handshake handshake = response.handshake();
        // A builder copy, built again below, so the new response gets its own Headers instance.
        Headers.Builder headersBuilder = response.headers().newBuilder();
        Response networkResponse = response.networkResponse();
        Response cacheResponse = response.cacheResponse();
        Response priorResponse = response.priorResponse();
        long sentRequestAtMillis = response.sentRequestAtMillis();
        long receivedResponseAtMillis = response.receivedResponseAtMillis();
        okhttp3.internal.connection.Exchange exchange = response.exchange();

        // Kotlin's checkNotNull throws NullPointerException on a response without a body, before
        // any wrapping happens.
        Intrinsics.checkNotNull(response.body());
        ProgressResponseBody progressResponseBody = new ProgressResponseBody(response.body(), listener);
        //构造新response
        boolean codeValid = code >= 0;
        if (codeValid) {
            if (request != null) {
                if (protocol != null) {
                    if (message != null) {
                        // Handshake and the linked responses may be null and are passed on as they
                        // are.
                        return new Response(request, protocol, message, code, handshake, headersBuilder.build(), progressResponseBody, networkResponse, cacheResponse, priorResponse, sentRequestAtMillis, receivedResponseAtMillis, exchange);
                    } else {
                        throw new IllegalStateException("message == null");
                    }
                } else {
                    throw new IllegalStateException("protocol == null");
                }
            } else {
                throw new IllegalStateException("request == null");
            }
        } else {
            throw new IllegalStateException("code < 0: " + code);
        }
    }
}
