/*
 * Tutorial screen view model whose load methods ask the SubjectTutorials singleton to fill its
 * holders with articles, videos, a single tutorial or filter subjects. Views observe those holders
 * through the getters, and the view model keeps no other state.
 */
package app.home.viewmodels;

import com.braveza.vos.ErrorVO;
import com.braveza.vos.TutorialVO;
import com.braveza.vos.base.BaseFilterVO;
import com.braveza.vos.base.BaseVO;

import app.account.SubjectTutorials;
import app.common.DataCallback;

import java.util.List;

import androidx.lifecycle.MutableLiveData;

public class TutorialViewModel extends BaseViewModel {

    public MutableLiveData<List<BaseFilterVO>> filters = new MutableLiveData<>();
    public DataCallback<List<TutorialVO>> articles = new DataCallback<>();
    public DataCallback<List<TutorialVO>> videos = new DataCallback<>();
    public MutableLiveData<ErrorVO> filterError = new MutableLiveData<>();
    public DataCallback<TutorialVO> tutorial = new DataCallback<>();
    public MutableLiveData<ErrorVO> tutorialError = new MutableLiveData<>();

    public TutorialViewModel() {

    }

    public void loadTutorialsByType(int subjectId, TutorialViewModel.TutorialType type) {
        // A null type throws NullPointerException from the enum switch.
        switch (type) {
            case ARTICLE:
                // ARTICLE fills only articles, through loadSubjectTutorials.
                SubjectTutorials.getInstance().loadSubjectTutorials(articles);
                break;
            case VIDEO:
                // VIDEO fills only videos, through loadCompletedTutorials.
                SubjectTutorials.getInstance().loadCompletedTutorials(videos);
                break;
            case BOTH:
                // BOTH starts the video load before the article load, each into its own holder.
                SubjectTutorials.getInstance().loadCompletedTutorials(videos);
                SubjectTutorials.getInstance().loadSubjectTutorials(articles);
                break;
        }
    }

    public void loadTutorial(String tutorialId) {
        // The single tutorial is delivered into tutorial, which getTutorial returns.
        SubjectTutorials.getInstance().loadSingleTutorial(tutorial);
    }

    /**
     * The subjects are delivered into filters.
     */
    public void loadFilters() {
        SubjectTutorials.getInstance().loadFilters(filters);
    }

    @Override
    public void clearDisposables() {
    }

    public MutableLiveData<List<BaseFilterVO>> getFilters() {
        return filters;
    }

    public DataCallback<List<TutorialVO>> getArticles() {
        return articles;
    }

    public MutableLiveData<ErrorVO> getFilterError() {
        return filterError;
    }

    public DataCallback<TutorialVO> getTutorial() {
        return tutorial;
    }

    public MutableLiveData<ErrorVO> getTutorialError() {
        return tutorialError;
    }

    public DataCallback<List<TutorialVO>> getVideos() {
        return videos;
    }

    /**
     * Chooses which holders loadTutorialsByType fills: videos, articles, or both.
     */
    public enum TutorialType {
        VIDEO, ARTICLE, BOTH
    }
}
