/*
 * Retrofit service in which every endpoint takes its full address through @Url instead of a path
 * relative to the base URL. Most calls return RxJava Observables. executeDRMRequest returns a Call
 * that callers execute themselves, and logout returns a Completable that signals only completion
 * or error. Several requests add the custom header "No-Params: true".
 */
package com.welmeren.common.data.datasources;

import com.welmeren.common.data.models.api.APIResponse;
import com.welmeren.common.data.models.api.AuthResponse;
import com.welmeren.common.data.models.api.CountryCodeResponse;
import com.welmeren.common.data.models.api.LoginResponse;
import com.welmeren.common.data.models.api.SectionsResponse;
import com.welmeren.common.data.models.api.SeriesResponse;
import com.welmeren.common.data.models.api.SettingsResponse;
import com.welmeren.common.data.models.api.ShowResponse;
import com.welmeren.common.data.models.api.StreamResponse;
import com.welmeren.common.data.models.api.models.StartUpFile;

import io.reactivex.Completable;
import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface APIDataSource {

    /**
     * Form-encoded POST, so the token is sent in the request body, not in the URL.
     */
    @FormUrlEncoded
    @Headers("No-Params: true")
    @POST
    Observable<AuthResponse> authenticate(@Url String url, @Field("token") String token);

    /**
     * Posts the given body unchanged and returns the raw, undecoded response body.
     */
    @POST
    Call<ResponseBody> executeDRMRequest(@Url String url, @Body RequestBody requestBody);

    @GET
    Observable<APIResponse<CountryCodeResponse>> getCountryCode(@Url String url);

    @GET
    @Headers("No-Params: true")
    Observable<StartUpFile> getStartUpFile(@Url String url);

    @GET
    Observable<APIResponse<SectionsResponse>> getSections(@Url String url);

    /**
     * Adds a query parameter named "query" with the keyword to the given URL; Retrofit URL-encodes
     * the value.
     */
    @GET
    Observable<APIResponse<SectionsResponse>> getSearch(@Url String url, @Query("query") String keyword);

    @GET
    Observable<APIResponse<ShowResponse>> getShow(@Url String url);

    @GET
    Observable<APIResponse<SettingsResponse>> getSettings(@Url String url);

    @GET
    Observable<APIResponse<SeriesResponse>> getSeries(@Url String url);

    /**
     * Sends the credentials and device details as the form fields email, password, deviceid,
     * devicename and devicetype.
     */
    @FormUrlEncoded
    @Headers("No-Params: true")
    @POST
    Observable<LoginResponse> loginUser(@Url String url, @Field("email") String email, @Field("password") String password, @Field("deviceid") String deviceId, @Field("devicename") String deviceName, @Field("devicetype") String deviceType);

    /**
     * The video id, token expiry and token are sent as the headers Uvid, Token-Expiry and Token,
     * not as query parameters.
     */
    @GET
    Observable<StreamResponse> getStreamUrl(@Url String url, @Header("Uvid") String videoId, @Header("Token-Expiry") String tokenExpiry, @Header("Token") String token);

    @FormUrlEncoded
    @Headers("No-Params: true")
    @POST
    Completable logout(@Url String url, @Field("token") String token);
}
