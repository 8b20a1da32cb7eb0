/*
 * Builds the whole dependency graph once, in the constructor: ApiModule supplies tokens, the base
 * URL, Gson and the HTTP and Retrofit builders. These feed seven service providers, which feed
 * use-case providers built by factories given UseCaseModule. Those feed seven view model
 * factories, which are gathered with an empty view model factory into a class-keyed map behind one
 * ViewModelFactory provider. Fifteen activity subcomponent providers are then indexed by activity
 * class in activityInjectorMap, which fragmentInjector wraps in a DispatchingAndroidInjector. Each
 * subcomponent's create returns activityInjector, whose inject sets the preferences and the view
 * model factory. A provider must be assigned before any factory that takes it.
 */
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
 * Implements ActivityBindingsModule; its state is the provider fields below, each assigned in the
 * constructor.
 */
public final class ApplicationComponent implements ActivityBindingsModule {
    /**
     * App token; all seven service factories receive it.
     */
    public Provider<String> apiKeyProvider;

    /**
     * Wraps the Application given to the constructor; read by the preferences factory and the HTTP
     * client builder factory.
     */
    public Provider<Application> applicationProvider;

    /**
     * Shared PreferenceKeys, read by the session token factory, four use-case factories and
     * activityInjector.
     */
    public Provider<PreferenceKeys> preferencesProvider;

    /**
     * Auth token derived from preferences; every service factory except the login one takes it.
     */
    public Provider<String> sessionTokenProvider;

    public Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

    /**
     * Client builder provider, passed to all seven service factories along with the Retrofit
     * builder provider.
     */
    public Provider<OkHttpClient.Builder> okHttpBuilderProvider;

    public Provider<Gson> gsonProvider;

    /**
     * Base URL string; in this class it is read only by the Retrofit builder factory.
     */
    public Provider<String> baseUrlProvider;

    public Provider<Retrofit.Builder> retrofitBuilderProvider;

    public Provider<HomeProfileService> homeProfileServiceProvider;

    public Provider<HomeRepository> homeRepositoryProvider;

    /**
     * The login and sign-up services share the type AuthService and differ only in field name and
     * in whether the session token is given.
     */
    public Provider<AuthService> loginServiceProvider;

    public Provider<AuthService> signUpServiceProvider;

    public Provider<AccountPresenter> accountPresenterProvider;

    public Provider<PlanService> planServiceProvider;

    public Provider<PaymentManager> paymentManagerProvider;

    public Provider<HomeViewModel> homeViewModelProvider;

    public Provider<ProfileUpdateService> profileUpdateServiceProvider;

    public Provider<UserProfilePresenter> userProfilePresenterProvider;

    public Provider<ProfileViewModel> profileViewModelProvider;

    public Provider<ArticleService> articleServiceProvider;

    public Provider<ArticleRepository> articleRepositoryProvider;

    public Provider<ArticlesViewModel> articlesViewModelProvider;

    public Provider<JobService> jobServiceProvider;

    public Provider<JobsListPresenter> jobsListPresenterProvider;

    public Provider<JobsViewModel> jobsViewModelProvider;

    public Provider<SignUpViewModel> signUpViewModelProvider;

    public Provider<PasswordViewModel> passwordViewModelProvider;

    public Provider<PaymentViewModel> paymentViewModelProvider;

    /**
     * Eight entries: the seven view model factories below plus EmptyViewModelFactory.INSTANCE.
     */
    public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

    /**
     * The one ViewModelFactory that every activity receives through activityInjector.
     */
    public Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * One subcomponent provider per activity follows, fifteen in all, each built with this
     * component.
     */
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

    /**
     * Value of ApiModule.get2c2pTokenKey; no other provider depends on it.
     */
    public Provider<String> tokenKeyProvider;


