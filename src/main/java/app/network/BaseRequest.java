/*
 * Builds a bodyless OkHttp request from a URL, tag, headers and query parameters, logs it, and
 * passes the builder to the client's execute with the base URL and request type. Query parameters
 * are appended to the URL, and the method from getMethod is set with a null body.
 */
package app.network;

import androidx.lifecycle.LifecycleOwner;

import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Request;

import request.CachePolicy;
import request.HeaderParams;
import request.QueryParams;
import request.RequestCallback;

import logging.LogConfig;
import logging.Logger;

public abstract class BaseRequest<T extends BaseRequest<?>> extends HttpRequest<T> {
    public BaseRequest(LifecycleOwner owner){
        super(owner);
    }

    @Override
    public Request buildRequest(String url, String tag, QueryParams params, HeaderParams headers, RequestCallback callback) {
        Request.Builder builder = new Request.Builder();
        if (tag != null) builder.tag(tag);

        if (getRequestConfig().getCachePolicy() == CachePolicy.NO_CACHE) {
            builder.cacheControl(new CacheControl.Builder().noCache().build());
        }

        if (!headers.isEmpty()) {
            for (String headerKey : headers.keys()) {
                builder.addHeader(headerKey, headers.get(headerKey));
            }
        }

        // HttpUrl.get throws IllegalArgumentException for a URL it cannot parse. Parameters are
        // added after any query already in the URL, so a URL ending in ?a=1 plus b=2 ends in
        // ?a=1&b=2. Values pass through String.valueOf, so null becomes "null".
        HttpUrl httpUrl = HttpUrl.get(url);
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        if (!params.isEmpty()) {
            for (String paramKey : params.keys()) {
                urlBuilder.addQueryParameter(paramKey, String.valueOf(params.get(paramKey)));
            }
        }
        httpUrl = urlBuilder.build();

        builder.url(httpUrl);
        // OkHttp rejects a null body for methods that require one, such as POST, so getMethod must
        // return a bodyless method like GET.
        builder.method(getMethod(), null);

        Logger.print("RequestUrl", String.valueOf(httpUrl));
        Logger.print("RequestMethod", getMethod());
        if (LogConfig.get().isDebug()) {
            // Dividers frame the debug listing when headers or parameters are non-empty, with an
            // extra divider between the two sections only when both are non-empty.
            if (!(headers.isEmpty() && params.isEmpty()))
                Logger.printDivider();
            for (String headerKey : headers.keys()) {
                Logger.print(headerKey, headers.get(headerKey));
            }
            if (!headers.isEmpty() && !params.isEmpty())
                Logger.printDivider();
            for (String paramKey : params.keys()) {
                Logger.print(paramKey, String.valueOf(params.get(paramKey)));
            }
            if (!(headers.isEmpty() && params.isEmpty()))
                Logger.printDivider();
        }

        return getClient().execute(getBaseUrl(), getRequestType(), builder);
    }
}
