/*
 * Home screen that shows an auto-scrolling banner pager above a collapsing app bar, a sectioned
 * list below it, and a navigation drawer. onCreate takes the factory and preferences from the
 * application component, binds views, creates the notification channel, subscribes to a messaging
 * topic, then wires observers on HomeViewModel's banners, sections, user, payment status and
 * errors. The banner observer, the error observer and the app bar listeners share adCount and
 * appBarState to decide the app bar height and the menu icon. List and drawer callbacks launch
 * other activities, most of them with a scene transition built from the tapped views.
 */
package com.braveza.activities.drawerActivities;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.rd.PageIndicatorView;
import com.braveza.R;
import com.braveza.YEAPP;
import com.braveza.activities.LoginActivity;
import com.braveza.activities.details.ActivityDetailsActivity;
import com.braveza.activities.details.ArticleDetailsActivity;
import com.braveza.activities.details.EventDetailsActivity;
import com.braveza.activities.details.JobsDetailsActivity;
import com.braveza.activities.details.TutorialDetailsActivity;
import com.braveza.components.EmptyLoadingViewPod;
import com.braveza.components.ImageViewPagerAdapter;
import com.braveza.components.SmartRecyclerView;
import com.braveza.vos.payment.status.PaymentStatusResponseVO;

import app.adapters.HomeAdapter;
import app.ui.base.BaseActivity;
import app.home.pager.HomePageListener;
import app.callbacks.CategoryListener;
import app.callbacks.IndexedViewsListener;
import app.callbacks.NamedViewsListener;
import app.callbacks.PairedViewsListener;
import app.callbacks.PositionViewsListener;
import app.callbacks.TaggedViewsListener;
import app.callbacks.ViewsCategoryListener;
import app.di.ApplicationComponent;
import app.core.utils.AppBarStateListener;
import app.prefs.PreferenceKeys;
import app.core.utils.PagerScroller;
import app.core.utils.RefreshScrollListener;
import app.home.viewmodels.HomeViewModel;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class HomeActivity extends BaseActivity<HomeViewModel>
  implements EmptyLoadingViewPod.OnRefreshListener,
             RefreshScrollListener.ScrollListener,
             ViewsCategoryListener, PositionViewsListener,
             NamedViewsListener, IndexedViewsListener,
             TaggedViewsListener, PairedViewsListener,
             AppBarLayout.OnOffsetChangedListener,
             NavigationView.OnNavigationItemSelectedListener {

	public int savedAdCount = 0;

	/**
	 * Static, so every AutoScrollTask and every instance of this activity share one banner
	 * position; bannerCount is set from the banner list size and marks where bannerIndex wraps
	 * back to 0.
	 */
	public static int bannerIndex, bannerCount;
	/**
	 * Number of banners last received; 0 means no banners, which makes the observers reset the app
	 * bar instead of opening it to 0.4 and makes onNetworkError hide the pager.
	 */
	public int adCount = 0;


	public CoordinatorLayout mainRootLayout;
	public EmptyLoadingViewPod emptyLoadingView;
	public SmartRecyclerView mainRv;
	public ViewPager adViewPager;
	public PageIndicatorView indicator;

	public AppBarLayout mainAppBarLayout;
	public CollapsingToolbarLayout collapsingToolbar;

	public SwipeRefreshLayout swipeRefreshLayout;
	public ViewGroup.LayoutParams rvLayoutParams;
	public Toolbar toolbar;
	public NavigationView navigationView;
	public DrawerLayout drawer;
	public ImageButton navBtn;
	/**
	 * <p>
	 * Last known state of the app bar
	 * </p>
	 */
	public AppBarStateListener.AppBarState appBarState = AppBarStateListener.AppBarState.EXPANDED;



	/**
	 * Advances the banner pager by one page each time it runs, wrapping to the first page after
	 * the last; with bannerCount 3 the index goes 0, 1, 2, 0.
	 */
	public static class AutoScrollTask implements Runnable {

		/**
		 * Held weakly so that a task still queued on the handler does not keep the pager and its
		 * activity alive after they are gone.
		 */
		public WeakReference<ViewPager> pagerRef;

		public AutoScrollTask(ViewPager pager) {
			pagerRef = new WeakReference<>(pager);
		}

		/**
		 * The shared index is updated even when the pager has been collected, and the page change
		 * is animated through the smooth-scroll flag.
		 */
		@Override
		public void run() {

			bannerIndex++;

			if (bannerIndex == bannerCount) {
				bannerIndex = 0;
			}
			if (pagerRef.get() != null) {
				pagerRef.get().setCurrentItem(bannerIndex, true);
			}

		}
	}

	/**
	 * Handler that schedules AutoScrollTask runs.
	 */
	public UiHandler bannerHandler = new UiHandler();

	public ImageViewPagerAdapter adAdapter;
	public HomeAdapter listAdapter;

	public static Intent newIntent(Context context) {
		return new Intent(context, HomeActivity.class);
	}

	/**
	 * Clears the existing task so the home screen becomes the only activity in a new task.
	 */
	public static Intent newClearTopIntent(Context context) {
		return newIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// createViewModel reads viewModelFactory, so the factory and prefs are taken from the
		// application component before super.onCreate and before viewModel is used below.
		ApplicationComponent applicationComponent =
				( (YEAPP)getApplicationContext() ).getAppComponent();

		viewModelFactory = applicationComponent.viewModelFactoryProvider.get();
		prefs = applicationComponent.preferencesProvider.get();
		applicationComponent.fragmentInjector();

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		ButterKnife.bind(this);

		drawerState = 0;

		setupNavDrawer(toolbar, drawer, navigationView, navBtn, this);

		FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                new StringBuilder("getInstanceId() failed")
                  .append(task.getException())
                  .toString();
                return;
            }

            // Get new Instance ID token
            try {
                String token = task.getResult().getToken();

				String message = "Token received from firebase : " + token;
            } catch (NullPointerException e){}
		});


		// Create channel to show notifications.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			String channelName = getString(R.string.channel_name);
			String channelDescription = getString(R.string.channel_description);
			String channelId = getString(R.string.default_notification_channel_id);
			// Default importance; the badge flag lets launchers show a dot for this channel's
			// notifications.
			NotificationChannel notificationChannel =
			new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
			notificationChannel.setDescription(channelDescription);
			notificationChannel.setShowBadge(true);
			NotificationManager notificationManager = getSystemService(NotificationManager.class);
			if (notificationManager != null) {
				notificationManager.createNotificationChannel(notificationChannel);
			}
		}

		subscribeToTopic(getString(R.string.topic_name));

		highlightNavItem(drawer, R.id.nav_home);

		// The spinner stays on until the banner observer or a non-empty section list turns it off,
		// or onNetworkError stops it.
		swipeRefreshLayout.setRefreshing(true);

		emptyLoadingView.setOnRefreshListener(this);

		mainRv.setEmptyView(emptyLoadingView);

		// The scroll listener is given the swipe layout so scrolling the list can drive the
		// refresh control.
		mainRv.setOnScrollListener(new RefreshScrollListener(this, swipeRefreshLayout));

		// A pull-to-refresh passes adCount == 0, so the last argument is true only while no
		// banners are loaded.
		swipeRefreshLayout.setOnRefreshListener(() -> {
			handleContentState(mainRootLayout, emptyLoadingView, mainAppBarLayout, false, adCount == 0);
		});

		// Starts the app bar at a fraction 0.4 of the value getScaledHeight scales against.
		mainAppBarLayout.getLayoutParams().height = getScaledHeight(this, 40d / 100);

		mainAppBarLayout.addOnOffsetChangedListener(this);

		adAdapter = new ImageViewPagerAdapter(this);

		listAdapter = new HomeAdapter(this);

		mainRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

		mainRv.setAdapter(listAdapter);

		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mainRv.getContext(),
                ((LinearLayoutManager) mainRv.getLayoutManager()).getOrientation());
		// A missing divider drawable stops onCreate with an exception rather than adding a
		// decoration without one.
		Drawable dividerDrawable = getResources().getDrawable(R.drawable.divider);
		if (dividerDrawable != null) {
			dividerItemDecoration.setDrawable(dividerDrawable);
		} else {
			throw new IllegalArgumentException("Drawable cannot be null.");
		}
		mainRv.addItemDecoration(dividerItemDecoration);

		resetAppBarHeight(mainAppBarLayout);

		Glide.with(navBtn).load(R.drawable.ic_burger_menu_black).into(navBtn);

		indicator.setVisibility(View.GONE);

		// An empty or null banner list resets the app bar height; otherwise the pager and
		// indicator are shown, the adapter is filled and the auto-scroll begins.
		viewModel.getBanners().observe(this, banners -> {

			if (banners != null && !banners.isEmpty()) {

				adViewPager.setVisibility(View.VISIBLE);
				indicator.setVisibility(View.VISIBLE);

				if (!banners.isEmpty()) {

					AutoScrollTask task = new AutoScrollTask(adViewPager);


					swipeRefreshLayout.setRefreshing(false);

					adAdapter.setBanners(banners);

					adViewPager.setAdapter(adAdapter);

					// Must be set before the task first runs, three seconds later, because run()
					// wraps at this value.
					bannerCount = banners.size();

					indicator.setViewPager(adViewPager);

					bannerHandler.removeCallbacks(task);

					adViewPager.setCurrentItem(0);

					// The first automatic page change comes 3_000 ms after the banners arrive.
					bannerHandler.postDelayed(task, 3_000);

					adViewPager.addOnPageChangeListener(new HomePageListener(this, task));

					// Swap the pager's scroller through reflection for a slower, decelerating scroll
					try {
						Field scroller = ViewPager.class.getDeclaredField("mScroller");
						scroller.setAccessible(true);
						PagerScroller pagerScroller =
								new PagerScroller(this, new DecelerateInterpolator(), true);
						scroller.set(adViewPager, pagerScroller);
					} catch (NoSuchFieldException | IllegalAccessException e) {
						e.printStackTrace();
					}
				} else {
					indicator.setCount(0);
				}

				Glide.with(navBtn).load(R.drawable.ic_humberger_menu_square).into(navBtn);

				// The bar is reopened to 0.4 only if it was last seen expanded; when it was
				// collapsed it is kept collapsed, and any other state leaves its height unchanged.
				adCount = banners.size();
				if (appBarState == AppBarStateListener.AppBarState.EXPANDED) {
					setAppBarHeight(mainAppBarLayout, 0.4f);
				} else if (appBarState == AppBarStateListener.AppBarState.COLLAPSED) {
					mainAppBarLayout.setExpanded(false);
				}

			} else {

				resetAppBarHeight(mainAppBarLayout);

			}
		});

		// A null list leaves the adapter unchanged but still shows the NO_DATA state, as an empty
		// list does; the app bar height then follows adCount.
		viewModel.getSections().observe(this, list -> {
			if (list != null) {
				listAdapter.updateItems(list);
			}
			rvLayoutParams = mainRv.getLayoutParams();
			rvLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
			rvLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
			mainRv.setLayoutParams(rvLayoutParams);
			// Only a non-empty list stops the spinner here; an empty one hands the visible state
			// to the empty view.
			if (list != null && !list.isEmpty()) {
				swipeRefreshLayout.setRefreshing(false);
			} else {
				emptyLoadingView.setCurrentState(EmptyLoadingViewPod.State.NO_DATA);
			}
			if (adCount != 0) {
				setAppBarHeight(mainAppBarLayout, 0.4f);

			} else {
				resetAppBarHeight(mainAppBarLayout);
			}
		});

		// A non-null user refreshes the drawer header, and a non-empty last transaction ID
		// triggers a payment status check whose result arrives in the getPaymentStatus observer.
		viewModel.getUser().observe(this, userVO -> {
			if (userVO != null) {
				bindNavHeader(navigationView, drawer);
				if (userVO.getLastTransactionID() != null && !userVO.getLastTransactionID().equals("")) {
					viewModel.checkPaymentStatus(userVO.getLastTransactionID());
				}
			}
		});

		// PENDING sets IS_IN_PENDING to true, EXPIRED or SUCCESS set it to false, and any other
		// status leaves the stored value as it was.
		viewModel.getPaymentStatus().observe(this, paymentStatusResponseVO -> {
			if (paymentStatusResponseVO.getStatus() == PaymentStatusResponseVO.PAYMENT_STATE.PENDING) {
				prefs.put(PreferenceKeys.PrefKey.IS_IN_PENDING, true);
			} else if (paymentStatusResponseVO.getStatus() == PaymentStatusResponseVO.PAYMENT_STATE.EXPIRED ||
			           paymentStatusResponseVO.getStatus() == PaymentStatusResponseVO.PAYMENT_STATE.SUCCESS) {
				prefs.put(PreferenceKeys.PrefKey.IS_IN_PENDING, false);
			}
		});

		// Records the latest app bar state so the banner observer knows whether to reopen the bar
		// or keep it collapsed.
		mainAppBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
			@Override
			public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
				Log.d("STATE", state.name());
				appBarState = state;
			}
		});

		// ERROR updates the empty view, shows a snackbar, sets the app bar height from adCount and
		// stops loading through onNetworkError; DIALOG shows a dialog; other error types are
		// ignored.
		viewModel.getError().observe(this, errorVO -> {
			switch (errorVO.getErrorType()) {
				case ERROR:
					// The no-network case is recognised only by comparing the message text with
					// the no-network string resource.
					if (getErrorMessage(errorVO).equals(getString(R.string.error_msg_no_network))) {
						emptyLoadingView.setCurrentState(EmptyLoadingViewPod.State.NETWORK_ERROR);
					} else {
						emptyLoadingView.setCurrentState(EmptyLoadingViewPod.State.UNEXPECTED_ERROR);
					}
					showErrorSnackbar(mainRootLayout, errorVO, getString(R.string.btn_msg_ok));
					// Keeps the bar open when banners are loaded.
					if (adCount != 0) {
						setAppBarHeight(mainAppBarLayout, 0.4f);
					} else {
						resetAppBarHeight(mainAppBarLayout);
					}
					onNetworkError();
					break;
				case DIALOG:
					showErrorDialog(errorVO);
					break;
			}
		});

		// adCount is still 0 here, so the last argument matches what a refresh passes before any
		// banners have loaded.
		handleContentState(mainRootLayout, emptyLoadingView, mainAppBarLayout, false, true);

		// Switches the nav button icon with the app bar state
		mainAppBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
			@Override
			public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
				Log.d("STATE", state.name());

				// While loading or after a network error no banner is shown, so the dark icon is
				// kept whatever the bar state.
				if (emptyLoadingView.getCurrentState() == EmptyLoadingViewPod.State.NETWORK_ERROR ||
				    emptyLoadingView.getCurrentState() == EmptyLoadingViewPod.State.LOADING) {
					Glide.with(navBtn).load(R.drawable.ic_burger_menu_black).into(navBtn);
					return;
				}

				if (state == AppBarState.EXPANDED) {
					Glide.with(navBtn).load(R.drawable.ic_humberger_menu_square).into(navBtn);
				} else if (state == AppBarState.COLLAPSED) {
					Glide.with(navBtn).load(R.drawable.ic_burger_menu_black).into(navBtn);
				}
			}
		});
	}

	@Override
	public HomeViewModel createViewModel() {
		// Uses the injected factory so HomeViewModel gets its dependencies from the application
		// component.
		return ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel.class);
	}

	@Override
	public View getMenuButton() {
		return mainRootLayout;
	}

	@Override
	public void loadContent() {
		// Asks the view model for home content; results come back through the observers set up in
		// onCreate.
		viewModel.loadHome();
	}

	@Override
	public void onErrorActionClicked() {

	}


	@Override
	public void onPositionViews(int position, View[] view) {
		// Opens job details for the tapped list position, with false as the second argument and
		// the tapped views used for the scene transition.
		Intent intent = JobsDetailsActivity.newIntent(HomeActivity.this, position, false);
		startActivity(intent, makeSceneTransitionBundle(HomeActivity.this, view));
	}

	@Override
	public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
		// Pull-to-refresh is allowed only at offset 0, when the app bar is fully expanded, so
		// dragging down in a scrolled list does not start a refresh.
		swipeRefreshLayout.setEnabled(i == 0);
	}

	@Override
	public void onNetworkError() {
		swipeRefreshLayout.setRefreshing(false);
		// Banners that are already loaded stay visible; with none, the pager and indicator become
		// INVISIBLE, which keeps their layout space.
		if (adCount == 0) {
			adViewPager.setVisibility(View.INVISIBLE);
			indicator.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void setCategory(CategoryListener.Category category) {
		// Each category opens its list activity; break and return end the method the same way, and
		// this activity stays in the back stack.
		switch (category) {
			case JOBS:
				startActivity(JobsActivity.createIntent(this));
				break;
			case ARTICLES:
				startActivity(ArticleActivity.newIntent(this));
				break;
			case ACTIVITIES:
				startActivity(ActivitiesActivity.newIntent(this));
				return;
			case EVENTS:
				startActivity(EventActivity.newIntent(this));
				return;
			case TUTORIALS:
				startActivity(TutorialActivity.newIntent(this));
				return;
		}
	}

	@Override
	public void onPairedViews(String tag, String value, View[] view) {
        Intent intent = TutorialDetailsActivity.newIntent(HomeActivity.this,  value, tag);
        startActivity(intent, makeSceneTransitionBundle(HomeActivity.this, view));
	}

	@Override
	public void onNamedViews(String name, View[] views) {
		Intent intent = ActivityDetailsActivity.createIntent(HomeActivity.this);
		startActivity(intent, makeSceneTransitionBundle(HomeActivity.this, views));
	}

	@Override
	public void onIndexedViews(int position, View[] views) {
        Intent intent = ArticleDetailsActivity.createIntent(this, position, false);
        startActivity(intent, makeSceneTransitionBundle(HomeActivity.this, views));
	}

	@Override
	public void onTaggedViews(String uuid, View[] views) {
		Intent intent = EventDetailsActivity.createIntent(HomeActivity.this, uuid);
		startActivity(intent, makeSceneTransitionBundle(HomeActivity.this, views));
	}

	@Override
	public void onScrollEnd() {

	}

	@Override
	public void onRefresh() {
		swipeRefreshLayout.setRefreshing(true);
		handleContentState(mainRootLayout, emptyLoadingView, mainAppBarLayout, false, adCount == 0);
	}

	/**
	 * Subscribes this device to the named messaging topic; the completion callback only chooses a
	 * message string.
	 */
	public void subscribeToTopic(String topic) {
		FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener(task -> {
			String msg = getString(R.string.msg_subscribed);
			if (!task.isSuccessful()) {
				msg = getString(R.string.msg_subscribe_failed);
			}
		});
	}

	@Override
	public void logout() {
		super.logout();
		viewModel.clearDisposables();
		startActivity(LoginActivity.newIntent(this));
		finish();
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open drawer; otherwise it toggles the back-pressed dialog, hiding
		// it if shown and showing it if not.
		if (drawer.isDrawerOpen(GravityCompat.START)) {
			drawer.closeDrawer(GravityCompat.START);
		} else {
			if (isBackPressedDialogShowing()) {
				dismissBackPressedDialog();
			} else {
				showBackPressedDialog();
			}
		}
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem menuItem) {
		return false;
	}

	public void onNavItemClicked(View view) {
		Intent intent;
		// Account, news, jobs and settings start their activity, finish this one and reach the
		// closeDrawer after the switch; my jobs, the my-jobs button and help keep this screen and
		// return after closing the drawer.
		switch (view.getId()) {
			case R.id.nav_account:
				intent = ProfileActivity.createIntent(this);
				startActivity(intent);
				finish();
				break;
			case R.id.nav_my_jobs:
				openMyJobs();
				drawer.closeDrawer(GravityCompat.START);
				return;
			case R.id.goToMyJobsBtn:
				openMyJobs();
				drawer.closeDrawer(GravityCompat.START);
				return;
			case R.id.nav_help:
				openHelp();
				drawer.closeDrawer(GravityCompat.START);
				return;
			case R.id.nav_news:
				intent = ArticleActivity.newIntent(this);
				startActivity(intent);
				finish();
				break;
			case R.id.nav_jobs:
				intent = JobsActivity.createIntent(HomeActivity.this);
				startActivity(intent);
				finish();
				break;
			case R.id.nav_settings:
				intent = SettingsActivity.newIntent(this);
				startActivity(intent);
				finish();
				break;
		}
		// Also reached for any view id not listed above, so an unknown click only closes the
		// drawer.
		drawer.closeDrawer(GravityCompat.START);
	}
}
