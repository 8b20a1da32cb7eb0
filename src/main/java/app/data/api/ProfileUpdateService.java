/*
 * Declares one POST that sends a caller-built raw body to update the profile and parses the
 * updated profile from the reply.
 */
package app.data.api;

import com.braveza.vos.profile.ProfileResponse;

import io.reactivex.Observable;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ProfileUpdateService {

    @POST("v1/profile/update")
    Observable<ProfileResponse> updateProfile(@Body RequestBody body);

}
