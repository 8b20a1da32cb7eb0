package app.di;

import android.app.Application;

import androidx.fragment.app.Fragment;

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
import app.home.viewmodels.ArticlesViewModel;
import app.home.viewmodels.EmptyViewModel;
import app.home.viewmodels.EmptyViewModelFactory;
import app.home.viewmodels.HomeViewModel;
import app.home.viewmodels.HomeViewModelFactory;
import app.home.viewmodels.JobsViewModel;
import app.home.viewmodels.PasswordViewModel;
import app.home.viewmodels.PaymentViewModel;
import app.home.viewmodels.ProfileViewModel;
import app.home.viewmodels.ProfileViewModelFactory;
import app.home.viewmodels.SignUpViewModel;
import app.home.viewmodels.ArticlesViewModelFactory;
import app.home.viewmodels.JobsViewModelFactory;
import app.home.viewmodels.PasswordViewModelFactory;
import app.home.viewmodels.PaymentViewModelFactory;
import app.home.viewmodels.SignUpViewModelFactory;
import app.prefs.PreferenceKeys;

import com.braveza.activities.ForgotPasswordActivity;
import com.braveza.activities.LoginActivity;
import com.braveza.activities.PaymentActivity;
import com.braveza.activities.ResetPasswordActivity;
import com.braveza.activities.SignUpActivity;
import com.braveza.activities.SplashActivity;
import com.braveza.activities.SubscriptionActivity;
import com.braveza.activities.WebViewActivity;
import com.braveza.activities.details.ArticleDetailsActivity;
import com.braveza.activities.details.JobsDetailsActivity;
import com.braveza.activities.drawerActivities.ArticleActivity;
import com.braveza.activities.drawerActivities.HomeActivity;
import com.braveza.activities.drawerActivities.JobsActivity;
import com.braveza.activities.drawerActivities.ProfileActivity;
import com.braveza.activities.drawerActivities.SettingsActivity;
import com.braveza.di.ApiModule;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The root graph. The constructor wires every provider, and activityInjectorMap maps each activity
 * class to its own subcomponent provider.
 */
public final class ApplicationComponent implements ActivityBindingsModule {
    public m.a.a<String> apiKeyProvider;

    public m.a.a<Application> applicationProvider;

    public m.a.a<PreferenceKeys> preferencesProvider;

    public m.a.a<String> sessionTokenProvider;

    public m.a.a<HttpLoggingInterceptor> loggingInterceptorProvider;

    public m.a.a<OkHttpClient.Builder> okHttpBuilderProvider;

    public m.a.a<g.e.c.k_2> providesProvider;

    public m.a.a<String> baseUrlProvider;

    public m.a.a<r.d0.b> retrofitBuilderProvider;

    /**
     * Fields here are wired by their declared type, not their name. This one holds a
     * HomeProfileService provider, jobsServiceProvider holds ArticleService and
     * profileServiceProvider holds JobService.
     */
    public m.a.a<HomeProfileService> authServiceProvider;

    public m.a.a<HomeRepository> authUseCaseProvider1;

    /**
     * Two AuthService providers exist. The login one comes from AuthServiceFactory without a
     * session token, and the sign-up one comes from SignUpServiceFactory with one. They share a
     * type, so only the field name keeps them apart.
     */
    public m.a.a<AuthService> loginServiceProvider;

    public m.a.a<AuthService> signUpServiceProvider;

    public m.a.a<AccountPresenter> userUseCaseProvider;

    public m.a.a<PlanService> subscriptionServiceProvider;

    public m.a.a<PaymentManager> subscriptionUseCaseProvider;

    public m.a.a<HomeViewModel> namesLoginViewModelProvider;

    public m.a.a<ProfileUpdateService> articleServiceProvider;

    public m.a.a<UserProfilePresenter> articleUseCaseProvider;

    public m.a.a<ProfileViewModel> articleViewModelProvider;

    public m.a.a<ArticleService> jobsServiceProvider;

