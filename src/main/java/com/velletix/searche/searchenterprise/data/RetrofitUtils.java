/*
 * Builds one shared Retrofit instance with Gson conversion and RxJava2 call adapters, and creates
 * each API service interface from it. The base URL comes from a system property with a trailing
 * slash added, and every call reads that property again. The instance is rebuilt only when the
 * resulting URL differs from the one it was built with. A new service object is created on every
 * getter call.
 */
package com.velletix.searche.searchenterprise.data;

import com.velletix.searche.searchenterprise.data.api.AdvertApiService;
import com.velletix.searche.searchenterprise.data.api.ApiMainService;
import com.velletix.searche.searchenterprise.data.api.ApiSearchService;
import com.velletix.searche.searchenterprise.data.api.ApiService;
import com.velletix.searche.searchenterprise.data.api.VersionUpdataApiService;
import com.velletix.searche.searchenterprise.data.api.XYApiService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's services. The server is the system property velletix.server; unset, a server on this machine's
 * port 8080 (the code names no address of its own).
 */
public class RetrofitUtils {
    private static String baseUrl;
    private static Retrofit retrofit;

    /**
     * Synchronized so concurrent callers see a matching baseUrl and instance.
     */
    private static synchronized Retrofit retrofit() {
        // Retrofit rejects a base URL that does not end in '/', which is why the slash is
        // appended.
        String url = System.getProperty("velletix.server", "http://127.0.0.1:8080") + "/";
        if (retrofit == null || !url.equals(baseUrl)) {
            baseUrl = url;
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static ApiService getApiService() {
        return retrofit().create(ApiService.class);
    }

    public static ApiSearchService getApiSearchService() {
        return retrofit().create(ApiSearchService.class);
    }

    public static ApiMainService getApiMainService() {
        return retrofit().create(ApiMainService.class);
    }

    public static AdvertApiService getAdertApiService() {
        return retrofit().create(AdvertApiService.class);
    }

    public static VersionUpdataApiService getVersionUpdataApiService() {
        return retrofit().create(VersionUpdataApiService.class);
    }

    public static XYApiService getXYApiService() {
        return retrofit().create(XYApiService.class);
    }
}
