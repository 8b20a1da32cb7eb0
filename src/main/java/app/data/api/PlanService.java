/*
 * Declares the plan endpoints: fetching plans, adding a trial and checking an order by its number,
 * each as an RxJava Observable.
 */
package app.data.api;

import com.braveza.vos.base.BaseResponseVO;
import com.braveza.vos.payment.plans.PlanResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface PlanService {

    @Headers("Accept:application/json")
    @GET("v1/plans")
    Observable<PlanResponse> getPlans();

    /**
     * This is a GET even though it adds a trial; the plan id travels only as the plan query
     * parameter.
     */
    @Headers("Accept:application/json")
    @GET("v1/addTrial")
    Observable<BaseResponseVO> addTrial(@Query("plan") String monthlyPlanID);

    @Headers("Accept:application/json")
    @GET("v1/order/check")
    Observable<BaseResponseVO> checkOrder(@Query("number") String orderNumber);

}