    public m.a.a<ArticleRepository> jobsUseCaseProvider;

    public m.a.a<ArticlesViewModel> jobsViewModelProvider;

    public m.a.a<JobService> profileServiceProvider;

    public m.a.a<JobsListPresenter> profileUseCaseProvider;

    public m.a.a<JobsViewModel> profileViewModelProvider;

    public m.a.a<SignUpViewModel> settingsViewModelProvider;

    public m.a.a<PasswordViewModel> subscriptionViewModelProvider;

    public m.a.a<PaymentViewModel> paymentViewModelProvider;

    public m.a.a<Map<Class<? extends e.q.y>, m.a.a<e.q.y>>> namesMapOfClassOfAndProviderOfProvider;

    public m.a.a<ViewModelFactory> viewModelFactoryProvider;

    public m.a.a<app.di.PaymentActivitySubcomponent> paymentActivitySubcomponentProvider;

    public m.a.a<app.di.WebViewActivitySubcomponent> webViewActivitySubcomponentProvider;

    public m.a.a<app.di.SplashActivitySubcomponent> splashActivitySubcomponentProvider;

    public m.a.a<app.di.SubscriptionActivitySubcomponent> subscriptionActivitySubcomponentProvider;

    public m.a.a<app.di.LoginActivitySubcomponent> loginActivitySubcomponentProvider;

    public m.a.a<app.di.SignUpActivitySubcomponent> signUpActivitySubcomponentProvider;

    public m.a.a<app.di.ResetPasswordActivitySubcomponent> resetPasswordActivitySubcomponentProvider;

    public m.a.a<app.di.ForgotPasswordActivitySubcomponent> forgotPasswordActivitySubcomponentProvider;

    public m.a.a<app.di.ArticleDetailsActivitySubcomponent> articleDetailsActivitySubcomponentProvider;

    public m.a.a<app.di.JobsDetailsActivitySubcomponent> jobsDetailsActivitySubcomponentProvider;

    public m.a.a<app.di.ArticleActivitySubcomponent> articleActivitySubcomponentProvider;

    public m.a.a<app.di.HomeActivitySubcomponent> homeActivitySubcomponentProvider;

    public m.a.a<app.di.JobsActivitySubcomponent> jobsActivitySubcomponentProvider;

    public m.a.a<app.di.ProfileActivitySubcomponent> profileActivitySubcomponentProvider;

    public m.a.a<app.di.SettingsActivitySubcomponent> settingsActivitySubcomponentProvider;

    public m.a.a<String> tokenKeyProvider;


