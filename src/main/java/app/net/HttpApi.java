/*
 * Retrofit service with four generic calls. Each takes a full URL through @Url and returns an
 * Observable of the raw Response, so callers read the HTTP status and body themselves.
 */
package app.net;

import io.reactivex.Observable;

import java.util.LinkedHashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface HttpApi {

    @FormUrlEncoded
    @POST
    Observable<Response<ResponseBody>> postForm(@Url String url, @FieldMap LinkedHashMap<String, String> params);

    @Streaming
    @GET
    Observable<Response<ResponseBody>> getStream(@Url String url);

    @POST
    Observable<Response<ResponseBody>> postBody(@Url String url, @Body RequestBody body);

    @POST
    Observable<Response<ResponseBody>> postMultipart(@Url String url, @Body MultipartBody body);

}
