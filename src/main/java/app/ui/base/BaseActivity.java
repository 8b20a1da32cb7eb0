/*
 * Supplies the shared behaviour of the app's screens. A subclass provides its view model, content
 * loading, network-error handling, menu button and snackbar action. This class wires dialogs, the
 * navigation drawer, the app bar, filter chips, locale and keyboard handling around them. onCreate
 * reads the injected preferences to set the locale and crash-report keys, sizes dialogs, and
 * creates the handlers and the view model; onResume reapplies a changed language and onStop
 * dismisses every cached dialog and drops the main handler. Network-dependent loading goes through
 * handleContentState or loadWithNetworkCheck, while showErrorDialog maps an error message to one
 * of several dialogs that are each built once and reused.
 */
package app.ui.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.braveza.R;
import com.braveza.YEAPP;
import com.braveza.activities.LoginActivity;
import com.braveza.activities.PaymentActivity;
import com.braveza.activities.WebViewActivity;
import com.braveza.activities.drawerActivities.HomeActivity;
import com.braveza.activities.drawerActivities.ProfileActivity;
import com.braveza.components.EmptyLoadingViewPod;
import com.braveza.vos.ErrorVO;
import com.braveza.vos.base.BaseFilterVO;

import app.listeners.OnFilterCheckedListener;
import app.utils.DividerDecoration;
import app.prefs.PreferenceKeys;
import app.utils.network.NetworkUtil;
import app.home.viewmodels.BaseViewModel;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import androidx.core.content.ContextCompat;
import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Base class for all activities in this application.
 */

public abstract class BaseActivity<VM extends BaseViewModel> extends AppCompatActivity implements HasAndroidInjector
{

    /**
     * Called on every offline path of loadWithNetworkCheck and handleContentState, after any pod
     * given has been switched to its error state.
     */
    public abstract void onNetworkError();

    /**
     * Starts the subclass's data load; called when the network check passes, and directly by the
     * Retry button of the unexpected-error dialog.
     */
    public abstract void loadContent();

    /**
     * Called once in onCreate; its result is kept in viewModel, which logout later uses, so it
     * must not return null.
     */
    public abstract VM createViewModel();

    /**
     * May return null, in which case onResume skips attaching the keyboard-hiding listener; the
     * no-internet Retry also passes its result to handleContentState as the root view.
     */
    public abstract View getMenuButton();

    /**
     * Run when the action of an ERROR-type snackbar is tapped, before that snackbar is dismissed.
     */
    public abstract void onErrorActionClicked();

    /**
     * Set in onCreate to 80% of the screen width in pixels and used as the width of most dialogs.
     */
    public int dialogWidth;

    /**
     * Set in onCreate; createPaymentOverdueDialog inflates with it, so that dialog can only be
     * built after onCreate has run.
     */
    public LayoutInflater inflater;

    /**
     * Read in onCreate and onResume, so injection must have set it before onCreate reaches its
     * first read, or that read throws NullPointerException.
     */
    @Inject
    public PreferenceKeys prefs;


    /** Request code for images picked from the gallery. */
    protected static final int GALLERY_PICTURE = 1001;
    /**
     * Main handler; the payment-overdue Exit button posts a delayed System.exit on it, which
     * relies on it being non-null between onResume and onStop.
     */
    public UiHandler handler;
    /**
     * Created in onCreate with the no-argument Handler constructor, so it is bound to the looper
     * of the thread running onCreate, the main thread.
     */
    public UiHandler backgroundHandler;

    /**
     * Each dialog field stays null until its show method first builds it; after that the same
     * instance is reshown, and onStop dismisses any that is showing.
     */
    public AlertDialog noInternetDialog;
    public AlertDialog newVersionDialog;
    public AlertDialog paymentOverdueDialog;
    public AlertDialog expireAccountDialog;

    /**
     * The only dialog here created cancellable, so back or an outside tap can also close it.
     */
    public AlertDialog backPressedDialog = null;
    public AlertDialog unexpectedErrorDialog;
    /**
     * Last language applied with setAppLocale; onResume compares it with the stored value to
     * decide whether to apply again.
     */
    public String currentLanguage = "en";

    public int navigationDelay = 350;

    /**
     * When this equals 3, tapping the header in bindNavHeader closes the drawer instead of
     * starting ProfileActivity.
     */
    public int drawerState = 0 ;


    @Inject
    public ViewModelProvider.Factory viewModelFactory ;

    /**
     * Stays null until createViewModel runs in onCreate.
     */
    public VM viewModel = null ;
    public FirebaseCrashlytics crashlytics;

        static {
        // Loads the native library named keys when the class is first initialised; if it cannot be
        // found, initialising this class fails with UnsatisfiedLinkError.
        System.loadLibrary("keys");
        }

