/*
 * Shared Retrofit-backed client with no endpoints of its own. It only supplies a Retrofit built on
 * the given client and base URL, with the RxJava2 call adapter and no converter.
 */
package app.net;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ServiceApi extends RetrofitApi {

    public static final ServiceApi instance = new ServiceApi();

    public static ServiceApi getInstance() {
        return instance;
    }

    @Override
    public Retrofit createRetrofit(OkHttpClient okHttpClient, String baseUrl) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient);
        return builder.build();
    }

}
