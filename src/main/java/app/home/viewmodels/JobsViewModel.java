/*
 * Holds job list, job detail, filter and pagination state for the job screens. List loads,
 * filtered searches and filter loads go through JobsListPresenter with the jobs, pagination and
 * loadError holders. A single job is fetched from the presenter's service on the io scheduler and
 * delivered on the main thread to job or jobError through JobDetailsObserver. loadError is shared
 * by list and filter loads.
 */
package app.home.viewmodels;

import com.braveza.vos.ErrorVO;
import com.braveza.vos.Pagination;
import com.braveza.vos.base.BaseFilterVO;
import com.braveza.vos.home.JobsVO;

import app.account.AccountPresenter;
import app.account.JobDetailsObserver;
import app.account.JobsListPresenter;
import app.common.ErrorCallback;
import app.ui.base.BaseActivity;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class JobsViewModel extends BaseViewModel {
    public JobsListPresenter jobsRepository;
    public MutableLiveData<List<JobsVO>> jobs = new MutableLiveData<>();
    public ErrorCallback<ErrorVO> loadError = new ErrorCallback<>();
    public MutableLiveData<JobsVO> job = new MutableLiveData<>();
    public ErrorCallback<ErrorVO> jobError = new ErrorCallback<>();
    public MutableLiveData<List<BaseFilterVO>> filters = new MutableLiveData<>();
    public ErrorCallback<Pagination> pagination = new ErrorCallback<>();
    public AccountPresenter accountPresenter;

    public JobsViewModel(JobsListPresenter jobsRepository, AccountPresenter accountPresenter) {
        this.jobsRepository = jobsRepository;
        this.accountPresenter = accountPresenter;
    }

    public void loadJobs(int page) {
        // -1 is sent as the filter id for an unfiltered page, the same value searchJobs sends for
        // an empty filter list.
        this.jobsRepository.loadJobs(page, -1, this.jobs, this.pagination, this.loadError);
    }

    public void loadJob(String id) {
        JobsListPresenter repository = this.jobsRepository;
        repository.service.getJobDetails(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JobDetailsObserver(repository, this.job, this.jobError));
    }

    public MutableLiveData<JobsVO> getJob() {
        return this.job;
    }

    public ErrorCallback<ErrorVO> getJobError() {
        return this.jobError;
    }

    @Override
    public void clearDisposables() {
        // Clearing logs the account out through AccountPresenter.
        this.accountPresenter.logout();
    }

    public MutableLiveData<List<JobsVO>> getJobs() {
        return this.jobs;
    }

    public ErrorCallback<ErrorVO> getLoadError() {
        return this.loadError;
    }

    public MutableLiveData<List<BaseFilterVO>> getFilters() {
        return this.filters;
    }

    public ErrorCallback<Pagination> getPagination() {
        return this.pagination;
    }

    public void loadFilters() {
        this.jobsRepository.loadJobFilters(this.filters, this.loadError);
    }

    /**
     * Only the first selected filter's id is sent, so a list of filters with ids 4 and 9 loads
     * with 4. An empty list falls back to the unfiltered -1 load, and a null list throws
     * NullPointerException.
     */
    public void searchJobs(int page, List<BaseFilterVO> data) {
        if (data.isEmpty()) {
            this.jobsRepository.loadJobs(page, -1, this.jobs, this.pagination, this.loadError);
            return;
        }
        int filterId;
        try {
            filterId = data.get(0).getId();
        } catch (Exception ex) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Exeception Occured At onSearchClicked() in JobsViewModel : ");
            stringBuilder.append(ex);
            String str = stringBuilder.toString();
            BaseActivity.logDebug();
            filterId = 0;
        }
        this.jobsRepository.loadJobs(page, filterId, this.jobs, this.pagination, this.loadError);
    }
}