    /**
     * Builds the exit confirmation on first call and reuses it; Exit dismisses it and calls
     * exitApp, Cancel only dismisses. Its width is 80% of the screen measured at each call rather
     * than the cached dialogWidth.
     */
    public void showBackPressedDialog() {
        if (backPressedDialog == null) {

            View view = inflateView(R.layout.dialog_backpressed);
            backPressedDialog = createDialog(this, view, Gravity.CENTER, true,R.style.LanguageChooserDialogTheme);
            TextView btnExit = view.findViewById(R.id.exitBtn);
            TextView btnCancel = view.findViewById(R.id.cancelBtn);


            btnCancel.setOnClickListener(v -> backPressedDialog.dismiss());

            btnExit.setOnClickListener(v -> {
                backPressedDialog.dismiss();
                exitApp();
            });
        }

        showDialog(backPressedDialog, getScaledWidth(this, 0.8d), ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    /**
     * Non-cancellable, so the user can only exit or update; Download opens the store page for this
     * app's own package name.
     */
    public void showNewVersionDialog() {
        if (newVersionDialog == null) {

            View view = inflateView(R.layout.dialog_new_app_version);
            newVersionDialog = createDialog(this, view, Gravity.CENTER, false,R.style.LanguageChooserDialogTheme);
            TextView btnExit = view.findViewById(R.id.exitBtn);
            TextView btnDownloadNow = view.findViewById(R.id.downloadNowBtn);

            btnExit.setOnClickListener(v -> {
                newVersionDialog.dismiss();
                exitApp();
            });

            btnDownloadNow.setOnClickListener(v -> {
                newVersionDialog.dismiss();
                final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object

                // The market: scheme needs an installed store app; without one, startActivity
                // throws ActivityNotFoundException and the same page opens as a web link instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }

            });

        }

        showDialog(newVersionDialog, dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    /**
     * Retry dismisses the dialog and reruns handleContentState with no pod or app bar and loading
     * on: it calls loadContent if the network is back, otherwise it shows the no-network snackbar
     * and calls onNetworkError again.
     */
    public void showNoInternetDialog() {
        if (noInternetDialog == null) {

            View view = inflateView(R.layout.dialog_no_internet_connection);
            noInternetDialog = createDialog(this, view, Gravity.CENTER, false,R.style.LanguageChooserDialogTheme);
            TextView btnRetry = view.findViewById(R.id.retryBtn);
            btnRetry.setOnClickListener(v -> {
                noInternetDialog.dismiss();
                handleContentState(getMenuButton(), null , null , true, true);
            });
        }

        showDialog(noInternetDialog, dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    /**
     * Reuses the expire-account layout with the session-expired title; Exit and Payment are
     * hidden, leaving Login Again, which dismisses the dialog and calls logout.
     */
    public void showExpireAccountDialog() {
        if (expireAccountDialog == null) {

            View view = inflateView(R.layout.dialog_expire_account);
            expireAccountDialog = createDialog(this, view, Gravity.CENTER, false,R.style.LanguageChooserDialogTheme);
            TextView btnExit = view.findViewById(R.id.exitBtn);
            TextView tvTitle  = view.findViewById(R.id.titleTextView);
            TextView btnLoginAgain = view.findViewById(R.id.loginAgainBtn);
            TextView btnPayment = view.findViewById(R.id.paymentBtn);

            tvTitle.setText(R.string.error_msg_session_expired);
            btnPayment.setText(R.string.btn_text_subscribe);

            btnExit.setVisibility(View.GONE);
            btnPayment.setVisibility(View.GONE);


            btnLoginAgain.setOnClickListener(v -> {
                expireAccountDialog.dismiss();
                logout();
            });
        }

        showDialog(expireAccountDialog, dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }



    /**
     * Fallback of showErrorDialog; Retry dismisses it and calls loadContent directly, with no
     * network check first.
     */
    public void showUnexpectedErrorDialog() {
        if (unexpectedErrorDialog == null) {

            View view = inflateView(R.layout.dialog_unexpected_error);
            unexpectedErrorDialog = createDialog(this, view, Gravity.CENTER, false,R.style.LanguageChooserDialogTheme);
            TextView btnRetry = view.findViewById(R.id.retryBtn);
            btnRetry.setOnClickListener(v -> {
                unexpectedErrorDialog.dismiss();
                loadContent();
            });
        }

        showDialog(unexpectedErrorDialog, getScaledWidth(this, 0.8d), ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    /**
     * Marks one drawer item as selected with white text, the selector background and the white
     * icon for that id. The id must name a TextView inside the drawer. An id outside the six cases
     * keeps its icon but still gets the colour and background, and other items are not reset here.
     */
    public void highlightNavItem(DrawerLayout drawer, int itemId ) {
        TextView view = drawer.findViewById(itemId);
        view.setTextColor(getResources().getColor(R.color.white));
        view.setBackground(getResources().getDrawable(R.drawable.nav_selector));
        switch (itemId){
            case R.id.nav_home:
                view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_white, 0, 0, 0);
                break;
            case R.id.nav_jobs:
                view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_jobs_white, 0, 0, 0);
                break;
            case R.id.nav_news:
                view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_news_white, 0, 0, 0);
                break;
            case R.id.nav_account:
                view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_profile_white, 0, 0, 0);
                break;
            case R.id.nav_settings:
                view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_settings_white, 0, 0, 0);
                break;
            case R.id.nav_help:
                view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_help_white, 0, 0, 0);
                break;
        }
    }

    /**
     * Collapses the bar to action-bar height first, then blocks dragging; the inverse of
     * showAppBar.
     */
    public void hideAppBar(AppBarLayout appBarLayout) {
        resetAppBarHeight(appBarLayout);
        setAppBarBehavior(appBarLayout, false );
    }

    /**
     * Allows dragging first, then expands to the requested share of screen height, where a factor
     * of 1 means wrap content.
     */
    public void showAppBar(AppBarLayout appBarLayout, double height ) {
        setAppBarBehavior( appBarLayout, true );
        setAppBarHeight(appBarLayout, height);
    }

    /**
     * Replaces the bar's behaviour with a fresh AppBarLayout.Behavior whose drag callback returns
     * the flag, so false stops the bar being dragged by touches on itself. The bar must be a child
     * of a CoordinatorLayout because its params are cast; with no params yet, nothing changes.
     */
    public void setAppBarBehavior(AppBarLayout appBarLayout, boolean behaviour) {
        if (appBarLayout.getLayoutParams() != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            AppBarLayout.Behavior appBarLayoutBehaviour = new AppBarLayout.Behavior();
            appBarLayoutBehaviour.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(AppBarLayout appBarLayout) {
                    return behaviour;
                }
            });
            layoutParams.setBehavior(appBarLayoutBehaviour);
        }

    }


    /**
     * Redraws the group from scratch with one read-only, always-checked chip per filter, using the
     * filter id as the chip's view id; an empty list leaves the group empty.
     */
    public void populateFilterChips(ChipGroup chipGroup, List<BaseFilterVO> filters ) {
        chipGroup.removeAllViews();
        for ( BaseFilterVO filterVO : filters ) {
            Chip chip = new Chip(this, null, R.attr.FilterChipStyle );
            chip.setTextAppearance( this, R.style.ChipStyle);
            chip.setText(filterVO.getName());
            chip.setId(filterVO.getId());
            chip.setClickable(false);
            chip.setCheckable(false);
            chip.setChecked(true);
            chipGroup.addView(chip);
        }
    }


    /**
     * Like populateFilterChips, but chips toggle. A chip starts checked when selectedCategories
     * contains its filter by equals, and a null selection leaves every chip unchecked.
     */
    public void populateFilterChipsWithSelection(ChipGroup chipGroup, List<BaseFilterVO> filters , List<BaseFilterVO> selectedCategories,  OnFilterCheckedListener listener ) {
        chipGroup.removeAllViews();
        for ( BaseFilterVO filterVO : filters ) {
            Chip chip = new Chip(this, null, R.attr.FilterChipStyle );
            chip.setText(filterVO.getName());
            chip.setId(filterVO.getId());
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setTextAppearance( this, R.style.ChipStyle);
            chip.setChecked(selectedCategories == null ? false : selectedCategories.contains(filterVO));
            // The listener is attached after setChecked, so setting the initial state reports
            // nothing; only later toggles reach onFilterChecked with the filter and its new state.
            if (listener != null) {
                chip.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    listener.onFilterChecked(filterVO, isChecked);
                });
            }


            chipGroup.addView(chip);
        }
    }



    public void bindNavHeader(NavigationView navigationView, DrawerLayout drawer ) {
        ImageView ivProfilePhoto = navigationView.findViewById(R.id.userAvatarIv);
        View userLayout = navigationView.findViewById(R.id.accountSectionLayout);
        TextView tvStatus = navigationView.findViewById(R.id.userSubscriptionStatusTv);
        TextView tvName = navigationView.findViewById(R.id.userNameTv);
        TextView tvEmail = navigationView.findViewById(R.id.userMesIDTv);
        TextView tvVersion = navigationView.findViewById(R.id.versionNameTv);
        TextView tvCopyRight = navigationView.findViewById(R.id.copyRightTv);


        // Trial wins when both flags are set; with neither set, the status view keeps the text
        // from its layout.
        if (prefs.getBoolean(PreferenceKeys.BoolKey.IS_IN_TRIAL)) {
            tvStatus.setText(getString(R.string.user_status_trial));
            tvStatus.setTextColor(getResources().getColor(R.color.error));
        } else if (prefs.getBoolean( PreferenceKeys.BoolKey.IS_IN_PREMIUM)) {
            tvStatus.setText(getString(R.string.user_status_premium));
            tvStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        userLayout.setOnClickListener( v -> {
            if(drawerState != 3){
                startActivity(ProfileActivity.createIntent(BaseActivity.this));
            } else {
                drawer.closeDrawer(GravityCompat.START);
            }
        } );

        tvName.setText(prefs.getString(PreferenceKeys.StringKey.USER_NAME));
        tvEmail.setText(prefs.getString(PreferenceKeys.StringKey.MES_ID));
        // The version shown is the fixed literal passed here, not a value read from the package.
        tvVersion.setText(getString(R.string.txt_version_number, "1.0.2" , " "));

        // Glide loads the stored photo address into the avatar and shows the placeholder drawable
        // while it loads.
        Glide.with(ivProfilePhoto).load(prefs.getString(PreferenceKeys.StringKey.USER_PHOTO)).apply(new RequestOptions().placeholder(R.drawable.dummy_photo)).into(ivProfilePhoto);

        Log.d("Debugmode ? " , "release : false");
        Log.d("Version" , tvVersion.getText().toString());


        // The year goes through an English NumberFormat so its digits are Western in any app
        // language. Grouping puts a comma into a four-digit year, and the replace removes it.
        tvCopyRight.setText(getString(R.string.text_copy_right, NumberFormat.getInstance(Locale.ENGLISH).format(Calendar.getInstance().get(Calendar.YEAR)).replace(",","") ));
    }


    /**
     * ERROR type gives a red snackbar that stays until dismissed, with an action labelled with
     * message only when message is non-empty; any other type gives a short white one with no
     * action. For example, ERROR with message OK shows a red bar with an OK button that calls
     * onErrorActionClicked, then dismisses.
     */
    public void showErrorSnackbar(View viewToAttached, ErrorVO errorVO, String message) {
        boolean retry = !TextUtils.isEmpty(message);
        String msg = getErrorMessage(errorVO);
        Snackbar snackbar;
        int alertTextColor;
        if ( errorVO.getErrorType() == ErrorVO.TYPE.ERROR ) {
            snackbar = Snackbar.make(viewToAttached, msg, Snackbar.LENGTH_INDEFINITE);
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(viewToAttached.getContext(), R.color.error));
            // A separate local is needed for the lambda, because snackbar is assigned in two
            // branches and so is not effectively final.
            Snackbar errorSnackbar = snackbar;
            View.OnClickListener actionClickListener = view -> {
                onErrorActionClicked();
                errorSnackbar.dismiss();
            };
            if (retry) {
                snackbar.setAction(message, actionClickListener);
            } else {
                snackbar.setAction(null, null);
            }
            // Chooses the action text colour, which is then applied through the snackbar view's
            // first child cast to SnackbarContentLayout: white on the red error bar, neutral on
            // the white one.
            alertTextColor = ContextCompat.getColor(viewToAttached.getContext(), R.color.white);
        } else {
            snackbar = Snackbar.make(viewToAttached, msg, Snackbar.LENGTH_SHORT);
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(viewToAttached.getContext(), R.color.white));
            alertTextColor = ContextCompat.getColor(viewToAttached.getContext(), R.color.neutral);
        }
        ((SnackbarContentLayout)((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(alertTextColor);
        snackbar.show();
    }

    /**
     * Pairs each view with its own transition name and builds scene-transition options from them.
     * Counts that buildSceneTransitionOptions rejects give an empty Bundle; for example, three
     * views return new Bundle().
     */
    public Bundle makeSceneTransitionBundle(Activity activity, View[] views) {
        List<Pair<View, String>> transitionElements = new ArrayList<>();
        for (View view: views) {
            String transitionName = view.getTransitionName();
            transitionElements.add(new Pair<>(view, transitionName));
        }
        ActivityOptionsCompat activityOptions = buildSceneTransitionOptions(activity, transitionElements);
        return (activityOptions == null) ? new Bundle() : activityOptions.toBundle();
    }

    /**
     * Adds a decoration drawn from the divider drawable; each call adds another one, so calling
     * twice on one list draws two dividers.
     */
    public static void addDivider(RecyclerView recyclerView) {
        DividerDecoration dividerItemDecoration = new DividerDecoration(recyclerView.getContext(), R.drawable.divider);
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    /**
     * Screen height in pixels times factor, truncated toward zero: 2000 px at 0.4 gives 800. The
     * context must be an Activity, or the cast throws ClassCastException.
     */
    public static int getScaledHeight(Context context, double factor) {
        DisplayMetrics metrics = new DisplayMetrics();
        Activity activity = (Activity) context  ;
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return (int) ( metrics.heightPixels *  factor);
    }

    /**
     * Same as getScaledHeight but for width, e.g. 720 px at 0.5 gives 360; the same Activity
     * precondition holds.
     */
    public static int getScaledWidth(Context context, double factor) {
        DisplayMetrics metrics = new DisplayMetrics();
        Activity activity = (Activity) context  ;
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return (int) ( metrics.widthPixels *  factor);
    }

    /**
     * Makes the toolbar the action bar and wires the drawer. The toggle stays a drawer listener
     * with its indicator off, while navToggleBtn opens the drawer from the start edge. Item
     * selection goes to the caller's listener, and the header is bound last.
     */
    public void setupNavDrawer(Toolbar toolbar, DrawerLayout drawer, NavigationView navigationView, ImageButton navToggleBtn, NavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener ) {


        setSupportActionBar(toolbar);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        // Turn off the toggle's own drawer indicator; the custom button opens the drawer instead
        toggle.setDrawerIndicatorEnabled(false);

        navToggleBtn.setOnClickListener(v->{
            drawer.openDrawer(GravityCompat.START);
        });

        drawer.addDrawerListener(toggle);


        // Called after the toggle is registered, so its state matches whether the drawer is open
        // right now.
        toggle.syncState();


        navigationView.setNavigationItemSelectedListener(navigationItemSelectedListener);


        // A second listener beside the toggle: on close it plays the slide_out_left_faster
        // animation on the drawer view, and both close and state changes call onDrawerChanged.
        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float v) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {

                BaseActivity.onDrawerChanged();
                Animation slideOutLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_left_faster);
                drawerView.startAnimation(slideOutLeft);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

                BaseActivity.onDrawerChanged();
            }
        });

        bindNavHeader(navigationView, drawer);


    }

    public static void onDrawerSlide() {

    }

    public static void onDrawerOpened() {

    }


    /**
     * Static with an empty body; the drawer listener in setupNavDrawer calls it on each state
     * change and on close.
     */
    public static void onDrawerChanged() {


    }


    /**
     * Only lists of exactly 2, 4 or 6 pairs give options, passed positionally to
     * makeSceneTransitionAnimation; any other size, such as 0, 1, 3 or 5, returns null.
     */
    public ActivityOptionsCompat buildSceneTransitionOptions(Activity activity, List<Pair<View, String>> transitionElements) {
        if (transitionElements.size() > 1) {
            switch (transitionElements.size()) {
                case 2:
                    return ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                            transitionElements.get(0), transitionElements.get(1));
                case 4:
                    return ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                            transitionElements.get(0), transitionElements.get(1),
                            transitionElements.get(2), transitionElements.get(3));
                case 6:
                    return ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                            transitionElements.get(0), transitionElements.get(1),
                            transitionElements.get(2), transitionElements.get(3),
                            transitionElements.get(4), transitionElements.get(5));
            }
        }
        return null;
    }

    /**
     * Hides the keyboard for the given activity's focused view. With no focused view,
     * requireNonNull throws, and the catch ends the call with no effect.
     */
    public void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm!= null){
            try {
                imm.hideSoftInputFromWindow(Objects.requireNonNull(activity.getCurrentFocus()).getWindowToken(), 0);

            }catch (NullPointerException ex){
                ex.toString();
            }

        }
    }

    /**
     * Null and hidden dialogs are skipped, so onStop can pass every dialog field whether or not it
     * was ever built.
     */
    public void dismissDialog(AlertDialog alertDialog) {

        if (alertDialog != null && alertDialog.isShowing()) {

            alertDialog.dismiss();
        }


    }

    /**
     * The window background is made transparent before showing, and the size is applied after
     * show() once the dialog's window is in place, e.g. dialogWidth by WRAP_CONTENT. The dialog
     * must not be null.
     */
    public void showDialog(AlertDialog alertDialog, int width, int height) {
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setLayout(width, height);
    }

    /**
     * Default-themed dialog with a transparent window, the given gravity and a 40 px vertical
     * offset; createLoginDialog is its only caller here.
     */
    public AlertDialog createDialog( Context context, View view, int gravity, boolean cancellable) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setView(view);
        Window window = alertDialog.getWindow();
        Objects.requireNonNull(window).setGravity(gravity);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.y = 40;
        window.setAttributes(wlp);
        alertDialog.setCancelable(cancellable);
        return alertDialog;
    }


    /**
     * Themed variant used by the cached dialogs. It passes style to the builder, uses the black20
     * window background, and sets the MyAlertDialogTheme animation on the window attributes before
     * the first show.
     */
    public AlertDialog createDialog( Context context, View view, int gravity, boolean cancellable, int style) {
        AlertDialog alertDialog = new AlertDialog.Builder(context,style).create();
        alertDialog.setView(view);
        Window window = alertDialog.getWindow();
        Objects.requireNonNull(window).setGravity(gravity);
        window.setBackgroundDrawableResource(R.color.black20);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.windowAnimations = R.style.MyAlertDialogTheme;
        alertDialog.setCancelable(cancellable);
        return alertDialog;
    }

    @Override
    public void attachBaseContext(Context base) {

        super.attachBaseContext(base);


    }


    /**
     * Builds the payment-overdue dialog from the expire-account layout with Login Again hidden,
     * without showing it. Exit dismisses the dialog and ends the process; Payment dismisses it,
     * clears the four subscription flags, opens PaymentActivity and finishes this screen.
     */
    public void createPaymentOverdueDialog(Context context) {

        View view = inflater.inflate(R.layout.dialog_expire_account, null);
        paymentOverdueDialog = createDialog(context, view, Gravity.CENTER, false,R.style.LanguageChooserDialogTheme);
        TextView btnExit = view.findViewById(R.id.exitBtn);
        TextView btnPayment = view.findViewById(R.id.paymentBtn);
        TextView btnLoginAgain = view.findViewById(R.id.loginAgainBtn);
        btnLoginAgain.setVisibility(View.GONE);
        btnExit.setOnClickListener(v -> {
            paymentOverdueDialog.dismiss();
            // System.exit runs 800 ms after the dismiss through the main handler; that handler is
            // null after onStop, so this relies on the tap arriving while the screen is resumed.
            handler.postDelayed(() -> System.exit(0), 800);

        });
        btnPayment.setOnClickListener(v -> {
            paymentOverdueDialog.dismiss();

            // Clear the stored subscription state before opening the payment screen
            prefs.remove(PreferenceKeys.BoolKey.IS_ACTIVE);
            prefs.remove(PreferenceKeys.BoolKey.IS_IN_PREMIUM);
            prefs.remove(PreferenceKeys.BoolKey.IS_IN_PENDING);
            prefs.remove(PreferenceKeys.BoolKey.IS_IN_TRIAL);

            // Passes the fixed reason string to PaymentActivity, then finishes so back does not
            // return to this screen.
            startActivity(PaymentActivity.createIntent(context, "for payment from register"));
            finish();


        });
    }



    /**
     * Inflates with no parent, so the root's layout params from the XML are not applied; the
     * callers hand the view to a dialog or a toast.
     */
    public View inflateView(int layoutRes) {
        return LayoutInflater.from(this).inflate(layoutRes, null);
    }


    /**
     * The layout must contain a TextView with id toastTv, which receives message. The toast
     * appears at the bottom, 80 px up, for duration, which should be a Toast length constant.
     */
    public void showToast(Context context, String message, int layout, int duration) {
        View toastView = inflateView(layout);
        TextView tvMessage = toastView.findViewById(R.id.toastTv);


        tvMessage.setText(message);


        Toast toast = new Toast(context);
        toast.setView(toastView);
        toast.setDuration(duration);
        toast.setGravity(Gravity.BOTTOM, 0, 80);
        toast.show();

    }



    /**
     * Runs in order: reset the application's component, remove the pending flag, dispose the view
     * model's subscriptions, then open login and finish. viewModel must already exist, or this
     * throws NullPointerException.
     */
    public void logout() {
        ((YEAPP) getApplicationContext()).resetAppComponent();
        prefs.remove(PreferenceKeys.BoolKey.IS_IN_PENDING);
        viewModel.clearDisposables();
        openLogin();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * finish() removes this screen, so back from login does not return to it.
     */
    public void openLogin() {
        startActivity(LoginActivity.newIntent(this));
        finish();
    }

    /**
     * The enter transition is postponed and restarted around the network check only. Online it
     * calls loadContent. Offline it moves the pod to its unavailable state, calls onNetworkError,
     * then shows the no-network snackbar with an OK action, the reverse of handleContentState's
     * order.
     */
    public void loadWithNetworkCheck(View rootLayout, EmptyLoadingViewPod pod) {

        supportPostponeEnterTransition();
        boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(this);
        supportStartPostponedEnterTransition();

        if ( isNetworkAvailable ) {
            loadContent();
        } else {
            if (pod != null) {
                pod.onNetworkUnavailable();
            }
            onNetworkError();
            showErrorSnackbar(rootLayout, new ErrorVO(getString(R.string.error_msg_no_network), ErrorVO.TYPE.ERROR), getString(R.string.btn_msg_ok));
        }

    }

    /**
     * Same check as loadWithNetworkCheck with pod and app-bar handling. Online, the pod goes to
     * LOADING when showLoading is set, else INITIAL, and loadContent runs. Offline, the pod goes
     * to NETWORK_ERROR and the app bar is collapsed and hidden only if given and setupEmptyView is
     * true; the snackbar then shows before onNetworkError.
     */
    public void handleContentState(View rootView, EmptyLoadingViewPod pod, AppBarLayout appBarLayout, boolean showLoading, boolean setupEmptyView) {
        supportPostponeEnterTransition();
        boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(this);
        if (isNetworkAvailable) {
            // A NullPointerException from restarting the transition is caught and ignored, so the
            // pod update and load still run.
            try {
                supportStartPostponedEnterTransition();
            }catch (NullPointerException e){

            }

            if (pod != null) {
                pod.setCurrentState(showLoading ? EmptyLoadingViewPod.State.LOADING : EmptyLoadingViewPod.State.INITIAL);
            }
            loadContent();
        } else {
            try {
                supportStartPostponedEnterTransition();
            }catch (NullPointerException e){

            }

            if (pod != null) {
                pod.setCurrentState(EmptyLoadingViewPod.State.NETWORK_ERROR);
            }
            if (appBarLayout != null && setupEmptyView) {
                appBarLayout.setExpanded(false, false);
                hideAppBar(appBarLayout);
            }
            showErrorSnackbar(rootView, new ErrorVO(getString(R.string.error_msg_no_network), ErrorVO.TYPE.ERROR), getString(R.string.btn_msg_ok));
            onNetworkError();
        }
    }


    /**
     * Returns a non-cancellable, default-themed dialog from layout_dialog_login with its title
     * set; the caller shows it and wires its controls.
     */
    public AlertDialog createLoginDialog(String title) {
        View view = inflateView(R.layout.layout_dialog_login);
        AlertDialog alertDialog = createDialog(this, view, Gravity.CENTER, false);

        TextView dialogTitleTv = view.findViewById(R.id.dialogTitleTv);

        dialogTitleTv.setText(title);

        return alertDialog;

    }

    /**
     * Opens the URL in WebViewActivity with an empty title.
     */
    public void openWebPage(String url) {
        startActivity(WebViewActivity.createIntent(this, url, "", true));
    }

    /**
     * Sets the locale on this activity's resource configuration and pushes it with
     * updateConfiguration, so later resource lookups use that language while views already
     * inflated keep their text. A code with no matching resources falls back to the default ones.
     */
    public void setAppLocale(String languageCode) {
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        Locale locale = new Locale(languageCode);
        configuration.setLocale(locale);

        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

    }


    /**
     * Any touch hides the keyboard when some view has focus, and then dispatches normally; the
     * event is never consumed here.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * errorMsg may be a string resource id (Integer), resolved with getString, or a String,
     * returned as is; any other type throws ClassCastException.
     */
    public String getErrorMessage(ErrorVO errorVO) {
        return (errorVO.getErrorMsg() instanceof  Integer ?
                getString((Integer)errorVO.getErrorMsg()) : (String) errorVO.getErrorMsg());
    }



    /**
     * Opens the jobs listing in WebViewActivity under the my-jobs navigation title.
     */
    public void openMyJobs() {
        startActivity(WebViewActivity.createIntent(this,
                "https://www.myjobs.com.mm/jobs/engineering-technology?utm_medium=app&utm_source=demo-app-android&utm_campaign=demo-app-homescreen&utm_content=jobs",
                getString(R.string.nav_title_my_jobs), true));

    }

    /**
     * Opens the system details page for this app's own package, started with
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * finish() ends this screen, and moveTaskToBack(true) sends the whole task to the background
     * even when this is not the root activity.
     */
    public void exitApp() {

        finish();
        moveTaskToBack(true);
    }


    /**
     * Builds the dialog on first use through createPaymentOverdueDialog, then shows it at
     * dialogWidth.
     */
    public void showPaymentOverdueDialog() {
        if (paymentOverdueDialog == null) {
            createPaymentOverdueDialog(this);

        }

        showDialog(paymentOverdueDialog, dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Compares the resolved message with four string resources in order: no network, payment
     * overdue, moved permanently (new-version dialog) and session expired. Any other message shows
     * the unexpected-error dialog.
     */
    public void showErrorDialog(ErrorVO errorVO) {

        if (getErrorMessage(errorVO).equals(getString(R.string.error_msg_no_network))) {
            showNoInternetDialog();
        } else if (getErrorMessage(errorVO).equals(getString(R.string.error_msg_payment_overdue))) {
            showPaymentOverdueDialog();
        } else if (getErrorMessage(errorVO).equals(getString(R.string.error_msg_moved_permenantly))) {
            showNewVersionDialog();
        } else if (getErrorMessage(errorVO).equals(getString(R.string.error_msg_session_expired))) {
            showExpireAccountDialog();
        } else {
            showUnexpectedErrorDialog();
        }

    }

    /**
     * Starts HomeActivity and finishes this screen, so back does not return to it.
     */
    public void openHome() {

        startActivity(HomeActivity.newIntent(BaseActivity.this));
        finish();

    }


    /**
     * Collapses the bar with animation and sets its height to the theme's actionBarSize in pixels,
     * e.g. 56 dp at density 3 gives 168 px; if the attribute is not found, the height is 0.
     */
    public void resetAppBarHeight(AppBarLayout appBarLayout) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        TypedValue tv = new TypedValue();
        int headerHeight = 0;
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            headerHeight = TypedValue.complexToDimensionPixelSize(tv.data, metrics);
        }

        appBarLayout.setExpanded(false, true);
        appBarLayout.setActivated(false);

        CoordinatorLayout.LayoutParams param = (CoordinatorLayout.LayoutParams)appBarLayout.getLayoutParams();
        param.height = headerHeight;

    }



    /**
     * Expands with animation. A factor of exactly 1 means WRAP_CONTENT; any other factor is that
     * share of screen height, e.g. 0.5 on 1600 px gives 800 px.
     */
    public void setAppBarHeight(AppBarLayout appBarLayout, double heightFactor) {
        appBarLayout.setExpanded(true, true);
        appBarLayout.setActivated(true);
        CoordinatorLayout.LayoutParams appBarLayoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        appBarLayoutParams.height = heightFactor == 1d ? ViewGroup.LayoutParams.WRAP_CONTENT : getScaledHeight(this, heightFactor);
        appBarLayout.setLayoutParams(appBarLayoutParams);

    }


    @Override
    public void onResume() {
        super.onResume();
        // onStop releases the handler; a screen coming back to the front gets a new one.
        if (handler == null) handler = new UiHandler();

        // A language stored while this screen was away is applied on return; an unchanged value
        // skips setAppLocale.
        String newLanguage = prefs.getString(PreferenceKeys.StringKey.CURRENT_LANGUAGE);
        if( !currentLanguage.equals(newLanguage)) {
            currentLanguage = newLanguage;
            setAppLocale(currentLanguage);

        }

        // Each tap on the menu button hides the keyboard; the listener is set again on every
        // resume, replacing the earlier one.
        if ( getMenuButton()!= null ) {
            getMenuButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboardSafely();
                }
            });
        }

    }

    /**
     * Like hideKeyboard for this activity, without the null check on the manager; with no focused
     * view, getCurrentFocus returns null and the NullPointerException is caught.
     */
    public void hideKeyboardSafely() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        try {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (NullPointerException e) {
            e.toString();
        }
    }

    /**
     * The order matters: super.onCreate runs first, and the stored locale is applied before any
     * view is inflated. Then come Crashlytics, dialog width, handlers and user keys, and the view
     * model last.
     */
    @Override
    public void onCreate(Bundle savedInstance) {



        super.onCreate(savedInstance);
        // Forces light mode for the whole app, not just this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        currentLanguage = prefs.getString(PreferenceKeys.StringKey.CURRENT_LANGUAGE);
        setAppLocale(currentLanguage);


        inflater = LayoutInflater.from(this);

        FirebaseCrashlytics crashlyticsInstance = FirebaseCrashlytics.getInstance();
        // A null instance ends onCreate with this exception, before any crash keys are set.
        if (crashlyticsInstance == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        this.crashlytics = crashlyticsInstance;



        // Turns on hardware acceleration for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // Dialogs get 80% of the screen width: 1080 px gives 864 px.
        dialogWidth = getScaledWidth(this, 0.8f);
        handler = new UiHandler();
        backgroundHandler = new UiHandler();

        // Tag crash reports with the signed-in user
        String mesId = prefs.getString(PreferenceKeys.StringKey.MES_ID);
        this.crashlytics.setUserId(mesId);

        // The stored email and name are attached as custom keys to later crash reports, beside the
        // user id.
        this.crashlytics.setCustomKey("USER_EMAIL", prefs.getString(PreferenceKeys.StringKey.USER_EMAIL));
        this.crashlytics.setCustomKey("USER_NAME", prefs.getString(PreferenceKeys.StringKey.USER_NAME));


        // Created after preferences, handlers and crash keys are in place, so the subclass can
        // rely on them.
        viewModel = createViewModel();
        inflater = LayoutInflater.from(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Turns on JavaScript, fits pages to the screen width, disables zoom, and sets 16 as the
     * default font size and a transparent background. The font file must exist in assets, or
     * createFromAsset throws.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void configureWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDefaultFontSize(16);
        webView.setBackgroundColor(getResources().getColor(R.color.transparent));
        webView.getSettings().setFixedFontFamily(String.valueOf(Typeface.createFromAsset(getAssets(), "fira_sans_light.ttf")));
    }

    /**
     * Dismisses every showing dialog so none stays up once the screen is no longer visible; the
     * instances stay cached for the next show.
     */
    @Override
    public void onStop() {
        super.onStop();

        dismissDialog(newVersionDialog);
        dismissDialog(noInternetDialog);
        dismissDialog(expireAccountDialog);

        // The handler's pending callbacks are dropped and the handler cleared here; onResume makes
        // a new one.
        if ( handler != null ) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        dismissDialog(paymentOverdueDialog);
        dismissDialog(backPressedDialog);
        dismissDialog(unexpectedErrorDialog);
    }

    /**
     * Same effect as dismissDialog(backPressedDialog).
     */
    public void dismissBackPressedDialog() {
        if (backPressedDialog != null && backPressedDialog.isShowing()) {
            backPressedDialog.dismiss();
        }
    }


    /**
     * False when the dialog was never built.
     */
    public boolean isBackPressedDialogShowing() {
        if (backPressedDialog == null) {
            return false;
        }
        return backPressedDialog.isShowing();
    }


    /**
     * Opens the help page in WebViewActivity under the help title.
     */
    public void openHelp() {
        startActivity(WebViewActivity.createIntent(this, "http://203.0.113.10/help", getString(R.string.nav_title_help), true));
    }




    /**
     * Shows a chooser for GET_CONTENT with the gallery PICK intent as an extra option; the picked
     * image comes back to onActivityResult with request code GALLERY_PICTURE.
     */
    @SuppressLint("IntentReset")
    public void pickImage() {

        Intent intentGallery = new Intent(Intent.ACTION_GET_CONTENT);
        intentGallery.setType("image/*");
        Intent pickIntent = new Intent(Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickIntent.setType("image/*");

        Intent chooserIntent = Intent.createChooser(intentGallery, "Select Image");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{pickIntent});

        startActivityForResult(chooserIntent, GALLERY_PICTURE);
    }


    /**
     * Fragments of this screen are injected through the app component's fragment injector.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public AndroidInjector<Object> androidInjector() {
        // The raw cast adapts the fragment injector's declared type to AndroidInjector<Object>;
        // the application context must be a YEAPP, or the cast throws.
        return (AndroidInjector) ((YEAPP) getApplicationContext()).getAppComponent().fragmentInjector();
    }

    // The release build strips the arguments of its log and report calls; what is left of them
    // are these calls, which have nothing to log.
    public static void logDebug() {
    }

    public static void logError() {
    }

    public static void logInfo() {
    }

    public static void logMessage() {
    }

    public static void logPaymentResponse() {
    }

    public static void beforeRequest() {
    }

    public static void reportError() {
    }

    public static void reportParseError() {
    }

    /**
     * Handler with no added behaviour; an instance made with the no-argument constructor runs its
     * callbacks on the looper of the thread that created it.
     */
    public static class UiHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }



}
