package app.di;

import retrofit2.Retrofit;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DaggerCollections;
import com.google.gson.Gson;
import app.di.internal.InstanceFactory;
import app.di.internal.DoubleCheck;
import app.di.internal.MapFactory;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import app.ui.base.BaseActivity;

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
    public Provider<String> apiKeyProvider;

    public Provider<Application> applicationProvider;

    public Provider<PreferenceKeys> preferencesProvider;

    public Provider<String> sessionTokenProvider;

    public Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

    public Provider<OkHttpClient.Builder> okHttpBuilderProvider;

    public Provider<Gson> providesProvider;

    public Provider<String> baseUrlProvider;

    public Provider<Retrofit.Builder> retrofitBuilderProvider;

    /**
     * Fields here are wired by their declared type, not their name. This one holds a
     * HomeProfileService provider, jobsServiceProvider holds ArticleService and
     * profileServiceProvider holds JobService.
     */
    public Provider<HomeProfileService> authServiceProvider;

    public Provider<HomeRepository> authUseCaseProvider1;

    /**
     * Two AuthService providers exist. The login one comes from AuthServiceFactory without a
     * session token, and the sign-up one comes from SignUpServiceFactory with one. They share a
     * type, so only the field name keeps them apart.
     */
    public Provider<AuthService> loginServiceProvider;

    public Provider<AuthService> signUpServiceProvider;

    public Provider<AccountPresenter> userUseCaseProvider;

    public Provider<PlanService> subscriptionServiceProvider;

    public Provider<PaymentManager> subscriptionUseCaseProvider;

    public Provider<HomeViewModel> namesLoginViewModelProvider;

    public Provider<ProfileUpdateService> articleServiceProvider;

    public Provider<UserProfilePresenter> articleUseCaseProvider;

    public Provider<ProfileViewModel> articleViewModelProvider;

    public Provider<ArticleService> jobsServiceProvider;

    public Provider<ArticleRepository> jobsUseCaseProvider;

    public Provider<ArticlesViewModel> jobsViewModelProvider;

    public Provider<JobService> profileServiceProvider;

    public Provider<JobsListPresenter> profileUseCaseProvider;

    public Provider<JobsViewModel> profileViewModelProvider;

    public Provider<SignUpViewModel> settingsViewModelProvider;

    public Provider<PasswordViewModel> subscriptionViewModelProvider;

    public Provider<PaymentViewModel> paymentViewModelProvider;

    public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> namesMapOfClassOfAndProviderOfProvider;

    public Provider<ViewModelFactory> viewModelFactoryProvider;

    public Provider<app.di.PaymentActivitySubcomponent> paymentActivitySubcomponentProvider;

    public Provider<app.di.WebViewActivitySubcomponent> webViewActivitySubcomponentProvider;

    public Provider<app.di.SplashActivitySubcomponent> splashActivitySubcomponentProvider;

    public Provider<app.di.SubscriptionActivitySubcomponent> subscriptionActivitySubcomponentProvider;

    public Provider<app.di.LoginActivitySubcomponent> loginActivitySubcomponentProvider;

    public Provider<app.di.SignUpActivitySubcomponent> signUpActivitySubcomponentProvider;

    public Provider<app.di.ResetPasswordActivitySubcomponent> resetPasswordActivitySubcomponentProvider;

    public Provider<app.di.ForgotPasswordActivitySubcomponent> forgotPasswordActivitySubcomponentProvider;

    public Provider<app.di.ArticleDetailsActivitySubcomponent> articleDetailsActivitySubcomponentProvider;

    public Provider<app.di.JobsDetailsActivitySubcomponent> jobsDetailsActivitySubcomponentProvider;

    public Provider<app.di.ArticleActivitySubcomponent> articleActivitySubcomponentProvider;

    public Provider<app.di.HomeActivitySubcomponent> homeActivitySubcomponentProvider;

    public Provider<app.di.JobsActivitySubcomponent> jobsActivitySubcomponentProvider;

    public Provider<app.di.ProfileActivitySubcomponent> profileActivitySubcomponentProvider;

    public Provider<app.di.SettingsActivitySubcomponent> settingsActivitySubcomponentProvider;

    public Provider<String> tokenKeyProvider;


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

        this.apiKeyProvider = DoubleCheck.provider(new ApiKeyFactory(apiModule));
        this.applicationProvider = InstanceFactory.of(applicationParam);
        this.preferencesProvider = DoubleCheck.provider(new PreferenceKeysFactory(apiModule, applicationProvider));
        this.sessionTokenProvider = DoubleCheck.provider(new SessionTokenFactory(apiModule, preferencesProvider));
        this.loggingInterceptorProvider = DoubleCheck.provider(new ApiModuleLoggingInterceptorFactory(apiModule));
        // okHttpBuilderProvider, providesProvider and retrofitBuilderProvider are assigned without
        // the DoubleCheck.provider wrapper the surrounding providers get. Every service factory below receives
        // them in that form.
        this.okHttpBuilderProvider = new ApiModuleHttpClientBuilderFactory(apiModule, loggingInterceptorProvider, applicationProvider);
        this.providesProvider = new GsonFactory(apiModule);
        this.baseUrlProvider = DoubleCheck.provider(new BaseUrlFactory(apiModule));
        this.retrofitBuilderProvider = new RetrofitBuilderFactory(apiModule, providesProvider, baseUrlProvider);
        // Every service factory below takes apiKeyProvider and both builder providers. All but the
        // login one also take sessionTokenProvider, so they must come after it.
        this.authServiceProvider = DoubleCheck.provider(new HomeProfileServiceFactory(apiModule, apiKeyProvider, sessionTokenProvider, okHttpBuilderProvider, retrofitBuilderProvider));
        this.authUseCaseProvider1 = DoubleCheck.provider(new HomeRepositoryFactory(useCaseModuleParam, authServiceProvider, preferencesProvider));
        this.loginServiceProvider = DoubleCheck.provider(new AuthServiceFactory(apiModule, apiKeyProvider, okHttpBuilderProvider, retrofitBuilderProvider));
        this.signUpServiceProvider = DoubleCheck.provider(new SignUpServiceFactory(apiModule, apiKeyProvider, sessionTokenProvider, okHttpBuilderProvider, retrofitBuilderProvider));
        // AccountUseCaseFactory receives the login service before the sign-up service.
        // provideAccountPresenter then hands them to AccountPresenter in the opposite order.
        this.userUseCaseProvider = DoubleCheck.provider(new AccountPresenterFactory(useCaseModuleParam, loginServiceProvider, signUpServiceProvider, preferencesProvider));
        this.subscriptionServiceProvider = DoubleCheck.provider(new PlanServiceFactory(apiModule, apiKeyProvider, sessionTokenProvider, okHttpBuilderProvider, retrofitBuilderProvider));
        this.subscriptionUseCaseProvider = DoubleCheck.provider(new PaymentManagerFactory(useCaseModuleParam, subscriptionServiceProvider, preferencesProvider));
        // View model providers are assigned without a wrapper and must follow every use-case
        // provider they take. userUseCaseProvider feeds all seven of them.
        this.namesLoginViewModelProvider = new HomeViewModelFactory(authUseCaseProvider1, userUseCaseProvider, subscriptionUseCaseProvider);
        this.articleServiceProvider = DoubleCheck.provider(new ProfileUpdateServiceFactory(apiModule, apiKeyProvider, sessionTokenProvider, okHttpBuilderProvider, retrofitBuilderProvider));
        this.articleUseCaseProvider = DoubleCheck.provider(new UserProfilePresenterFactory(useCaseModuleParam, articleServiceProvider, preferencesProvider));
        this.articleViewModelProvider = new ProfileViewModelFactory(articleUseCaseProvider, authUseCaseProvider1, userUseCaseProvider);
        this.jobsServiceProvider = DoubleCheck.provider(new ArticleServiceFactory(apiModule, apiKeyProvider, sessionTokenProvider, okHttpBuilderProvider, retrofitBuilderProvider));
        this.jobsUseCaseProvider = DoubleCheck.provider(new ArticleRepositoryFactory(useCaseModuleParam, jobsServiceProvider));
        this.jobsViewModelProvider = new ArticlesViewModelFactory(jobsUseCaseProvider, userUseCaseProvider);
        this.profileServiceProvider = DoubleCheck.provider(new JobServiceFactory(apiModule, apiKeyProvider, sessionTokenProvider, okHttpBuilderProvider, retrofitBuilderProvider));
        this.profileUseCaseProvider = DoubleCheck.provider(new JobsListPresenterFactory(useCaseModuleParam, profileServiceProvider));
        this.profileViewModelProvider = new JobsViewModelFactory(profileUseCaseProvider, userUseCaseProvider);
        this.settingsViewModelProvider = new SignUpViewModelFactory(userUseCaseProvider);
        this.subscriptionViewModelProvider = new PasswordViewModelFactory(userUseCaseProvider);
        // The arguments are the subscription, user and authUseCaseProvider1 (HomeRepository)
        // providers, in that order.
        this.paymentViewModelProvider = new PaymentViewModelFactory(subscriptionUseCaseProvider,userUseCaseProvider,authUseCaseProvider1);

        // View model providers keyed by view model class; every key and provider is null-checked before insertion
        MapFactory.MapFactoryBuilder viewModelMapBuilder = new MapFactory.MapFactoryBuilder<>(8);
        // Eight entries are put below, the same count as the 8 passed when the builder was made. A
        // new view model needs its own key check, provider check and put.
        Preconditions.checkNotNull(HomeViewModel.class, "key");
        Preconditions.checkNotNull(namesLoginViewModelProvider, "provider");
        viewModelMapBuilder.map.put(HomeViewModel.class, namesLoginViewModelProvider);
        Preconditions.checkNotNull(ProfileViewModel.class, "key");
        Preconditions.checkNotNull(articleViewModelProvider, "provider");
        viewModelMapBuilder.map.put(ProfileViewModel.class, articleViewModelProvider);
        Preconditions.checkNotNull(ArticlesViewModel.class, "key");
        Preconditions.checkNotNull(jobsViewModelProvider, "provider");
        viewModelMapBuilder.map.put(ArticlesViewModel.class, jobsViewModelProvider);
        Preconditions.checkNotNull(JobsViewModel.class, "key");
        Preconditions.checkNotNull(profileViewModelProvider, "provider");
        viewModelMapBuilder.map.put(JobsViewModel.class, profileViewModelProvider);
        Preconditions.checkNotNull(SignUpViewModel.class, "key");
        Preconditions.checkNotNull(settingsViewModelProvider, "provider");
        viewModelMapBuilder.map.put(SignUpViewModel.class, settingsViewModelProvider);
        Preconditions.checkNotNull(PasswordViewModel.class, "key");
        Preconditions.checkNotNull(subscriptionViewModelProvider, "provider");
        viewModelMapBuilder.map.put(PasswordViewModel.class, subscriptionViewModelProvider);
        // EmptyViewModel is served by the shared EmptyViewModelFactory.INSTANCE rather than a
        // factory built from this component's providers.
        EmptyViewModelFactory emptyViewModelFactory = EmptyViewModelFactory.INSTANCE;
        Preconditions.checkNotNull(EmptyViewModel.class, "key");
        Preconditions.checkNotNull(emptyViewModelFactory, "provider");
        viewModelMapBuilder.map.put(EmptyViewModel.class, emptyViewModelFactory);
        Preconditions.checkNotNull(PaymentViewModel.class, "key");
        Preconditions.checkNotNull(paymentViewModelProvider, "provider");
        viewModelMapBuilder.map.put(PaymentViewModel.class, paymentViewModelProvider);
        // All puts must come before the builder's map is handed to MapFactory here.
        this.namesMapOfClassOfAndProviderOfProvider = new MapFactory<>(viewModelMapBuilder.map);

        // This is assigned through a raw Provider, which the unchecked and rawtypes suppressions
        // cover.
        Provider viewModelMapProvider = namesMapOfClassOfAndProviderOfProvider;
        this.viewModelFactoryProvider = DoubleCheck.provider(new ViewModelFactoryProvider(viewModelMapProvider));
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
        this.tokenKeyProvider = DoubleCheck.provider(new TokenKeyFactory(apiModule));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final DispatchingAndroidInjector<Fragment>  fragmentInjector() {
        Map<Class<?>,Provider<dagger.android.AndroidInjector.Factory<?>>> injectorMap = activityInjectorMap();
        Map emptyMap = Collections.emptyMap();
        return  DispatchingAndroidInjector_Factory.newInstance(injectorMap, emptyMap);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Map<Class<?>,Provider<dagger.android.AndroidInjector.Factory<?>>> activityInjectorMap() {

         // Fifteen entries are put below, the same count as the 15 passed here. A new activity
         // needs its field, its provider in the constructor and a put here.
         Map<Class<?>,Provider<dagger.android.AndroidInjector.Factory<?>>> injectorMap = DaggerCollections.newLinkedHashMapWithExpectedSize(15);

        // Keys are activity classes, so putting the same class twice keeps only the last provider.
        // The raw Provider casts let the typed subcomponent providers into the map.
        injectorMap.put(PaymentActivity.class, (Provider) this.paymentActivitySubcomponentProvider);
        injectorMap.put(WebViewActivity.class, (Provider) this.webViewActivitySubcomponentProvider);
        injectorMap.put(SplashActivity.class, (Provider) this.splashActivitySubcomponentProvider);
        injectorMap.put(SubscriptionActivity.class, (Provider) this.subscriptionActivitySubcomponentProvider);
        injectorMap.put(LoginActivity.class, (Provider) this.loginActivitySubcomponentProvider);
        injectorMap.put(SignUpActivity.class, (Provider) this.signUpActivitySubcomponentProvider);
        injectorMap.put(ResetPasswordActivity.class, (Provider) this.resetPasswordActivitySubcomponentProvider);
        injectorMap.put(ForgotPasswordActivity.class, (Provider) this.forgotPasswordActivitySubcomponentProvider);
        injectorMap.put(ArticleDetailsActivity.class, (Provider) this.articleDetailsActivitySubcomponentProvider);
        injectorMap.put(JobsDetailsActivity.class, (Provider) this.jobsDetailsActivitySubcomponentProvider);
        injectorMap.put(ArticleActivity.class, (Provider) this.articleActivitySubcomponentProvider);
        injectorMap.put(HomeActivity.class, (Provider) this.homeActivitySubcomponentProvider);
        injectorMap.put(JobsActivity.class, (Provider) this.jobsActivitySubcomponentProvider);
        injectorMap.put(ProfileActivity.class, (Provider) this.profileActivitySubcomponentProvider);
        injectorMap.put(SettingsActivity.class, (Provider) this.settingsActivitySubcomponentProvider);

        // Callers get a read-only view, and calling put on it throws
        // UnsupportedOperationException.
        return injectorMap.size() != 0 ? Collections.unmodifiableMap(injectorMap) : Collections.emptyMap();
    }

    /**
     * What each activity subcomponent injects: the members BaseActivity declares with @Inject.
     */
    public final <T extends BaseActivity<?>> dagger.android.AndroidInjector<T> activityInjector() {
        return activity -> {
            activity.prefs = preferencesProvider.get();
            activity.viewModelFactory = viewModelFactoryProvider.get();
        };
    }

    // The provider parameter of the subcomponent constructors is not used
    public final class PaymentActivitySubcomponent implements app.di.PaymentActivitySubcomponent {
        /**
         * Every subcomponent constructor ignores its argument, which is why
         * ArticleDetailsSubcomponentProvider can pass null.
         */
        public PaymentActivitySubcomponent(PaymentActivitySubcomponentProvider paymentSubcomponentProvider) {
        }

        @Override
        public dagger.android.AndroidInjector<PaymentActivity> create(PaymentActivity activity) {
            return activityInjector();
        }
    }

    public final class WebViewActivitySubcomponent implements app.di.WebViewActivitySubcomponent {
        public WebViewActivitySubcomponent(PaymentActivitySubcomponentProvider paymentSubcomponentProvider) {
        }

        @Override
        public dagger.android.AndroidInjector<WebViewActivity> create(WebViewActivity activity) {
            return activityInjector();
        }
    }

    public final class SplashActivitySubcomponent implements app.di.SplashActivitySubcomponent {
        public SplashActivitySubcomponent(PaymentActivitySubcomponentProvider paymentSubcomponentProvider) {
        }

        @Override
        public dagger.android.AndroidInjector<SplashActivity> create(SplashActivity activity) {
            return activityInjector();
        }
    }

    public final class SubscriptionActivitySubcomponent implements app.di.SubscriptionActivitySubcomponent {
        public SubscriptionActivitySubcomponent(PaymentActivitySubcomponentProvider paymentSubcomponentProvider) {
        }

        @Override
        public dagger.android.AndroidInjector<SubscriptionActivity> create(SubscriptionActivity activity) {
            return activityInjector();
        }
    }

    public final class LoginActivitySubcomponent implements app.di.LoginActivitySubcomponent {
        public LoginActivitySubcomponent(PaymentActivitySubcomponentProvider paymentSubcomponentProvider) {
        }

        @Override
        public dagger.android.AndroidInjector<LoginActivity> create(LoginActivity activity) {
            return activityInjector();
        }
    }

    public final class SignUpActivitySubcomponent implements app.di.SignUpActivitySubcomponent {
        public SignUpActivitySubcomponent(PaymentActivitySubcomponentProvider paymentSubcomponentProvider) {
        }

        @Override
        public dagger.android.AndroidInjector<SignUpActivity> create(SignUpActivity activity) {
            return activityInjector();
        }
    }

    public final class ResetPasswordActivitySubcomponent implements app.di.ResetPasswordActivitySubcomponent {
        public ResetPasswordActivitySubcomponent(PaymentActivitySubcomponentProvider paymentSubcomponentProvider) {
        }

        @Override
        public dagger.android.AndroidInjector<ResetPasswordActivity> create(ResetPasswordActivity activity) {
            return activityInjector();
        }
    }

    public final class ForgotPasswordActivitySubcomponent implements app.di.ForgotPasswordActivitySubcomponent {
        public ForgotPasswordActivitySubcomponent(PaymentActivitySubcomponentProvider paymentSubcomponentProvider) {
        }

        @Override
        public dagger.android.AndroidInjector<ForgotPasswordActivity> create(ForgotPasswordActivity activity) {
            return activityInjector();
        }
    }

    public final class ArticleDetailsActivitySubcomponent implements app.di.ArticleDetailsActivitySubcomponent {
        public ArticleDetailsActivitySubcomponent(PaymentActivitySubcomponentProvider paymentSubcomponentProvider) {

        }

        @Override
        public dagger.android.AndroidInjector<ArticleDetailsActivity> create(ArticleDetailsActivity activity) {
            return activityInjector();
        }
    }

    public final class JobsDetailsActivitySubcomponent implements app.di.JobsDetailsActivitySubcomponent {
        public JobsDetailsActivitySubcomponent(PaymentActivitySubcomponentProvider paymentSubcomponentProvider) {
        }

        @Override
        public dagger.android.AndroidInjector<JobsDetailsActivity> create(JobsDetailsActivity activity) {
            return activityInjector();
        }
    }

    public final class ArticleActivitySubcomponent implements app.di.ArticleActivitySubcomponent {
        public ArticleActivitySubcomponent(PaymentActivitySubcomponentProvider paymentSubcomponentProvider) {
        }

        @Override
        public dagger.android.AndroidInjector<ArticleActivity> create(ArticleActivity activity) {
            return activityInjector();
        }
    }

    public final class HomeActivitySubcomponent implements app.di.HomeActivitySubcomponent {
        public HomeActivitySubcomponent(PaymentActivitySubcomponentProvider paymentSubcomponentProvider) {
        }

        @Override
        public dagger.android.AndroidInjector<HomeActivity> create(HomeActivity activity) {
            return activityInjector();
        }
    }

    public final class JobsActivitySubcomponent implements app.di.JobsActivitySubcomponent {
        public JobsActivitySubcomponent(PaymentActivitySubcomponentProvider paymentSubcomponentProvider) {
        }

        @Override
        public dagger.android.AndroidInjector<JobsActivity> create(JobsActivity activity) {
            return activityInjector();
        }
    }

    public final class ProfileActivitySubcomponent implements app.di.ProfileActivitySubcomponent {
        public ProfileActivitySubcomponent(PaymentActivitySubcomponentProvider paymentSubcomponentProvider) {
        }

        @Override
        public dagger.android.AndroidInjector<ProfileActivity> create(ProfileActivity activity) {
            return activityInjector();
        }
    }

    public final class SettingsActivitySubcomponent implements app.di.SettingsActivitySubcomponent {
        public SettingsActivitySubcomponent(PaymentActivitySubcomponentProvider paymentSubcomponentProvider) {
        }

        @Override
        public dagger.android.AndroidInjector<SettingsActivity> create(SettingsActivity activity) {
            return activityInjector();
        }
    }
}