    /**
     * The raw and unchecked warnings come from raw factories such as ApiKeyFactory, whose get
     * returns Object but is stored in typed Provider fields, and from the raw map builder.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ApplicationComponent(ApiModule apiModule,
                               UseCaseModule useCaseModuleParam,
                               Application applicationParam,
                               final PaymentActivitySubcomponentProvider paymentActivitySubcomponentProvider) {

        // Depends only on apiModule, so it can go first.
        this.apiKeyProvider = DoubleCheck.provider(new ApiKeyFactory(apiModule));
        // applicationParam is wrapped as a Provider so that factories take it the same way as
        // every other input.
        this.applicationProvider = InstanceFactory.of(applicationParam);
        // Must follow applicationProvider; a factory built earlier would receive that field while
        // it is still null.
        this.preferencesProvider = DoubleCheck.provider(new PreferenceKeysFactory(apiModule, applicationProvider));
        // Reads preferencesProvider, so this assignment cannot move above it.
        this.sessionTokenProvider = DoubleCheck.provider(new SessionTokenFactory(apiModule, preferencesProvider));
        // Taken only by the client builder factory, so it must come before that factory.
        this.loggingInterceptorProvider = DoubleCheck.provider(new ApiModuleLoggingInterceptorFactory(apiModule));
        // okHttpBuilderProvider, gsonProvider and retrofitBuilderProvider are assigned without
        // the DoubleCheck.provider wrapper the surrounding providers get. Every service factory below receives
        // them in that form.
        this.okHttpBuilderProvider = new ApiModuleHttpClientBuilderFactory(apiModule, loggingInterceptorProvider, applicationProvider);
        // Gson is read only by the Retrofit builder factory, which comes next.
        this.gsonProvider = new GsonFactory(apiModule);
        this.baseUrlProvider = DoubleCheck.provider(new BaseUrlFactory(apiModule));
        // The Retrofit builder combines gsonProvider and baseUrlProvider, both assigned just
        // above.
        this.retrofitBuilderProvider = new RetrofitBuilderFactory(apiModule, gsonProvider, baseUrlProvider);
        // Services take the API key, session token, client builder and Retrofit builder providers
        // in that order; all four are set by this point.
        this.homeProfileServiceProvider = DoubleCheck.provider(new HomeProfileServiceFactory(apiModule, apiKeyProvider, sessionTokenProvider, okHttpBuilderProvider, retrofitBuilderProvider));
        // HomeRepository gets the home profile service and preferences, and it later feeds the
        // home, profile and payment view models.
        this.homeRepositoryProvider = DoubleCheck.provider(new HomeRepositoryFactory(useCaseModuleParam, homeProfileServiceProvider, preferencesProvider));
        // The login service factory takes no session token provider, unlike the six other service
        // factories.
        this.loginServiceProvider = DoubleCheck.provider(new AuthServiceFactory(apiModule, apiKeyProvider, okHttpBuilderProvider, retrofitBuilderProvider));
        // Same arguments as the other session-aware services, producing a second AuthService.
        this.signUpServiceProvider = DoubleCheck.provider(new SignUpServiceFactory(apiModule, apiKeyProvider, sessionTokenProvider, okHttpBuilderProvider, retrofitBuilderProvider));
        // AccountPresenterFactory receives the login service before the sign-up service.
        // provideAccountPresenter then hands them to AccountPresenter in the opposite order.
        this.accountPresenterProvider = DoubleCheck.provider(new AccountPresenterFactory(useCaseModuleParam, loginServiceProvider, signUpServiceProvider, preferencesProvider));
        // Plan service for PaymentManager, built like the other session-aware services.
        this.planServiceProvider = DoubleCheck.provider(new PlanServiceFactory(apiModule, apiKeyProvider, sessionTokenProvider, okHttpBuilderProvider, retrofitBuilderProvider));
        // PaymentManager feeds the home and payment view models.
        this.paymentManagerProvider = DoubleCheck.provider(new PaymentManagerFactory(useCaseModuleParam, planServiceProvider, preferencesProvider));
        // View model providers are assigned without a wrapper and must follow every use-case
        // provider they take. accountPresenterProvider feeds all seven of them.
        this.homeViewModelProvider = new HomeViewModelFactory(homeRepositoryProvider, accountPresenterProvider, paymentManagerProvider);
        // The profile update service and its presenter are built right before the profile view
        // model that needs them.
        this.profileUpdateServiceProvider = DoubleCheck.provider(new ProfileUpdateServiceFactory(apiModule, apiKeyProvider, sessionTokenProvider, okHttpBuilderProvider, retrofitBuilderProvider));
        this.userProfilePresenterProvider = DoubleCheck.provider(new UserProfilePresenterFactory(useCaseModuleParam, profileUpdateServiceProvider, preferencesProvider));
        // Argument order: user profile presenter, home repository, account presenter.
        this.profileViewModelProvider = new ProfileViewModelFactory(userProfilePresenterProvider, homeRepositoryProvider, accountPresenterProvider);
        // The article and job services follow the same five-argument pattern as the other
        // session-aware services.
        this.articleServiceProvider = DoubleCheck.provider(new ArticleServiceFactory(apiModule, apiKeyProvider, sessionTokenProvider, okHttpBuilderProvider, retrofitBuilderProvider));
        // ArticleRepository takes only its service, with no preferences.
        this.articleRepositoryProvider = DoubleCheck.provider(new ArticleRepositoryFactory(useCaseModuleParam, articleServiceProvider));
        // Articles view model: article repository, then account presenter.
        this.articlesViewModelProvider = new ArticlesViewModelFactory(articleRepositoryProvider, accountPresenterProvider);
        this.jobServiceProvider = DoubleCheck.provider(new JobServiceFactory(apiModule, apiKeyProvider, sessionTokenProvider, okHttpBuilderProvider, retrofitBuilderProvider));
        // JobsListPresenter also takes only its service.
        this.jobsListPresenterProvider = DoubleCheck.provider(new JobsListPresenterFactory(useCaseModuleParam, jobServiceProvider));
        // Jobs view model: jobs list presenter, then account presenter.
        this.jobsViewModelProvider = new JobsViewModelFactory(jobsListPresenterProvider, accountPresenterProvider);
        // The sign-up and password view models need only the account presenter.
        this.signUpViewModelProvider = new SignUpViewModelFactory(accountPresenterProvider);
        this.passwordViewModelProvider = new PasswordViewModelFactory(accountPresenterProvider);
        // The arguments are the payment manager, account presenter and home repository providers,
        // in that order.
        this.paymentViewModelProvider = new PaymentViewModelFactory(paymentManagerProvider,accountPresenterProvider,homeRepositoryProvider);

        // View model providers keyed by view model class; every key and provider is null-checked before insertion
        MapFactory.MapFactoryBuilder viewModelMapBuilder = new MapFactory.MapFactoryBuilder<>(8);
        // Preconditions.checkNotNull throws NullPointerException with the message key or provider
        // when given null; class literals cannot be null, so only a provider field read before its
        // assignment trips these checks.
        Preconditions.checkNotNull(HomeViewModel.class, "key");
        Preconditions.checkNotNull(homeViewModelProvider, "provider");
        viewModelMapBuilder.map.put(HomeViewModel.class, homeViewModelProvider);
        Preconditions.checkNotNull(ProfileViewModel.class, "key");
        Preconditions.checkNotNull(profileViewModelProvider, "provider");
        viewModelMapBuilder.map.put(ProfileViewModel.class, profileViewModelProvider);
        Preconditions.checkNotNull(ArticlesViewModel.class, "key");
        Preconditions.checkNotNull(articlesViewModelProvider, "provider");
        viewModelMapBuilder.map.put(ArticlesViewModel.class, articlesViewModelProvider);
        Preconditions.checkNotNull(JobsViewModel.class, "key");
        Preconditions.checkNotNull(jobsViewModelProvider, "provider");
        viewModelMapBuilder.map.put(JobsViewModel.class, jobsViewModelProvider);
        Preconditions.checkNotNull(SignUpViewModel.class, "key");
        Preconditions.checkNotNull(signUpViewModelProvider, "provider");
        viewModelMapBuilder.map.put(SignUpViewModel.class, signUpViewModelProvider);
        Preconditions.checkNotNull(PasswordViewModel.class, "key");
        Preconditions.checkNotNull(passwordViewModelProvider, "provider");
        viewModelMapBuilder.map.put(PasswordViewModel.class, passwordViewModelProvider);
        // EmptyViewModelFactory is a shared INSTANCE rather than a field, so the EmptyViewModel
        // entry needs no use-case provider.
        EmptyViewModelFactory emptyViewModelFactory = EmptyViewModelFactory.INSTANCE;
        Preconditions.checkNotNull(EmptyViewModel.class, "key");
        Preconditions.checkNotNull(emptyViewModelFactory, "provider");
        // The builder is raw, which lets this factory go into the map of ViewModel providers.
        viewModelMapBuilder.map.put(EmptyViewModel.class, emptyViewModelFactory);
        Preconditions.checkNotNull(PaymentViewModel.class, "key");
        Preconditions.checkNotNull(paymentViewModelProvider, "provider");
        // Eighth and last put, matching the 8 the builder was created with.
        viewModelMapBuilder.map.put(PaymentViewModel.class, paymentViewModelProvider);
        // All puts must come before the builder's map is handed to MapFactory here.
        this.viewModelMapProvider = new MapFactory<>(viewModelMapBuilder.map);

        // ViewModelFactoryProvider receives the map provider itself, and the result is
        // DoubleCheck-wrapped like the use-case providers.
        this.viewModelFactoryProvider = DoubleCheck.provider(new ViewModelFactoryProvider(viewModelMapProvider));
        // Each subcomponent provider holds this component; nothing above depends on them, so they
        // can be assigned last.
        this.paymentActivitySubcomponentProvider = new PaymentActivitySubcomponentProvider(this);
        this.webViewActivitySubcomponentProvider = new WebViewActivitySubcomponentProvider(this);
        this.splashActivitySubcomponentProvider = new SplashActivitySubcomponentProvider(this);
        this.subscriptionActivitySubcomponentProvider = new SubscriptionActivitySubcomponentProvider(this);
        this.loginActivitySubcomponentProvider = new LoginActivitySubcomponentProvider(this);
        this.signUpActivitySubcomponentProvider = new SignUpActivitySubcomponentProvider(this);
        this.resetPasswordActivitySubcomponentProvider = new ResetPasswordActivitySubcomponentProvider(this);
        this.forgotPasswordActivitySubcomponentProvider = new ForgotPasswordActivitySubcomponentProvider(this);
        // ArticleDetailsSubcomponentProvider builds its subcomponent through this component,
        // passing a null constructor argument.
        this.articleDetailsActivitySubcomponentProvider = new ArticleDetailsSubcomponentProvider(this);
        this.jobsDetailsActivitySubcomponentProvider = new JobsDetailsActivitySubcomponentProvider(this);
        this.articleActivitySubcomponentProvider = new ArticleActivitySubcomponentProvider(this);
        this.homeActivitySubcomponentProvider = new HomeActivitySubcomponentProvider(this);
        this.jobsActivitySubcomponentProvider = new JobsActivitySubcomponentProvider(this);
        this.profileActivitySubcomponentProvider = new ProfileActivitySubcomponentProvider(this);
        this.settingsActivitySubcomponentProvider = new SettingsActivitySubcomponentProvider(this);
        // Needs only apiModule, so its place at the end does not matter.
        this.tokenKeyProvider = DoubleCheck.provider(new TokenKeyFactory(apiModule));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final DispatchingAndroidInjector<Fragment>  fragmentInjector() {
        // Builds a new class-keyed map and a new dispatcher on every call; nothing is cached.
        Map<Class<?>,Provider<dagger.android.AndroidInjector.Factory<?>>> injectorMap = activityInjectorMap();
        // Passed as the string-keyed map, it leaves the activity classes as the only keys.
        Map emptyMap = Collections.emptyMap();
        // Dagger's factory method takes the class-keyed map first and the string-keyed map second.
        return  DispatchingAndroidInjector_Factory.newInstance(injectorMap, emptyMap);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Map<Class<?>,Provider<dagger.android.AndroidInjector.Factory<?>>> activityInjectorMap() {

         // The expected size of 15 matches the fifteen puts below.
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

        // After fifteen puts the size is 15, so the unmodifiable view is returned and any put on
        // it throws UnsupportedOperationException; the empty-map branch applies only when there
        // are no puts.
        return injectorMap.size() != 0 ? Collections.unmodifiableMap(injectorMap) : Collections.emptyMap();
    }

    /**
     * What each activity subcomponent injects: the members BaseActivity declares with @Inject.
     */
    public final <T extends BaseActivity<?>> dagger.android.AndroidInjector<T> activityInjector() {
        // Each create returns this with T inferred as its activity, so each of the fifteen
        // activity classes must extend BaseActivity for the code to compile; the lambda is the
        // injector's inject method.
        return activity -> {
            // Both providers are read at each inject, not when the injector is made, and both are
            // DoubleCheck-wrapped.
            activity.prefs = preferencesProvider.get();
            activity.viewModelFactory = viewModelFactoryProvider.get();
        };
    }

