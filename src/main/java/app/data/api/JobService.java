/*
 * Declares the job endpoints as a Retrofit interface: the job-type filter list, paged job lists,
 * jobs filtered by type and single-job details, each returned as an RxJava Observable.
 */
package app.data.api;

import com.braveza.vos.jobfilter.JobsTypeFilterResponse;
import com.braveza.vos.jobs.JobDetailsResponseVO;
import com.braveza.vos.jobs.JobListResponseVO;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface JobService {

    @Headers("Accept:application/json")
    @GET("v1/jobtype")
    Observable<JobsTypeFilterResponse> getJobTypes();

    @Headers("Accept:application/json")
    @GET("v1/jobs")
    Observable<JobListResponseVO> getJobs(@Query("page") int pageNumber);

    /**
     * The type id goes into the path and the page into the query, so getJobsByType(4, 2) requests
     * v1/jobtype/4/jobs?page=2.
     */
    @Headers("Accept:application/json")
    @GET("v1/jobtype/{jobFilterID}/jobs")
    Observable<JobListResponseVO> getJobsByType(@Path("jobFilterID") int jobFilterID, @Query("page") int pageNumber);

    @Headers("Accept:application/json")
    @GET("v1/jobs/{jobID}")
    Observable<JobDetailsResponseVO> getJobDetails(@Path("jobID") String jobID);

}
