package app.data.api;

import com.braveza.vos.MESCheckResponseVO;
import com.braveza.vos.MESCheckVO;
import com.braveza.vos.login.LoginResponse;
import com.braveza.vos.login.LoginVO;

import l.a.f_2;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AuthService {

    /**
     * The first three calls ask for "application/token" rather than JSON. The last three set no
     * Accept header here.
     */
    @Headers("Accept:application/token")
    @POST("v1/check")
    f_2<MESCheckResponseVO> checkMes(@Body MESCheckVO body);

    @Headers("Accept:application/token")
    @POST("v1/login")
    f_2<LoginResponse> login(@Body LoginVO body);

    /**
     * Register takes a raw RequestBody, unlike login, which serialises a LoginVO.
     */
    @Headers("Accept:application/token")
    @POST("v1/register")
    f_2<LoginResponse> register(@Body RequestBody body);

    @POST("v1/checkemail")
    f_2<LoginResponse> checkEmail(@Body RequestBody body);

    @POST("v1/password/email")
    f_2<LoginResponse> sendPasswordEmail(@Body RequestBody body);

    @POST("v1/password/reset")
    f_2<LoginResponse> resetPassword(@Body RequestBody body);
}
