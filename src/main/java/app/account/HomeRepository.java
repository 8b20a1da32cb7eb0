/*
 * Loads the signed-in user's profile and the home screen from HomeProfileService, each request on
 * the io scheduler with results on the main thread. A fetched profile is stored through
 * PreferenceKeys before being set on its LiveData. The home load splits the response: banners go
 * straight to their own LiveData, while article and job sections are collected and, on completion,
 * followed by locally built event, activity and tutorial sections before the whole list is set.
 * Failures go to the ErrorCallback, through the inherited handleError for stream errors.
 */
package app.account;

import com.braveza.R;
import com.braveza.vos.ActivityResponseVO;
import com.braveza.vos.ActivityVO;
import com.braveza.vos.ErrorVO;
import com.braveza.vos.EventResponseVO;
import com.braveza.vos.EventVO;
import com.braveza.vos.TutorialResponseVO;
import com.braveza.vos.TutorialVO;
import com.braveza.vos.base.BaseResponseVO;
import com.braveza.vos.home.BannerVO;
import com.braveza.vos.home.HomeResponse;
import com.braveza.vos.home.HomeResponseBodyVO;
import com.braveza.vos.profile.ProfileResponse;
import com.braveza.vos.profile.UserVO;

import app.common.ErrorCallback;
import app.prefs.PreferenceKeys;
import app.data.api.HomeProfileService;
import app.utils.Logger;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class HomeRepository extends BaseApiRepository {
    /**
     * service is used by both loads and preferences by the profile load; the no-args constructor
     * leaves both null.
     */
    public HomeProfileService service;
    public PreferenceKeys preferences;

    public HomeRepository() {
        // No-args constructor
    }

    public HomeRepository(HomeProfileService service, PreferenceKeys preferences) {
        this.service = service;
        this.preferences = preferences;
    }

    /**
     * Has no error sink: a missing profile or a failed request is only logged, and callback keeps
     * whatever value it had.
     */
    public void loadUserProfile(MutableLiveData<UserVO> callback) {
        service.getProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProfileResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ProfileResponse profileResponse) {
                        if(profileResponse != null && profileResponse.getUserVO() != null) {
                            String message = "User data got from server : " + profileResponse.getUserVO().toString();
                            Logger.error();
                            // Saved before setValue, so callback observers reading preferences
                            // already find the new user.
                            preferences.saveUser(profileResponse.getUserVO());
                            callback.setValue(profileResponse.getUserVO());
                        } else {
                            Logger.error();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public void loadHome(MutableLiveData<List<BannerVO>> bannerListCallback, MutableLiveData<List<BaseResponseVO>> callback, ErrorCallback<ErrorVO> errorCallback) {
        // Filled in onNext and handed over whole in onComplete, so callback receives this same
        // list object.
        List<BaseResponseVO> sections = new ArrayList<>();
        service.getHome()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HomeResponse homeResponse) {
                        // For a non-200 code or a missing body, nothing is added, so completion
                        // delivers only the local sections.
                        if(homeResponse == null || homeResponse.getCode()!=HttpURLConnection.HTTP_OK || homeResponse.getResponse() == null) {
                            errorCallback.setValue(new ErrorVO(R.string.error_msg_home, ErrorVO.TYPE.ERROR));
                            return;
                        }
                        HomeResponseBodyVO home = homeResponse.getResponse();
                        // Missing or empty banners report the banner error, but the article and
                        // job sections are still collected.
                        if(home.getBanners() == null || home.getBanners().getData().isEmpty()) {
                            errorCallback.setValue(new ErrorVO(R.string.error_msg_banner, ErrorVO.TYPE.ERROR));
                        } else {
                            bannerListCallback.setValue(home.getBanners().getData());
                        }
                        // Each server section is added only when non-empty, articles always before
                        // jobs.
                        if(home.getArticles() != null && !home.getArticles().getNewsList().isEmpty())
                            sections.add(home.getArticles());
                        if(home.getJobs() != null && !home.getJobs().getJobsList().isEmpty())
                            sections.add(home.getJobs());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.getMessage();
                        Logger.error();
                        // After an error onComplete never runs, so callback gets no sections at
                        // all, not even the local ones.
                        handleError(errorCallback, e, R.string.error_msg_home);
                    }

                    @Override
                    public void onComplete() {
                        // The resulting order is articles, jobs, events, activities, tutorials,
                        // with absent or empty server sections left out.
                        addLocalSections(sections);
                        callback.setValue(sections);
                    }
                });
    }

    /**
     * After the server's sections come the app's own local ones (events, activities, tutorials),
     * so that their "see more" buttons lead to those lists.
     */
    public void addLocalSections(List<BaseResponseVO> sections) {
        // A fresh EventDataSource makes nine events through createEvent, with ids 1 to 9.
        EventResponseVO events = new EventResponseVO();
        events.eventList = new ArrayList<>();
        EventDataSource eventSource = new EventDataSource();
        for (String category : eventSource.categories) events.eventList.add(eventSource.createEvent(events.eventList.size()));
        sections.add(events);
        ActivityResponseVO activities = new ActivityResponseVO();
        activities.activityList = new ArrayList<>();
        // Nine blank activities, one per CategoryDataSource name.
        for (String category : new CategoryDataSource().categories) activities.activityList.add(new ActivityVO());
        sections.add(activities);
        TutorialResponseVO tutorials = new TutorialResponseVO();
        tutorials.setTutorialList(new ArrayList<>());
        // One TutorialVO per subject of the shared SubjectTutorials instance, each built with
        // true.
        for (String subject : SubjectTutorials.getInstance().subjects) tutorials.getTutorialList().add(new TutorialVO(true));
        sections.add(tutorials);
    }
}
