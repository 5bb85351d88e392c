/*
 * Keeps one Retrofit proxy of Apis whose calls run on the RxJava io scheduler and whose response
 * bodies JsonMapper parses. An OkHttp interceptor rewrites every request's scheme, host and port
 * to the current base URL, while the path stays the one fixed when the proxy was built. getApis
 * builds the proxy on first use; createApis always builds a new one and replaces the cached proxy.
 */
package app.api;

import android.text.TextUtils;

import com.selvitro.data.http.core.http.api.Apis;

import app.util.CryptoKeys;
import app.util.JsonMapper;

import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the Retrofit proxy of Apis. The server is the System property simulation.baseUrl when
 * set, else the manifest's BASE_URL meta-data; it is read for each request, so a proxy made
 * earlier follows a changed setting.
 */
public class ApiManager {
    public static final String BASE_URL_PROPERTY = "simulation.baseUrl";
    public static final String BASE_URL_META_DATA = "com.rentaren.tools.BASE_URL";

    private static ApiManager instance;
    private Apis apis;

    public static synchronized ApiManager getInstance() {
        if (instance == null) {
            instance = new ApiManager();
        }
        return instance;
    }

    public static String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        // An unset or empty property falls back to the manifest value.
        return TextUtils.isEmpty(url) ? CryptoKeys.getMetaData(BASE_URL_META_DATA) : url;
    }

    public synchronized Apis createApis() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(toServer(chain.request())))
                .build();
        // Retrofit rejects a base URL whose path lacks a trailing '/', so both sources must keep
        // it.
        apis = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(new JsonConverterFactory())
                .build()
                .create(Apis.class);
        return apis;
    }

    public synchronized Apis getApis() {
        // Both methods lock the same instance, so two first callers cannot build two proxies.
        return apis != null ? apis : createApis();
    }

    /** Responses are read by the app's JsonMapper, so @SerializedName keys apply to them too. */
    private static class JsonConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return body -> JsonMapper.fromJson(body.string(), type);
        }
    }

    private static Request toServer(Request request) {
        HttpUrl server = HttpUrl.get(getBaseUrl());
        HttpUrl url = request.url().newBuilder()
                .scheme(server.scheme()).host(server.host()).port(server.port()).build();
        return request.newBuilder().url(url).build();
    }
}
