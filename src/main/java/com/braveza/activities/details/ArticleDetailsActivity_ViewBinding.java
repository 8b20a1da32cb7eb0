/*
 * Looks up the four views ArticleDetailsActivity uses outside its data binding: the empty pod, the
 * root layout, the content view and the like box. Each is found by id and type and written
 * straight into a public field. Every lookup is required, so a layout lacking one of these ids
 * fails at bind time. unbind keeps nothing to clear.
 */
package com.braveza.activities.details;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braveza.R;
import com.braveza.components.EmptyLoadingViewPod;

public class ArticleDetailsActivity_ViewBinding implements Unbinder {
    public ArticleDetailsActivity_ViewBinding(ArticleDetailsActivity articleDetailsActivity, View view) {
        // The pod comes from emptyView_newsDetails, the news-specific id, not a shared one.
        articleDetailsActivity.emptyViewPod = Utils.findRequiredViewAsType(view, R.id.emptyView_newsDetails, "field 'emptyViewPod'", EmptyLoadingViewPod.class);
        articleDetailsActivity.rootNewsLayout = Utils.findRequiredViewAsType(view, R.id.rootNewsLayout, "field 'rootNewsLayout'", CoordinatorLayout.class);
        articleDetailsActivity.newsContentView = Utils.findRequiredViewAsType(view, R.id.newsContentView, "field 'newsContentView'", RelativeLayout.class);
        articleDetailsActivity.likeBtn = Utils.findRequiredViewAsType(view, R.id.likeBtn, "field 'likeBtn'", CheckBox.class);
    }

  @Override
  public void unbind() {
  }
}
