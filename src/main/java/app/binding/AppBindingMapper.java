/*
 * Maps a layout resource id and its inflated root view to the data-binding class for that layout.
 * A static SparseIntArray turns each of the 28 layout resource ids into a small index from 1 to
 * 28. The single-view getDataBinder switches on that index, checks the root view's tag against the
 * expected "layout/<name>_0" string, and constructs the binding with the given component and view.
 * Layout ids not in the table give null. collectDependencies supplies one further mapper, and the
 * multi-view overload only validates its input and returns null.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityDetailsBinding;
import app.databinding.ActivityItemBinding;
import app.databinding.ArticleItemBinding;
import app.databinding.EventDetailsBinding;
import app.databinding.EventItemBinding;
import app.databinding.EventsBindingImpl;
import app.databinding.FilterBinding;
import app.databinding.FrameContainerBindingImpl;
import app.databinding.GroupListBinding;
import app.databinding.IdCardBinding;
import app.databinding.JobDetailsBinding;
import app.databinding.JobItemBinding;
import app.databinding.JobsItemBinding;
import app.databinding.MesUserIdBindingImpl;
import app.databinding.NewsDetailsBindingImpl;
import app.databinding.PaymentChoosingBindingImpl;
import app.databinding.PaymentMethodBinding;
import app.databinding.PendingStatusBindingImpl;
import app.databinding.ProfileDetailsBinding;
import app.databinding.ProfileEditBinding;
import app.databinding.SignUpBinding;
import app.databinding.SignUpBindingImpl;
import app.databinding.SignUpPaymentMethodBindingImpl;
import app.databinding.SubscriptionBinding;
import app.databinding.TutorialDetailsBindingImpl;
import app.databinding.TutorialItemBinding;
import app.databinding.VideoItemBinding;
import app.databinding.WalletPaymentBinding;

import java.util.ArrayList;
import java.util.List;

public class AppBindingMapper extends DataBinderMapper {
  /**
   * Indices run from 1 to 28 with no gaps and no repeats, one per layout. Zero must stay unused
   * because SparseIntArray.get returns 0 for a missing key, and getDataBinder treats any value
   * above 0 as a known layout. A new layout needs an unused positive index, an entry in the static
   * block and a matching case in the switch.
   */
  private static final int LAYOUT_ACTIVITYDETAILS = 1;

  private static final int LAYOUT_ACTIVITYEVENTDETAILS = 2;

  private static final int LAYOUT_ACTIVITYJOBSDETAILS = 3;

  private static final int LAYOUT_ACTIVITYNEWSDETAILS = 4;

  private static final int LAYOUT_ACTIVITYPAYMENT = 5;

  private static final int LAYOUT_ACTIVITYSIGNUP = 6;

  private static final int LAYOUT_ACTIVITYTUTORIALDETAILS = 7;

  private static final int LAYOUT_APPBARPROFILE = 8;

  private static final int LAYOUT_CARDVIEWACTIVITIES = 9;

  private static final int LAYOUT_CARDVIEWARTICLES = 10;

  private static final int LAYOUT_CARDVIEWEVENT = 11;

  private static final int LAYOUT_CARDVIEWJOB = 12;

  private static final int LAYOUT_CARDVIEWJOBSEXTENDED = 13;

  private static final int LAYOUT_CARDVIEWTUTORIALVIDEO = 14;

  private static final int LAYOUT_CARDVIEWTUTORIALVIDEOV2 = 15;

  private static final int LAYOUT_CHIPITEMFILTER = 16;

  private static final int LAYOUT_CONTENTEVENT = 17;

  private static final int LAYOUT_FRAGMENTPAYMENTMETHODCHOOSING = 18;

  private static final int LAYOUT_FRAGMENTPAYMENTPENDING = 19;

  private static final int LAYOUT_FRAGMENTSIGNUPSTEPFOUR = 20;

  private static final int LAYOUT_FRAGMENTSIGNUPSTEPONE = 21;

  private static final int LAYOUT_FRAGMENTSIGNUPSTEPONEV2 = 22;

  private static final int LAYOUT_FRAGMENTSIGNUPSTEPTHREE = 23;

  private static final int LAYOUT_FRAGMENTSIGNUPSTEPTWO = 24;

  private static final int LAYOUT_FRAGMENTSUBSCRIBEMEMBERSHIP = 25;

  private static final int LAYOUT_FRAGMENTWALLETPAYMENT = 26;

  private static final int LAYOUT_LAYOUTGROUP = 27;

  private static final int LAYOUT_LAYOUTITEMPAYMENT = 28;

  // Maps layout resource ids to the internal binding indices above
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // The initial capacity of 28 equals the number of puts, so the array does not need to grow.
    // Putting the same layout id twice would keep only the last index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braveza.R.layout.activity_details, LAYOUT_ACTIVITYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braveza.R.layout.activity_event_details, LAYOUT_ACTIVITYEVENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braveza.R.layout.activity_jobs_details, LAYOUT_ACTIVITYJOBSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braveza.R.layout.activity_news_details, LAYOUT_ACTIVITYNEWSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braveza.R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braveza.R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braveza.R.layout.activity_tutorial_details, LAYOUT_ACTIVITYTUTORIALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braveza.R.layout.app_bar_profile, LAYOUT_APPBARPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braveza.R.layout.cardview_activities, LAYOUT_CARDVIEWACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braveza.R.layout.cardview_articles, LAYOUT_CARDVIEWARTICLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braveza.R.layout.cardview_event, LAYOUT_CARDVIEWEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braveza.R.layout.cardview_job, LAYOUT_CARDVIEWJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braveza.R.layout.cardview_jobs_extended, LAYOUT_CARDVIEWJOBSEXTENDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braveza.R.layout.cardview_tutorial_video, LAYOUT_CARDVIEWTUTORIALVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braveza.R.layout.cardview_tutorial_video_v2, LAYOUT_CARDVIEWTUTORIALVIDEOV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braveza.R.layout.chip_item_filter, LAYOUT_CHIPITEMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braveza.R.layout.content_event, LAYOUT_CONTENTEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braveza.R.layout.fragment_payment_method_choosing, LAYOUT_FRAGMENTPAYMENTMETHODCHOOSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braveza.R.layout.fragment_payment_pending, LAYOUT_FRAGMENTPAYMENTPENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braveza.R.layout.fragment_sign_up_step_four, LAYOUT_FRAGMENTSIGNUPSTEPFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braveza.R.layout.fragment_sign_up_step_one, LAYOUT_FRAGMENTSIGNUPSTEPONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braveza.R.layout.fragment_sign_up_step_one_v2, LAYOUT_FRAGMENTSIGNUPSTEPONEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braveza.R.layout.fragment_sign_up_step_three, LAYOUT_FRAGMENTSIGNUPSTEPTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braveza.R.layout.fragment_sign_up_step_two, LAYOUT_FRAGMENTSIGNUPSTEPTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braveza.R.layout.fragment_subscribe_membership, LAYOUT_FRAGMENTSUBSCRIBEMEMBERSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braveza.R.layout.fragment_wallet_payment, LAYOUT_FRAGMENTWALLETPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braveza.R.layout.layout_group, LAYOUT_LAYOUTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braveza.R.layout.layout_item_payment, LAYOUT_LAYOUTITEMPAYMENT);
  }

  /**
   * Resolves the binding for a layout whose root is a single view. For example,
   * layout_item_payment's resource id looks up index 28, the tag must equal
   * "layout/layout_item_payment_0", and the result is a new PaymentMethodBinding over that view.
   * An id missing from the table reads as 0 and goes straight to null with no tag check, so a
   * layout unknown to this mapper never throws here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The looked-up value is the 1-to-28 index, not a resource id; 0 means the layout is not in
    // the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so a known layout whose root carries no tag fails with
      // RuntimeException rather than IllegalArgumentException. Only a tag that is present but
      // wrong reaches the per-layout message below.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Binding class names do not follow the layout names. For example, activity_payment builds
      // FrameContainerBindingImpl and fragment_sign_up_step_four builds SignUpPaymentMethodBindingImpl.
      // Check these pairs before renaming a layout or a binding. Each tag must match exactly; any
      // other value throws IllegalArgumentException naming the layout.
      switch(localizedLayoutId) {
        // Only the _0 form of the tag is accepted in every case below. A root tagged for another
        // layout, for example cardview_job, throws here instead of being bound with the wrong
        // class.
        case  LAYOUT_ACTIVITYDETAILS: {
          if("layout/activity_details_0".equals(tag)) {
            return new ActivityDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVENTDETAILS: {
          if("layout/activity_event_details_0".equals(tag)) {
            return new EventDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_event_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJOBSDETAILS: {
          if("layout/activity_jobs_details_0".equals(tag)) {
            return new JobDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_jobs_details is invalid. Received: " + tag);
        }
        // Some cases build a class with the Impl suffix and others one without it. Every case
        // calls a constructor taking (component, view), so a renamed binding must keep that
        // constructor.
        case  LAYOUT_ACTIVITYNEWSDETAILS: {
          if("layout/activity_news_details_0".equals(tag)) {
            return new NewsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENT: {
          if("layout/activity_payment_0".equals(tag)) {
            return new FrameContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
        }
        // activity_sign_up builds SignUpBindingImpl, while fragment_sign_up_step_two further down
        // builds SignUpBinding. These are separate classes for separate layouts, and swapping them
        // would hand callers a binding of the other class.
        case  LAYOUT_ACTIVITYSIGNUP: {
          if("layout/activity_sign_up_0".equals(tag)) {
            return new SignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUTORIALDETAILS: {
          if("layout/activity_tutorial_details_0".equals(tag)) {
            return new TutorialDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutorial_details is invalid. Received: " + tag);
        }
        // app_bar_profile yields ProfileEditBinding, while fragment_sign_up_step_three yields
        // ProfileDetailsBinding, so "profile" in a binding name does not point to a single layout.
        case  LAYOUT_APPBARPROFILE: {
          if("layout/app_bar_profile_0".equals(tag)) {
            return new ProfileEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDVIEWACTIVITIES: {
          if("layout/cardview_activities_0".equals(tag)) {
            return new ActivityItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cardview_activities is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDVIEWARTICLES: {
          if("layout/cardview_articles_0".equals(tag)) {
            return new ArticleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cardview_articles is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDVIEWEVENT: {
          if("layout/cardview_event_0".equals(tag)) {
            return new EventItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cardview_event is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDVIEWJOB: {
          if("layout/cardview_job_0".equals(tag)) {
            return new JobItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cardview_job is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDVIEWJOBSEXTENDED: {
          if("layout/cardview_jobs_extended_0".equals(tag)) {
            return new JobsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cardview_jobs_extended is invalid. Received: " + tag);
        }
        // The two tutorial card layouts differ only by the _v2 suffix but map to different
        // classes: cardview_tutorial_video gives VideoItemBinding and cardview_tutorial_video_v2
        // gives TutorialItemBinding.
        case  LAYOUT_CARDVIEWTUTORIALVIDEO: {
          if("layout/cardview_tutorial_video_0".equals(tag)) {
            return new VideoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cardview_tutorial_video is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDVIEWTUTORIALVIDEOV2: {
          if("layout/cardview_tutorial_video_v2_0".equals(tag)) {
            return new TutorialItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cardview_tutorial_video_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_CHIPITEMFILTER: {
          if("layout/chip_item_filter_0".equals(tag)) {
            return new FilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chip_item_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTEVENT: {
          if("layout/content_event_0".equals(tag)) {
            return new EventsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_event is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTMETHODCHOOSING: {
          if("layout/fragment_payment_method_choosing_0".equals(tag)) {
            return new PaymentChoosingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_method_choosing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTPENDING: {
          if("layout/fragment_payment_pending_0".equals(tag)) {
            return new PendingStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_pending is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPSTEPFOUR: {
          if("layout/fragment_sign_up_step_four_0".equals(tag)) {
            return new SignUpPaymentMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_step_four is invalid. Received: " + tag);
        }
        // The sign-up steps do not map in the order of their names. Step one gives
        // MesUserIdBindingImpl, its _v2 variant gives IdCardBinding, step two gives SignUpBinding
        // and step three gives ProfileDetailsBinding.
        case  LAYOUT_FRAGMENTSIGNUPSTEPONE: {
          if("layout/fragment_sign_up_step_one_0".equals(tag)) {
            return new MesUserIdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_step_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPSTEPONEV2: {
          if("layout/fragment_sign_up_step_one_v2_0".equals(tag)) {
            return new IdCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_step_one_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPSTEPTHREE: {
          if("layout/fragment_sign_up_step_three_0".equals(tag)) {
            return new ProfileDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_step_three is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPSTEPTWO: {
          if("layout/fragment_sign_up_step_two_0".equals(tag)) {
            return new SignUpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_step_two is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIBEMEMBERSHIP: {
          if("layout/fragment_subscribe_membership_0".equals(tag)) {
            return new SubscriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscribe_membership is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLETPAYMENT: {
          if("layout/fragment_wallet_payment_0".equals(tag)) {
            return new WalletPaymentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallet_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGROUP: {
          if("layout/layout_group_0".equals(tag)) {
            return new GroupListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_group is invalid. Received: " + tag);
        }
        // This is the last case. A layout given index 29 needs its own case after this one;
        // otherwise the lookup finds it, but the switch falls through and the method returns null.
        case  LAYOUT_LAYOUTITEMPAYMENT: {
          if("layout/layout_item_payment_0".equals(tag)) {
            return new PaymentMethodBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_payment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id absent from the table, because indices 1 to 28 all have cases
    // and each case either returns or throws. Null signals that this mapper has no binding for the
    // layout.
    return null;
  }

  /**
   * Overload for layouts that inflate to several root views. It returns null for a null or empty
   * array before any lookup, reads the tag from the first view only, and throws if a known
   * layout's first view has no tag. The switch has no cases, so any call that gets past the tag
   * check returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Builds a new one-element list on each call. It holds a fresh instance of the data binding
   * library's base-adapters mapper, so the binding framework can consult that mapper as well as
   * this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
