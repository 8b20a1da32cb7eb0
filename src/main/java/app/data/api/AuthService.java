/*
 * Declares the account endpoints as a Retrofit interface: a check call, login, registration, an
 * email check and the two password-reset steps. Each is a POST that returns an RxJava Observable.
 */
package app.data.api;

import com.braveza.vos.MESCheckResponseVO;
import com.braveza.vos.MESCheckVO;
import com.braveza.vos.login.LoginResponse;
import com.braveza.vos.login.LoginVO;

import io.reactivex.Observable;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AuthService {

    /**
     * Only the first three calls send this Accept header. checkMes and login let the converter
     * serialize a value object.
     */
    @Headers("Accept:application/token")
    @POST("v1/check")
    Observable<MESCheckResponseVO> checkMes(@Body MESCheckVO body);

    @Headers("Accept:application/token")
    @POST("v1/login")
    Observable<LoginResponse> login(@Body LoginVO body);

    /**
     * A raw RequestBody is sent exactly as the caller built it, with no converter involved.
     */
    @Headers("Accept:application/token")
    @POST("v1/register")
    Observable<LoginResponse> register(@Body RequestBody body);

    /**
     * This call and the two below send no Accept header and parse the reply as a LoginResponse.
     */
    @POST("v1/checkemail")
    Observable<LoginResponse> checkEmail(@Body RequestBody body);

    @POST("v1/password/email")
    Observable<LoginResponse> sendPasswordEmail(@Body RequestBody body);

    @POST("v1/password/reset")
    Observable<LoginResponse> resetPassword(@Body RequestBody body);
}
