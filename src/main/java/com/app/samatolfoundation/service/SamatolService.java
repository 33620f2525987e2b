/*
 * Declares the REST endpoints as Retrofit calls relative to the client's base URL. Form endpoints
 * send url-encoded fields, the child upload sends multipart data, and the settings endpoints are
 * plain GETs. Most replies are decoded by Gson into a Response wrapper around the given model
 * type.
 */
package com.app.samatolfoundation.service;

import com.app.samatolfoundation.model.ChildData;
import com.app.samatolfoundation.model.Details;
import com.app.samatolfoundation.model.Media;
import com.app.samatolfoundation.model.News;
import com.app.samatolfoundation.model.UserData;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface SamatolService {


    /**
     * Sends the image as one multipart part. Each map entry becomes a further part named by its
     * key.
     */
    @Multipart
    @POST("child")
    Call<Response<ChildData>> child(
            @Part MultipartBody.Part image,
            @PartMap Map<String, RequestBody> data);


    @FormUrlEncoded
    @POST("login")
    Call<Response<UserData>> login(@Field("username") String username,
                                   @Field("password") String password);

    /**
     * Sends created_date, offset and limit as form fields, so a page of ten starting at the
     * twentieth item is sent as offset 20 and limit 10.
     */
    @FormUrlEncoded
    @POST("articles")
    Call<Response<ArrayList<News>>> newsList(@Field("created_date") String created_date,
                                             @Field("offset") int offset,
                                             @Field("limit") int limit);

    /**
     * The return type is a raw Response with no model type.
     */
    @FormUrlEncoded
    @POST("attendance")
    Call<Response> address(@Field("address") String address);



    /**
     * The six settings GETs below share one Details reply type and differ only in their path.
     */
    @GET("media")
    Call<Response<ArrayList<Media>>> getMedia();

    @GET("settings/information")
    Call<Response<Details>> getInformation();

    @GET("settings/camp_work")
    Call<Response<Details>> getCampWork();

    @GET("settings/station_work")
    Call<Response<Details>> getStationWork();

    @GET("settings/concept")
    Call<Response<Details>> getConcept();

    @GET("settings/program")
    Call<Response<Details>> getProgram();

    @GET("settings/about_us")
    Call<Response<Details>> getAboutUs();

}
