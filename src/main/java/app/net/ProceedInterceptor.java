/*
 * OkHttp interceptor that passes each request unchanged down the chain and returns whatever
 * response the chain produces.
 */
package app.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ProceedInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
