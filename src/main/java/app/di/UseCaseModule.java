/*
 * Constructs the use-case objects that sit between the API services and the view models, passing
 * the shared PreferenceKeys to four of them. Each method calls new, so every call yields a fresh
 * object; ApplicationComponent passes this module to six factories.
 */
package app.di;

import app.account.AccountPresenter;
import app.account.ArticleRepository;
import app.account.HomeRepository;
import app.account.JobsListPresenter;
import app.account.PaymentManager;
import app.account.UserProfilePresenter;
import app.data.api.ArticleService;
import app.data.api.AuthService;
import app.data.api.HomeProfileService;
import app.data.api.JobService;
import app.data.api.PlanService;
import app.data.api.ProfileUpdateService;

import app.prefs.PreferenceKeys;

public class UseCaseModule {

    public UserProfilePresenter provideUserProfilePresenter(ProfileUpdateService profileUpdateService, PreferenceKeys mPref) {
        return new UserProfilePresenter(profileUpdateService,mPref);
    }


    /**
     * Takes no PreferenceKeys, unlike the four methods that do.
     */
    public ArticleRepository provideArticleRepository(ArticleService service) {
        return new ArticleRepository(service);
    }

    public AccountPresenter provideAccountPresenter(AuthService loginService, AuthService signUpService, PreferenceKeys mPref) {
        // Both services are AuthService, so swapping them still compiles; only argument position
        // tells them apart here.
        return new AccountPresenter(signUpService,loginService,mPref);
    }

    public PaymentManager providePaymentManager(PlanService planService, PreferenceKeys mPref) {
        return new PaymentManager(planService,mPref);
    }

    public HomeRepository provideHomeRepository(HomeProfileService homeProfileService, PreferenceKeys mPref){
       return new HomeRepository(homeProfileService,mPref);
    }
    public JobsListPresenter provideJobsListPresenter(JobService jobService) {
        return new JobsListPresenter(jobService);
    }
}
