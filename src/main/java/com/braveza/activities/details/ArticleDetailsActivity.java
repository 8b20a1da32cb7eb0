/*
 * Shows one article by numeric id: a loading pod first, then the header image, category, like
 * count and HTML body once the view model delivers the article. The id and a redirected flag come
 * from the intent built by createIntent. loadContent requests the article, or posts an error when
 * the id is 0. Likes are applied at once in the UI, and an ERROR with an empty message from the
 * view model rolls them back. The back button restyles with the app bar's collapse state, and back
 * from a redirected launch opens HomeActivity.
 */
package com.braveza.activities.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.braveza.R;
import com.braveza.YEAPP;
import com.braveza.activities.drawerActivities.HomeActivity;
import com.braveza.components.EmptyLoadingViewPod;
import com.braveza.vos.ErrorVO;

import app.ui.base.BaseActivity;
import app.databinding.ArticleDetailsBaseBinding;
import app.di.ApplicationComponent;
import app.core.utils.AppBarStateListener;
import app.utils.network.NetworkUtil;
import app.home.viewmodels.ArticlesViewModel;

import java.text.NumberFormat;
import java.util.Locale;

public class ArticleDetailsActivity extends BaseActivity<ArticlesViewModel> implements EmptyLoadingViewPod.OnRefreshListener {
    public EmptyLoadingViewPod emptyViewPod;
    public CheckBox likeBtn;
    public RelativeLayout newsContentView;
    public CoordinatorLayout rootNewsLayout;
    public ArticleDetailsBaseBinding binding;
    /**
     * 0 stands for no id; loadContent takes the error path on it.
     */
    public int newsId;
    /**
     * The shown count, seeded from each delivered article and moved by one on each online like
     * tap.
     */
    public int likeCount = 0;
    /**
     * When true, back starts HomeActivity instead of returning to the previous screen.
     */
    public boolean redirected = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ApplicationComponent component = ((YEAPP) getApplicationContext()).getAppComponent();
        viewModelFactory = component.viewModelFactoryProvider.get();
        prefs = component.preferencesProvider.get();
        component.fragmentInjector();
        super.onCreate(savedInstanceState);
        // The data binding and the ButterKnife fields below both come from this one layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_news_details);
        ButterKnife.bind(this);
        // The screen starts loading, with the content hidden until an article arrives.
        emptyViewPod.setCurrentState(EmptyLoadingViewPod.State.LOADING);
        emptyViewPod.setVisibility(View.VISIBLE);
        newsContentView.setVisibility(View.GONE);
        Bundle bundle = getIntent().getExtras();
        // getInt returns 0 for a missing key, so an intent without an id also reaches the error
        // path in loadContent.
        newsId = bundle != null ? bundle.getInt("news id") : 0;
        if (bundle != null) {
            this.redirected = bundle.getBoolean("redirected", false);
        }
        showAppBar(binding.appBarLayout, 0.4);
        emptyViewPod.setOnRefreshListener(this);