    /**
     * Assignment order matters. Each factory receives the provider fields as they stand at that
     * moment, so a field read before it is assigned would be passed as null. For example,
     * preferencesProvider needs applicationProvider, and sessionTokenProvider needs
     * preferencesProvider.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ApplicationComponent(ApiModule apiModule,
                               UseCaseModule useCaseModuleParam,
                               Application applicationParam,
                               final PaymentActivitySubcomponentProvider paymentActivitySubcomponentProvider) {

        this.apiKeyProvider = h.c.b.a(new ApiKeyFactory(apiModule));
        this.applicationProvider = h.c.d_2.a(applicationParam);
        this.preferencesProvider = h.c.b.a(new ApiModuleDatabaseFactory(apiModule, applicationProvider));
        this.sessionTokenProvider = h.c.b.a(new SessionTokenFactory(apiModule, preferencesProvider));
        this.loggingInterceptorProvider = h.c.b.a(new ApiModuleLoggingInterceptorFactory(apiModule));
        // okHttpBuilderProvider, providesProvider and retrofitBuilderProvider are assigned without
        // the h.c.b.a wrapper the surrounding providers get. Every service factory below receives
        // them in that form.
        this.okHttpBuilderProvider = new ApiModuleOkHttpBuilderFactory(apiModule, loggingInterceptorProvider, applicationProvider);
        this.providesProvider = new ApiModuleProvidesFactory(apiModule);
        this.baseUrlProvider = h.c.b.a(new BaseUrlFactory(apiModule));
        this.retrofitBuilderProvider = new ApiModuleRetrofitBuilderFactory(apiModule, providesProvider, baseUrlProvider);
        // Every service factory below takes apiKeyProvider and both builder providers. All but the
        // login one also take sessionTokenProvider, so they must come after it.
        this.authServiceProvider = h.c.b.a(new HomeProfileServiceFactory(apiModule, apiKeyProvider, sessionTokenProvider, okHttpBuilderProvider, retrofitBuilderProvider));
        this.authUseCaseProvider1 = h.c.b.a(new HomeRepositoryFactory(useCaseModuleParam, authServiceProvider, preferencesProvider));
        this.loginServiceProvider = h.c.b.a(new AuthServiceFactory(apiModule, apiKeyProvider, okHttpBuilderProvider, retrofitBuilderProvider));
        this.signUpServiceProvider = h.c.b.a(new SignUpServiceFactory(apiModule, apiKeyProvider, sessionTokenProvider, okHttpBuilderProvider, retrofitBuilderProvider));
        // AccountUseCaseFactory receives the login service before the sign-up service.
        // provideAccountPresenter then hands them to AccountPresenter in the opposite order.
        this.userUseCaseProvider = h.c.b.a(new AccountUseCaseFactory(useCaseModuleParam, loginServiceProvider, signUpServiceProvider, preferencesProvider));
        this.subscriptionServiceProvider = h.c.b.a(new SubscriptionServiceFactory(apiModule, apiKeyProvider, sessionTokenProvider, okHttpBuilderProvider, retrofitBuilderProvider));
        this.subscriptionUseCaseProvider = h.c.b.a(new SubscriptionUseCaseFactory(useCaseModuleParam, subscriptionServiceProvider, preferencesProvider));
        // View model providers are assigned without a wrapper and must follow every use-case
        // provider they take. userUseCaseProvider feeds all seven of them.
        this.namesLoginViewModelProvider = new HomeViewModelFactory(authUseCaseProvider1, userUseCaseProvider, subscriptionUseCaseProvider);
        this.articleServiceProvider = h.c.b.a(new ProfileUpdateServiceFactory(apiModule, apiKeyProvider, sessionTokenProvider, okHttpBuilderProvider, retrofitBuilderProvider));
        this.articleUseCaseProvider = h.c.b.a(new ArticleUseCaseFactory(useCaseModuleParam, articleServiceProvider, preferencesProvider));
        this.articleViewModelProvider = new ProfileViewModelFactory(articleUseCaseProvider, authUseCaseProvider1, userUseCaseProvider);
        this.jobsServiceProvider = h.c.b.a(new ArticleServiceFactory(apiModule, apiKeyProvider, sessionTokenProvider, okHttpBuilderProvider, retrofitBuilderProvider));
        this.jobsUseCaseProvider = h.c.b.a(new JobsUseCaseFactory(useCaseModuleParam, jobsServiceProvider));
        this.jobsViewModelProvider = new ArticlesViewModelFactory(jobsUseCaseProvider, userUseCaseProvider);
        this.profileServiceProvider = h.c.b.a(new JobServiceFactory(apiModule, apiKeyProvider, sessionTokenProvider, okHttpBuilderProvider, retrofitBuilderProvider));
        this.profileUseCaseProvider = h.c.b.a(new ProfileUseCaseFactory(useCaseModuleParam, profileServiceProvider));
        this.profileViewModelProvider = new JobsViewModelFactory(profileUseCaseProvider, userUseCaseProvider);
        this.settingsViewModelProvider = new SignUpViewModelFactory(userUseCaseProvider);
        this.subscriptionViewModelProvider = new PasswordViewModelFactory(userUseCaseProvider);
        // The arguments are the subscription, user and authUseCaseProvider1 (HomeRepository)
        // providers, in that order.
        this.paymentViewModelProvider = new PaymentViewModelFactory(subscriptionUseCaseProvider,userUseCaseProvider,authUseCaseProvider1);

        // View model providers keyed by view model class; every key and provider is null-checked before insertion
        h.c.a.a_2 viewModelMapBuilder = new h.c.e_2.b<>(8, null);
        // Eight entries are put below, the same count as the 8 passed when the builder was made. A
        // new view model needs its own key check, provider check and put.
        g.e.a.b.f.r.f_2.b(HomeViewModel.class, "key");
        g.e.a.b.f.r.f_2.b(namesLoginViewModelProvider, "provider");
        viewModelMapBuilder.a.put(HomeViewModel.class, namesLoginViewModelProvider);
        g.e.a.b.f.r.f_2.b(ProfileViewModel.class, "key");
        g.e.a.b.f.r.f_2.b(articleViewModelProvider, "provider");
        viewModelMapBuilder.a.put(ProfileViewModel.class, articleViewModelProvider);
        g.e.a.b.f.r.f_2.b(ArticlesViewModel.class, "key");
        g.e.a.b.f.r.f_2.b(jobsViewModelProvider, "provider");
        viewModelMapBuilder.a.put(ArticlesViewModel.class, jobsViewModelProvider);
        g.e.a.b.f.r.f_2.b(JobsViewModel.class, "key");
        g.e.a.b.f.r.f_2.b(profileViewModelProvider, "provider");
        viewModelMapBuilder.a.put(JobsViewModel.class, profileViewModelProvider);
        g.e.a.b.f.r.f_2.b(SignUpViewModel.class, "key");
        g.e.a.b.f.r.f_2.b(settingsViewModelProvider, "provider");
        viewModelMapBuilder.a.put(SignUpViewModel.class, settingsViewModelProvider);
        g.e.a.b.f.r.f_2.b(PasswordViewModel.class, "key");
        g.e.a.b.f.r.f_2.b(subscriptionViewModelProvider, "provider");
        viewModelMapBuilder.a.put(PasswordViewModel.class, subscriptionViewModelProvider);
        // EmptyViewModel is served by the shared EmptyViewModelFactory.INSTANCE rather than a
        // factory built from this component's providers.
        EmptyViewModelFactory emptyViewModelFactory = EmptyViewModelFactory.INSTANCE;
        g.e.a.b.f.r.f_2.b(EmptyViewModel.class, "key");
        g.e.a.b.f.r.f_2.b(emptyViewModelFactory, "provider");
        viewModelMapBuilder.a.put(EmptyViewModel.class, emptyViewModelFactory);
        g.e.a.b.f.r.f_2.b(PaymentViewModel.class, "key");
        g.e.a.b.f.r.f_2.b(paymentViewModelProvider, "provider");
        viewModelMapBuilder.a.put(PaymentViewModel.class, paymentViewModelProvider);
        // All puts must come before the builder's map is handed to h.c.e_2 here.
        this.namesMapOfClassOfAndProviderOfProvider = new h.c.e_2<>(viewModelMapBuilder.a, null);

        // This is assigned through a raw m.a.a, which the unchecked and rawtypes suppressions
        // cover.
        m.a.a viewModelMapProvider = namesMapOfClassOfAndProviderOfProvider;
        this.viewModelFactoryProvider = h.c.b.a(new ViewModelFactoryProvider(viewModelMapProvider));
        // Each subcomponent provider receives this component. Nothing built earlier in the
        // constructor depends on them.
        this.paymentActivitySubcomponentProvider = new PaymentActivitySubcomponentProvider(this);
        this.webViewActivitySubcomponentProvider = new WebViewActivitySubcomponentProvider(this);
        this.splashActivitySubcomponentProvider = new SplashActivitySubcomponentProvider(this);
        this.subscriptionActivitySubcomponentProvider = new SubscriptionActivitySubcomponentProvider(this);
        this.loginActivitySubcomponentProvider = new LoginActivitySubcomponentProvider(this);
        this.signUpActivitySubcomponentProvider = new SignUpActivitySubcomponentProvider(this);
        this.resetPasswordActivitySubcomponentProvider = new ResetPasswordActivitySubcomponentProvider(this);
        this.forgotPasswordActivitySubcomponentProvider = new ForgotPasswordActivitySubcomponentProvider(this);
        this.articleDetailsActivitySubcomponentProvider = new ArticleDetailsSubcomponentProvider(this);
        this.jobsDetailsActivitySubcomponentProvider = new JobsDetailsActivitySubcomponentProvider(this);
        this.articleActivitySubcomponentProvider = new ArticleActivitySubcomponentProvider(this);
        this.homeActivitySubcomponentProvider = new HomeActivitySubcomponentProvider(this);
        this.jobsActivitySubcomponentProvider = new JobsActivitySubcomponentProvider(this);
        this.profileActivitySubcomponentProvider = new ProfileActivitySubcomponentProvider(this);
        this.settingsActivitySubcomponentProvider = new SettingsActivitySubcomponentProvider(this);
        // tokenKeyProvider depends only on apiModule, and nothing in this constructor reads it, so
        // its place at the end is free.
        this.tokenKeyProvider = h.c.b.a(new TokenKeyFactory(apiModule));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final h.b.b<Fragment>  fragmentInjector() {
        Map<Class<?>,m.a.a<h.b.a.a_2<?>>> injectorMap = activityInjectorMap();
        Map emptyMap = Collections.emptyMap();
        return  new h.b.b<Fragment>(injectorMap, emptyMap);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Map<Class<?>,m.a.a<h.b.a.a_2<?>>> activityInjectorMap() {

         // Fifteen entries are put below, the same count as the 15 passed here. A new activity
         // needs its field, its provider in the constructor and a put here.
         Map<Class<?>,m.a.a<h.b.a.a_2<?>>> injectorMap = g.e.a.b.f.r.f_2.d(15);

        // Keys are activity classes, so putting the same class twice keeps only the last provider.
        // The raw m.a.a casts let the typed subcomponent providers into the map.
        injectorMap.put(PaymentActivity.class, (m.a.a) this.paymentActivitySubcomponentProvider);
        injectorMap.put(WebViewActivity.class, (m.a.a) this.webViewActivitySubcomponentProvider);
        injectorMap.put(SplashActivity.class, (m.a.a) this.splashActivitySubcomponentProvider);
        injectorMap.put(SubscriptionActivity.class, (m.a.a) this.subscriptionActivitySubcomponentProvider);
        injectorMap.put(LoginActivity.class, (m.a.a) this.loginActivitySubcomponentProvider);
        injectorMap.put(SignUpActivity.class, (m.a.a) this.signUpActivitySubcomponentProvider);
        injectorMap.put(ResetPasswordActivity.class, (m.a.a) this.resetPasswordActivitySubcomponentProvider);
        injectorMap.put(ForgotPasswordActivity.class, (m.a.a) this.forgotPasswordActivitySubcomponentProvider);
        injectorMap.put(ArticleDetailsActivity.class, (m.a.a) this.articleDetailsActivitySubcomponentProvider);
        injectorMap.put(JobsDetailsActivity.class, (m.a.a) this.jobsDetailsActivitySubcomponentProvider);
        injectorMap.put(ArticleActivity.class, (m.a.a) this.articleActivitySubcomponentProvider);
        injectorMap.put(HomeActivity.class, (m.a.a) this.homeActivitySubcomponentProvider);
        injectorMap.put(JobsActivity.class, (m.a.a) this.jobsActivitySubcomponentProvider);
        injectorMap.put(ProfileActivity.class, (m.a.a) this.profileActivitySubcomponentProvider);
        injectorMap.put(SettingsActivity.class, (m.a.a) this.settingsActivitySubcomponentProvider);

        // Callers get a read-only view, and calling put on it throws
        // UnsupportedOperationException.
        return injectorMap.size() != 0 ? Collections.unmodifiableMap(injectorMap) : Collections.emptyMap();
    }

    // The provider parameter of the subcomponent constructors is not used
    public final class PaymentActivitySubcomponent implements app.di.PaymentActivitySubcomponent {
        /**
         * Every subcomponent constructor ignores its argument, which is why
         * ArticleDetailsSubcomponentProvider can pass null.
         */
        public PaymentActivitySubcomponent(PaymentActivitySubcomponentProvider paymentSubcomponentProvider) {
        }
    }

    public final class WebViewActivitySubcomponent implements app.di.WebViewActivitySubcomponent {
        public WebViewActivitySubcomponent(PaymentActivitySubcomponentProvider paymentSubcomponentProvider) {
        }
    }

    public final class SplashActivitySubcomponent implements app.di.SplashActivitySubcomponent {
        public SplashActivitySubcomponent(PaymentActivitySubcomponentProvider paymentSubcomponentProvider) {
        }
    }

    public final class SubscriptionActivitySubcomponent implements app.di.SubscriptionActivitySubcomponent {
        public SubscriptionActivitySubcomponent(PaymentActivitySubcomponentProvider paymentSubcomponentProvider) {
        }
    }

    public final class LoginActivitySubcomponent implements app.di.LoginActivitySubcomponent {
        public LoginActivitySubcomponent(PaymentActivitySubcomponentProvider paymentSubcomponentProvider) {
        }
    }

    public final class SignUpActivitySubcomponent implements app.di.SignUpActivitySubcomponent {
        public SignUpActivitySubcomponent(PaymentActivitySubcomponentProvider paymentSubcomponentProvider) {
        }
    }

    public final class ResetPasswordActivitySubcomponent implements app.di.ResetPasswordActivitySubcomponent {
        public ResetPasswordActivitySubcomponent(PaymentActivitySubcomponentProvider paymentSubcomponentProvider) {
        }
    }

    public final class ForgotPasswordActivitySubcomponent implements app.di.ForgotPasswordActivitySubcomponent {
        public ForgotPasswordActivitySubcomponent(PaymentActivitySubcomponentProvider paymentSubcomponentProvider) {
        }
    }

    public final class ArticleDetailsActivitySubcomponent implements app.di.ArticleDetailsActivitySubcomponent {
        public ArticleDetailsActivitySubcomponent(PaymentActivitySubcomponentProvider paymentSubcomponentProvider) {

        }
    }

    public final class JobsDetailsActivitySubcomponent implements app.di.JobsDetailsActivitySubcomponent {
        public JobsDetailsActivitySubcomponent(PaymentActivitySubcomponentProvider paymentSubcomponentProvider) {
        }
    }

    public final class ArticleActivitySubcomponent implements app.di.ArticleActivitySubcomponent {
        public ArticleActivitySubcomponent(PaymentActivitySubcomponentProvider paymentSubcomponentProvider) {
        }
    }

    public final class HomeActivitySubcomponent implements app.di.HomeActivitySubcomponent {
        public HomeActivitySubcomponent(PaymentActivitySubcomponentProvider paymentSubcomponentProvider) {
        }
    }

    public final class JobsActivitySubcomponent implements app.di.JobsActivitySubcomponent {
        public JobsActivitySubcomponent(PaymentActivitySubcomponentProvider paymentSubcomponentProvider) {
        }
    }

    public final class ProfileActivitySubcomponent implements app.di.ProfileActivitySubcomponent {
        public ProfileActivitySubcomponent(PaymentActivitySubcomponentProvider paymentSubcomponentProvider) {
        }
    }

    public final class SettingsActivitySubcomponent implements app.di.SettingsActivitySubcomponent {
        public SettingsActivitySubcomponent(PaymentActivitySubcomponentProvider paymentSubcomponentProvider) {
        }
    }
}
