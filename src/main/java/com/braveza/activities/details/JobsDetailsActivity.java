/*
 * Shows one job posting: it reads a job id and a redirect flag from the launching intent, asks
 * JobsViewModel for the job, and swaps a loading pod for the details layout once the job arrives.
 * The job observer fills the company logo, an HTML description web view and an apply button that
 * opens a mail chooser addressed to the company. The error observer either shows a snackbar with
 * the pod in its error state or shows a dialog. The field job is set only by the job observer, and
 * the apply click reads it from there.
 */
package com.braveza.activities.details;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.braveza.R;
import com.braveza.YEAPP;
import com.braveza.activities.drawerActivities.HomeActivity;
import com.braveza.components.EmptyLoadingViewPod;
import com.braveza.vos.ErrorVO;
import com.braveza.vos.home.JobsVO;

import app.databinding.JobDetailsBaseBinding;
import app.di.ApplicationComponent;
import app.home.viewmodels.JobsViewModel;
import app.ui.base.BaseActivity;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class JobsDetailsActivity extends BaseActivity<JobsViewModel> implements EmptyLoadingViewPod.OnRefreshListener {

    public JobDetailsBaseBinding binding;
    public EmptyLoadingViewPod loadingPod;
    public int jobId = 0;
    public boolean redirected=false;
    public JobsVO job;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        //Get the app component that provides our injected dependencies
        ApplicationComponent appComponent = ((YEAPP) getApplicationContext()).getAppComponent();

        //and then grab from it the classes that define what we need
        viewModelFactory = appComponent.viewModelFactoryProvider.get();
        // The factory set here is the one createViewModel passes to ViewModelProviders, so it is
        // assigned before super.onCreate runs.
        super.prefs = appComponent.preferencesProvider.get();

        appComponent.fragmentInjector();

        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_jobs_details);

        // The keys "job id" and "redirected" must match newIntent. A missing id gives 0, which
        // loadContent reports as an error instead of loading.
        jobId = getIntent().getIntExtra("job id", 0);
        redirected= getIntent().getBooleanExtra("redirected",false);

        // The pod starts in LOADING with the details hidden, and the job observer reverses both.
        loadingPod = (EmptyLoadingViewPod) binding.emptyView;
        loadingPod.setCurrentState(EmptyLoadingViewPod.State.LOADING);
        binding.jobDetailsLayout.setVisibility(View.GONE);

        loadingPod.setOnRefreshListener(this);


        binding.backButton.setOnClickListener(v-> onBackPressed());

        handleContentState(binding.contentLayout, loadingPod, null, true, true);
        viewModel.getJobError().observe(this, error -> {
            // Only ERROR and DIALOG are handled. ERROR sets the pod's unexpected-error state, and
            // onNetworkError then shows the pod and hides the details.
            switch (error.getErrorType()){
                case ERROR:
                    loadingPod.setCurrentState(EmptyLoadingViewPod.State.UNEXPECTED_ERROR);
                    onNetworkError();
                    this.showErrorSnackbar(binding.contentLayout, error, getString(R.string.btn_msg_ok));
                    break;
                case DIALOG:
                    this.showErrorDialog(error);
                    break;
            }

        });

        viewModel.getJob().observe(this, job -> {

            loadingPod.setCurrentState(EmptyLoadingViewPod.State.INITIAL);
            loadingPod.setVisibility(View.GONE);
            binding.jobDetailsLayout.setVisibility(View.VISIBLE);
            this.job = job;


            Glide
                    .with(binding.companyImage)
                    .load(this.job.getCompanyLogo())
                    .apply(RequestOptions
                            .centerCropTransform()
                            .placeholder(R.drawable.dummy_photo)
                            .error(R.drawable.dummy_photo)
                            .dontAnimate()
                    )
                    .into(binding.companyImage);

            // A null or empty address is replaced on the job itself by an explanatory string, so
            // the bound layout shows that message. The apply button is made INVISIBLE, so it keeps
            // its space in the layout.
            if(this.job.getCompanyEmailAddress()==null || this.job.getCompanyEmailAddress().equals("")){
                job.setCompanyEmailAddress(getString(R.string.error_msg_no_email_address_for_this_job_to_apply));
                binding.applyNowButton.setVisibility(View.INVISIBLE);
            }else{
                binding.applyNowButton.setVisibility(View.VISIBLE);
            }
            JobsVO currentJob = this.job;
            //Send it to the layout
            binding.setJob(currentJob);

            configureWebView(binding.descriptionWebView);
            // The description is handed to the web view as raw HTML text in UTF-8.
            binding.descriptionWebView.loadData(currentJob.getDescription(), "text/html", "UTF-8");

            if(currentJob.getCompanyEmailAddress()==null){
                binding.companyEmailView.setVisibility(View.INVISIBLE);
            }

        });

        binding.applyNowButton.setOnClickListener(v -> {
            final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
            // The mailto URI is built from the stored job's address, and a chooser titled "Sending
            // CV" lets the user pick the mail app.
            emailIntent.setData(Uri.parse("mailto:" + job.getCompanyEmailAddress()));
            startActivity(Intent.createChooser(emailIntent, "Sending CV"));
        });

    }


    /**
     * Builds the intent that onCreate reads, using the same two extra keys.
     */
    public static Intent newIntent(Context context, int jobId,boolean  redirected) {
        Intent intent = new Intent(context, JobsDetailsActivity.class);
        intent.putExtra("job id", jobId);
        intent.putExtra("redirected",redirected);
        return intent;
    }

    @Override
    public void logout() {
        super.logout();
    }

    @Override
    public JobsViewModel createViewModel() {
        return ViewModelProviders.of(this, viewModelFactory).get(JobsViewModel.class);
    }

    @Override
    public void onNetworkError() {
        loadingPod.setVisibility(View.VISIBLE);
        binding.jobDetailsLayout.setVisibility(View.GONE);
    }

    @Override
    public void onErrorActionClicked() {

    }

    @Override
    public void onRefresh() {
        binding.jobDetailsLayout.setVisibility(View.GONE);
        loadingPod.setVisibility(View.VISIBLE);
        loadingPod.showLoading();
        // Refresh hides the details, shows the pod's loading state, and reruns handleContentState
        // on the root view after 500 ms.
        new Handler().postDelayed(()->handleContentState(binding.getRoot(), loadingPod, null, true, true),500);

    }

    @Override
    public void onBackPressed() {
        // When the screen was opened with redirected set, back starts HomeActivity and finishes
        // this screen instead of using the normal back behaviour.
        if(redirected){
            startActivity(HomeActivity.newIntent(this));
            finish();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public View getMenuButton() {
        return  binding.contentLayout;
    }

    @Override
    public void loadContent() {
        // Zero is the default from onCreate when no id was passed. In that case an ERROR-type
        // ErrorVO is posted to the same LiveData that the error observer watches, so the pod ends
        // in its error state.
        if (jobId != 0) {
            viewModel.loadJob(String.valueOf(jobId));
        } else {
            viewModel.getJobError().setValue(new ErrorVO(R.string.error_msg_jobs_details, ErrorVO.TYPE.ERROR));
        }

    }
}
