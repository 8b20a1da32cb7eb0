/*
 * Fetches job lists and job-type filters from the job service, each on an IO thread with results
 * delivered on the Android main thread. Results are reported through LiveData and callbacks passed
 * in by the caller. loadJobs chooses between all jobs and the jobs of one type, then sends the
 * list and its pagination on success, or an error on failure. loadJobFilters collects filter items
 * and posts them when the stream completes, and it calls itself again after errors up to a limit
 * kept in retryCount.
 */
package app.account;

import com.braveza.R;
import com.braveza.vos.ErrorVO;
import com.braveza.vos.Pagination;
import com.braveza.vos.base.BaseFilterVO;
import com.braveza.vos.home.JobsVO;
import com.braveza.vos.jobfilter.JobsTypeFilterResponse;
import com.braveza.vos.jobs.JobListResponseVO;

import app.ui.base.BaseActivity;
import app.common.ErrorCallback;
import app.data.api.JobService;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

import java.util.ArrayList;
import java.util.List;

public class JobsListPresenter extends BaseApiRepository {

    /**
     * Counts the filter retries made so far. It lives on the presenter and nothing here resets it,
     * so every loadJobFilters call on this instance shares the same limit of two retries.
     */
    public int retryCount = 0;
    public JobService service;

    public JobsListPresenter(JobService service) {
        this.service = service;
    }

    /* To load jobs from server dependent on category selected, a category of -1 loads all jobs */
    public void loadJobs(int currentPage, int selectedCategoryId, MutableLiveData<List<JobsVO>> onSuccess, ErrorCallback<Pagination> onSuccessPagination,ErrorCallback<ErrorVO> onFailure) {
        // Example: category -1 calls getJobs(page), while category 7 calls getJobsByType(7, page)
        // for the same page.
        Observable<JobListResponseVO> jobObservable = selectedCategoryId == -1
                ? service.getJobs(currentPage)
                : service.getJobsByType(selectedCategoryId,currentPage);
        // observeOn the main thread lets the observer use setValue, which LiveData allows only on
        // the main thread.
        jobObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JobListResponseVO>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JobListResponseVO jobListResponseVO) {
                // A missing level anywhere in the response, or an unsuccessful flag, gives the
                // same jobs error, and then neither the list nor the pagination is set.
                if (jobListResponseVO == null || !jobListResponseVO.isSuccessful() || jobListResponseVO.getResponseVO() == null || jobListResponseVO.getResponseVO().getJobsList() == null) {
                    onFailure.setValue(new ErrorVO(R.string.error_msg_jobs, ErrorVO.TYPE.ERROR));
                    return;
                }
                onSuccess.setValue(jobListResponseVO.getResponseVO().getJobsList());
                onSuccessPagination.setValue(jobListResponseVO.getResponseVO().getPagination());
            }

            @Override
            public void onError(Throwable e) {
                e.getMessage();
                BaseActivity.logMessage();
                if (e instanceof HttpException) {
                    handleHttpStatus(onFailure,((HttpException) e).code());
                } else {
                    onFailure.setValue(new ErrorVO(R.string.error_msg_jobs,ErrorVO.TYPE.ERROR));
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /* To load job filter items from server for job category */
    public void loadJobFilters(MutableLiveData<List<BaseFilterVO>> onSuccess, ErrorCallback<ErrorVO> onError) {
        // Each call makes a new list, which the observer below captures; onNext adds to it and
        // onComplete posts it.
        List<BaseFilterVO> filters = new ArrayList<>();
        service.getJobTypes().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JobsTypeFilterResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JobsTypeFilterResponse jobsTypeFilterResponse) {
                if (jobsTypeFilterResponse == null) {
                    onError.setValue(new ErrorVO(R.string.error_msg_cant_load_filters, ErrorVO.TYPE.ERROR));
                    return;
                }
                // An unsuccessful or empty response is not treated as an error: it adds nothing,
                // so onComplete posts an empty list.
                if (!jobsTypeFilterResponse.isSuccessful() ||
                        jobsTypeFilterResponse.getResponse() == null ||
                        jobsTypeFilterResponse.getResponse().getData() == null ||
                        jobsTypeFilterResponse.getResponse().getData().isEmpty())
                    return;

                filters.addAll(jobsTypeFilterResponse.getResponse().getData());
            }

            @Override
            public void onError(Throwable e) {
                // Example: a first failure with retryCount 0 retries and raises it to 1, a second
                // failure raises it to 2, and a third failure posts an empty list without
                // retrying, so at most three requests are made. The onError callback is never used
                // on this path.
                if (retryCount < 2) {
                    // Drops any items from the failed attempt; the retry builds its own new list.
                    filters.clear();
                    String message = "Retry loading jobs filter list for " + retryCount + " times.";
                    BaseActivity.logMessage();
                    retryCount++;
                    loadJobFilters(onSuccess, onError);
                } else {
                    // postValue hands the value over to the main thread, so it can be called from
                    // any thread.
                    onSuccess.postValue(new ArrayList<>());
                }
            }

            @Override
            public void onComplete() {
                // All items gathered by onNext are posted together, once, when the stream
                // completes.
                onSuccess.postValue(filters);
            }
        });
    }
}
