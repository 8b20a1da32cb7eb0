/*
 * Declares two GET endpoints that fetch the user's profile and the home feed, each as an RxJava
 * Observable parsed from JSON.
 */
package app.data.api;

import com.braveza.vos.home.HomeResponse;
import com.braveza.vos.profile.ProfileResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface HomeProfileService {

    @Headers("Accept:application/json")
    @GET("v1/profile")
    Observable<ProfileResponse> getProfile();

    @Headers("Accept:application/json")
    @GET("v1/home")
    Observable<HomeResponse> getHome();

}
