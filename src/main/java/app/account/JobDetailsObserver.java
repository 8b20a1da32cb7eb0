/*
 * Delivers the details of one job from a job-details request. A usable response goes to the
 * success LiveData as its jobs VO, and anything else becomes an error on the error callback. HTTP
 * failures are handed back to the jobs presenter, so their status codes are mapped the same way as
 * for job lists.
 */
package app.account;

import com.braveza.R;
import com.braveza.vos.ErrorVO;
import com.braveza.vos.jobs.JobDetailsResponseVO;

import app.ui.base.BaseActivity;
import app.common.ErrorCallback;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

import java.net.HttpURLConnection;

public class JobDetailsObserver implements Observer<JobDetailsResponseVO> {

    public final JobsListPresenter jobsPresenter;
    public final MutableLiveData successCallback;
    public final ErrorCallback errorCallback;

    public JobDetailsObserver(JobsListPresenter jobsPresenter, MutableLiveData callbackSuccess, ErrorCallback callbackError) {
        this.jobsPresenter = jobsPresenter;
        this.successCallback = callbackSuccess;
        this.errorCallback = callbackError;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(JobDetailsResponseVO jobDetailsResponseVO) {
        // The body carries its own status code, so a transport success still fails here unless
        // that code is 200 and the jobs VO is present.
        if (jobDetailsResponseVO == null || jobDetailsResponseVO.getCode() != HttpURLConnection.HTTP_OK || jobDetailsResponseVO.getJobsVO() == null) {
            errorCallback.setValue(new ErrorVO(R.string.error_msg_jobs_details, ErrorVO.TYPE.ERROR));
            return;
        }
        successCallback.setValue(jobDetailsResponseVO.getJobsVO());
    }

    @Override
    public void onError(Throwable e) {
        e.getMessage();
        BaseActivity.logMessage();
        if (e instanceof HttpException) {
            // Returns so that the generic job-details error below does not overwrite what the
            // presenter set for this status.
            jobsPresenter.handleHttpStatus(errorCallback, ((HttpException) e).code());
            return;
        }
        errorCallback.setValue(new ErrorVO(R.string.error_msg_jobs_details, ErrorVO.TYPE.ERROR));
    }

    @Override
    public void onComplete() {

    }
}