        binding.backButton.setOnClickListener(view -> onBackPressed());
        likeBtn.setOnClickListener(view -> {
            // The check box has already toggled by the time this listener runs, so the offline
            // branch below flips it back and sends nothing.
            if (NetworkUtil.isNetworkAvailable(ArticleDetailsActivity.this)) {
                // The new state is sent, and the count changes without waiting for a reply.
                viewModel.setArticleStatus(likeBtn.isChecked(), newsId);
                // Example: the count is 10, and checking the box shows 11; unchecking it again
                // shows 10.
                likeCount = likeBtn.isChecked() ? ++likeCount : --likeCount;
                binding.favoriteCheckBox.setText(formatLikeCount(likeCount));

            } else {
                likeBtn.setChecked(!likeBtn.isChecked());
                showErrorSnackbar(binding.getRoot(), new ErrorVO(R.string.error_msg_no_network, ErrorVO.TYPE.ERROR), getString(R.string.btn_msg_ok));
            }
        });
        viewModel.getArticle().observe(this, articleVO -> {
            String detailsLog = "details data : -> " + articleVO.toString();
            emptyViewPod.setCurrentState(EmptyLoadingViewPod.State.INITIAL);
            emptyViewPod.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            showAppBar(binding.appBarLayout, 0.4);
            binding.contentLayout.setMinimumHeight(getScaledHeight(this, 0.6));
            // Each delivered article overwrites the local count, dropping earlier local changes.
            likeCount = articleVO.getLikeCount();
            binding.imageView.setVisibility(View.VISIBLE);
            binding.favoriteCheckBox.setText(formatLikeCount(articleVO.getLikeCount()));

            // Without a photo, the image view keeps whatever it already shows; on a failed load,
            // the same square dummy image is used as the placeholder.
            if (articleVO.getPhoto() != null) {
                Glide.with(binding.imageView).load(articleVO.getPhoto())
                        .apply(new RequestOptions().placeholder(R.drawable.dummy_photo_square).error(R.drawable.dummy_photo_square))
                        .into(binding.imageView);
            }
            binding.setArticle(articleVO);
            binding.categoryView.setText(articleVO.getType());
            // init webView
            configureWebView(binding.bodyWebView);
            // The description is rendered as an HTML string in UTF-8, not fetched from a URL.
            binding.bodyWebView.loadData(articleVO.getDescription(), "text/html", "UTF-8");
            // The back button starts in its white, expanded look, drawn over the header image.
            binding.backButton.setTextColor(getResources().getColor(R.color.white));
            binding.backButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chevron_left_white, 0, 0, 0);
            binding.backButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.btn_ripple_effect_rectangle_grey_bg));

        });
        viewModel.getSearchError().observe(this, viewError -> {
            switch (viewError.getErrorType()) {
                case ERROR:
                    // An ERROR with an empty message rolls back the shown like or unlike: count
                    // and box go back. Any other ERROR switches to the error state.
                    if (getErrorMessage(viewError).equals("")) {
                        // Example: with the box checked and the count at 11, the count returns to
                        // 10, and favoriteCheckBox is set opposite to likeBtn.
                        likeCount = likeBtn.isChecked() ? likeCount - 1 : likeCount + 1;
                        binding.favoriteCheckBox.setText(formatLikeCount(likeCount));
                        binding.favoriteCheckBox.setChecked(!likeBtn.isChecked());
                    } else {
                        emptyViewPod.setCurrentState(EmptyLoadingViewPod.State.UNEXPECTED_ERROR);
                        showErrorSnackbar(newsContentView, viewError, getString(R.string.btn_msg_ok));
                        onNetworkError();
                    }
                    break;
                // EXPIRED and REQ_CUSTOMIZED_ERROR are ignored on this screen.
                case EXPIRED:
                    break;
                case REQ_CUSTOMIZED_ERROR:
                    break;
                case RSP_CUSTOMIZED_ERROR:
                    // Only RSP_CUSTOMIZED_ERROR opens a dialog instead of a snackbar.
                    showErrorDialog(viewError);
                    break;
                default:
                    break;
            }
        });
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStateListener.AppBarState state) {
                Log.d("STATE", state.name());
                // While loading or after a network error, the back button stays dark whatever the
                // collapse state.
                if (emptyViewPod.getCurrentState() == EmptyLoadingViewPod.State.NETWORK_ERROR ||
                        emptyViewPod.getCurrentState() == EmptyLoadingViewPod.State.LOADING) {
                    binding.backButton.setTextColor(getResources().getColor(R.color.black));
                    binding.backButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.btn_ripple_effect_rectangle));
                    binding.backButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chevron_left_black_24dp, 0, 0, 0);

                } else {
                    // Only EXPANDED and COLLAPSED restyle the button; any other state leaves the
                    // last style in place.
                    if (state == AppBarState.EXPANDED) {
                        //EXPANDED
                        binding.backButton.setTextColor(getResources().getColor(R.color.white));
                        binding.backButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.btn_ripple_effect_rectangle_grey_bg));
                        binding.backButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chevron_left_white, 0, 0, 0);

                    } else if (state == AppBarState.COLLAPSED) {
                        //COLLAPSED
                        binding.backButton.setTextColor(getResources().getColor(R.color.black));
                        binding.backButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.btn_ripple_effect_rectangle));
                        binding.backButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chevron_left_black_24dp, 0, 0, 0);
                    }
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        handleContentState(binding.getRoot(), emptyViewPod,
                null, true, true);
    }

    @Override
    public void logout() {
        super.logout();
    }

    /**
     * The keys "news id" and "redirected" must match the ones onCreate reads.
     */
    public static Intent createIntent(Context context, int articleId, boolean redirected) {
        Intent intent;
        intent = new Intent(context, ArticleDetailsActivity.class);
        intent.putExtra("news id", articleId);
        intent.putExtra("redirected", redirected);
        return intent;
    }

    @Override
    public ArticlesViewModel createViewModel() {
        return ViewModelProviders.of(this, viewModelFactory).get(ArticlesViewModel.class);
    }

    @Override
    public void onNetworkError() {
        // The image is made INVISIBLE, so it keeps its space, while the content is removed with
        // GONE.
        emptyViewPod.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.imageView.setVisibility(View.INVISIBLE);
        hideAppBar(binding.appBarLayout);
        // The back button goes dark because the header image is no longer behind it.
        binding.backButton.setTextColor(getResources().getColor(R.color.black));
        binding.backButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chevron_left_black_24dp, 0, 0, 0);
    }

    @Override
    public void onErrorActionClicked() {

    }

    public final String formatLikeCount(int likeCounts) {
        // Formats with English grouping before filling the string resource, so 1234 shows as
        // "1,234".
        return getString(R.string.btn_msg_like_count, NumberFormat.getInstance(Locale.ENGLISH).format(likeCounts));
    }

    @Override
    public void onRefresh() {
        binding.contentLayout.setVisibility(View.GONE);
        // Collapses without animation, so the loading pod appears at once.
        binding.appBarLayout.setExpanded(false, false);
        emptyViewPod.setCurrentState(EmptyLoadingViewPod.State.LOADING);

        // A new Handler on the calling thread reruns the content state after 1000 ms.
        new Handler().postDelayed(() ->
                handleContentState(binding.getRoot(), emptyViewPod,
                        null, true, true), 1000);
    }

    @Override
    public void onBackPressed() {
        // A redirected launch starts HomeActivity and finishes this screen rather than popping the
        // back stack.
        if (redirected) {
            startActivity(HomeActivity.newIntent(this));
            finish();
        } else super.onBackPressed();
    }

    @Override
    public View getMenuButton() {
        return rootNewsLayout;
    }

    @Override
    public void loadContent() {
        if (newsId != 0) {
            viewModel.searchArticles(String.valueOf(newsId));
        } else {
            // postValue delivers the error to the getSearchError observer on the main thread.
            viewModel.getSearchError().postValue(new ErrorVO(R.string.error_msg_articles_details, ErrorVO.TYPE.ERROR));
        }
    }
}
