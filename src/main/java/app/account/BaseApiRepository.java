/*
 * Shared error handling for the repositories, turning a Throwable or HTTP status into an ErrorVO
 * with a message resource and a type, inline ERROR or DIALOG, set on the caller's ErrorCallback.
 * handleError hands retrofit HttpException codes to handleHttpStatus and picks a network or
 * caller-given message for other failures. AuthTokenInterceptor adds the app token, an optional
 * bearer token and a JSON Accept header to each OkHttp request.
 */
package app.account;

import com.braveza.R;
import com.braveza.vos.ErrorVO;

import app.common.ErrorCallback;
import app.utils.Logger;

import java.io.IOException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.HttpException;

public class BaseApiRepository {
    public void handleHttpStatus(ErrorCallback<ErrorVO> callback, int statusCode) {
        ErrorVO error;
        // 500 gives the server error and 400 or 404 the no-results message, both inline; 301, 401,
        // 403 and every other code give dialogs. Example: 403 shows the payment-overdue dialog,
        // 502 the unexpected-error one.
        switch (statusCode) {
            case HttpURLConnection.HTTP_INTERNAL_ERROR:
                error = new ErrorVO(R.string.network_error_500, ErrorVO.TYPE.ERROR);
                break;
            case HttpURLConnection.HTTP_BAD_REQUEST:
            case HttpURLConnection.HTTP_NOT_FOUND:
                error = new ErrorVO(R.string.error_msg_no_results, ErrorVO.TYPE.ERROR);
                break;
            case HttpURLConnection.HTTP_MOVED_PERM:
                error = new ErrorVO(R.string.error_msg_moved_permenantly, ErrorVO.TYPE.DIALOG);
                break;
            case HttpURLConnection.HTTP_UNAUTHORIZED:
                error = new ErrorVO(R.string.error_msg_session_expired, ErrorVO.TYPE.DIALOG);
                break;
            case HttpURLConnection.HTTP_FORBIDDEN:
                error = new ErrorVO(R.string.error_msg_payment_overdue, ErrorVO.TYPE.DIALOG);
                break;
            default:
                error = new ErrorVO(R.string.error_title_unexpected_error, ErrorVO.TYPE.DIALOG);
                break;
        }
        // setValue needs the main thread, so this must be called from there.
        callback.setValue(error);
    }

    public void handleError(ErrorCallback<ErrorVO> callback, Throwable e, int errorMessage) {
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            handleHttpStatus(callback, exception.code());
        } else {
            ErrorVO error = null;
            // A timeout or refused connection always means no network, whatever errorMessage the
            // caller gave.
            if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                error = new ErrorVO(R.string.error_msg_no_network, ErrorVO.TYPE.ERROR);
            } else {
                error = new ErrorVO(errorMessage, ErrorVO.TYPE.ERROR);
            }
            callback.setValue(error);
        }
    }


    public static class AuthTokenInterceptor implements Interceptor {
        public String appToken;
        /**
         * An empty token means no Authorization header; the one-argument constructor keeps it
         * empty.
         */
        public String token = "";

        public AuthTokenInterceptor(String appToken) {
            this.appToken = appToken;
            String message = "Auth Token Generated in HMAC  :" + appToken;
            Logger.error();
        }

        public AuthTokenInterceptor(String appToken, String token) {
            this.appToken = appToken;
            this.token = token;
            String tokenMessage = "Token -> \n " + token + " \n <- Token";
            Logger.debug();
            String appTokenMessage = "Auth Token Generated in HMAC  :" + appToken;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            // addHeader appends rather than replaces, so any apptoken already on the request stays
            // next to this one.
            Request newRequest  = chain.request().newBuilder()
                    .addHeader("apptoken", appToken)
                    .build();

            if(!token.equals("")) {
                newRequest  = newRequest.newBuilder()
                        .addHeader("Authorization", "Bearer " + token)
                        .build();
            }

            newRequest = newRequest.newBuilder()
                    .addHeader("Accept","application/json")
                    .build();

            // The rebuilt request, not the original, continues down the OkHttp chain.
            return chain.proceed(newRequest);
        }
    }
}
