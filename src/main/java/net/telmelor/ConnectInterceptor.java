/*
 * An interceptor step that obtains a healthy connection for the request and a codec to speak over
 * it, then passes both on down the chain. Timeouts come from the chain and the retry flag comes
 * from the client.
 */
package net.telmelor;

import java.io.IOException;

import net.http.HttpClient;
import net.http.Interceptor;
import net.http.Request;
import net.http.Response;
import net.http.internal.InterceptorChain;
import net.http.internal.StreamCodec;

public final class ConnectInterceptor implements Interceptor {

    public final HttpClient client;

    public ConnectInterceptor(HttpClient client) {
        this.client = client;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        InterceptorChain realChain = (InterceptorChain) chain;
        Request request = realChain.request;
        ConnectionAllocator allocation = realChain.allocation;
        // Non-GET requests ask for the fuller health check, e.g. POST gives true and GET gives
        // false.
        boolean doExtensiveHealthChecks = !request.method.equals("GET");
        HttpClient client = this.client;
        int connectTimeout = realChain.connectTimeout;
        int readTimeout = realChain.readTimeout;
        int writeTimeout = realChain.writeTimeout;
        boolean retryOnConnectionFailure = client.retryOnConnectionFailure;
        StreamCodec codec;
        try {
            codec = allocation.findHealthyConnection(connectTimeout, readTimeout, writeTimeout, 0, retryOnConnectionFailure, doExtensiveHealthChecks).newCodec(client, chain, allocation);
            // The codec is stored on the allocation while holding the pool's lock.
            synchronized (allocation.connectionPool) {
                allocation.codec = codec;
            }
        } catch (IOException e) {
            throw new ConnectFailureException(e);
        }
        return realChain.proceed(request, allocation, codec, allocation.connection());
    }
}