    // The provider parameter of the subcomponent constructors is not used
    public final class PaymentActivitySubcomponent implements app.di.PaymentActivitySubcomponent {
        /**
         * Every subcomponent constructor takes a PaymentActivitySubcomponentProvider, whatever its
         * activity.
         */
        public PaymentActivitySubcomponent(PaymentActivitySubcomponentProvider paymentSubcomponentProvider) {
        }

        @Override
        public dagger.android.AndroidInjector<PaymentActivity> create(PaymentActivity activity) {
            // A new injector is returned each time; the activity argument is not kept, since
            // inject receives the instance later.
            return activityInjector();
        }
    }

    /**
     * Like every subcomponent here, this is an inner class, so create can call the enclosing
     * component's activityInjector and reach its providers.
     */
    public final class WebViewActivitySubcomponent implements app.di.WebViewActivitySubcomponent {
        public WebViewActivitySubcomponent(PaymentActivitySubcomponentProvider paymentSubcomponentProvider) {
        }

        @Override
        public dagger.android.AndroidInjector<WebViewActivity> create(WebViewActivity activity) {
            return activityInjector();
        }
    }

    /**
     * The splash, login, sign-up and password screens receive the same two fields as the drawer
     * screens.
     */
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
        /**
         * Created by ArticleDetailsSubcomponentProvider with null for this argument.
         */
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

    /**
     * The home screen's injector matches every other one; no subcomponent adds bindings of its
     * own.
     */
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
            // Which activity is passed makes no difference; all fifteen create methods return the
            // same injector shape.
            return activityInjector();
        }
    }
}
