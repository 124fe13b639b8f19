package app.media2;

import java.io.IOException;

import i.q.c.j_2;

import k.a0;
import k.e0;
import k.f0;
import k.j0;
import k.x;
import k.y;

/**
 * Rebuilds each response field by field, with its body wrapped in ProgressResponseBody so that
 * reading the body reports to client.
 */
public final class ResponseInterceptor implements a0 {
    public final DownloadProgressListener client;

    public ResponseInterceptor(DownloadProgressListener client) {
        this.client = client;
    }

    @Override
    public final j0 a(a0.a baseChain) throws IOException {
        DownloadProgressListener client = this.client;

        k.n0.h.g_2 chain = (k.n0.h.g_2) baseChain;
        f0 originalRequest = chain.f;

        // The request goes on unchanged; only the response is altered.
        j0 response = chain.b(originalRequest);

        f0 request = response.a_4;
        e0 protocol = response.b_4;
        int code = response.d;
        String message = response.c;
        x handshake = response.e;
        y.a headersBuilder = response.f.c();
        j0 networkResponse = response.h;
        j0 cacheResponse = response.i_3;
        j0 priorResponse = response.j;
        long sentRequestAtMillis = response.k;
        long receivedResponseAtMillis = response.l;
        k.n0.g.c exchange = response.m;

        j_2.c(response.g);
        ProgressResponseBody progressResponseBody = new ProgressResponseBody(response.g, client);
        //构造新response
        boolean codeValid = code >= 0;
        // A negative code, or a null request, protocol or message, throws IllegalStateException
        // instead of building a response.
        if (codeValid) {
            if (request != null) {
                if (protocol != null) {
                    if (message != null) {
                        // Apart from the body, every field is passed on as read from the original
                        // response.
                        return new j0(request, protocol, message, code, handshake, headersBuilder.c(), progressResponseBody, networkResponse, cacheResponse, priorResponse, sentRequestAtMillis, receivedResponseAtMillis, exchange);
                    } else {
                        throw new IllegalStateException("message == null".toString());
                    }
                } else {
                    throw new IllegalStateException("protocol == null".toString());
                }
            } else {
                throw new IllegalStateException("request == null".toString());
            }
        } else {
            String errorMessage = "code < 0: " + code;
            throw new IllegalStateException(errorMessage.toString());
        }
    }
}
