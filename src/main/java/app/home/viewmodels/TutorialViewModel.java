package app.home.viewmodels;

import com.braveza.vos.ErrorVO;
import com.braveza.vos.TutorialVO;
import com.braveza.vos.base.BaseFilterVO;
import com.braveza.vos.base.BaseVO;

import app.account.SubjectTutorials;

import java.util.List;

/**
 * Tutorial lists and details are loaded through the SubjectTutorials singleton into these holders.
 */
public class TutorialViewModel extends BaseViewModel {

    public e.q.r_2<List<BaseFilterVO>> filters = new e.q.r_2<>();
    public e.q.r_2<List<BaseVO>> articles = new e.q.r_2<>();
    public e.q.r_2<List<BaseVO>> videos = new e.q.r_2<>();
    public e.q.r_2<ErrorVO> filterError = new e.q.r_2<>();
    public e.q.r_2<TutorialVO> tutorial = new e.q.r_2<>();
    public e.q.r_2<ErrorVO> tutorialError = new e.q.r_2<>();

    public TutorialViewModel() {

    }

    /**
     * ARTICLE fills articles, VIDEO fills videos, and BOTH requests videos first, then articles. A
     * null type throws NullPointerException at the switch.
     */
    public void loadTutorialsByType(int subjectId, TutorialViewModel.TutorialType type) {
        switch (type) {
            case ARTICLE:
                SubjectTutorials.getInstance().loadSubjectTutorials(articles);
                break;
            case VIDEO:
                SubjectTutorials.getInstance().loadCompletedTutorials(videos);
                break;
            case BOTH:
                SubjectTutorials.getInstance().loadCompletedTutorials(videos);
                SubjectTutorials.getInstance().loadSubjectTutorials(articles);
                break;
        }
    }

    /**
     * The loaded tutorial is delivered into tutorial.
     */
    public void loadTutorial(String tutorialId) {
        SubjectTutorials.getInstance().loadSingleTutorial(tutorial);
    }

    @Override
    public void clearDisposables() {
    }

    public e.q.r_2<List<BaseFilterVO>> getFilters() {
        return filters;
    }

    public e.q.r_2<List<BaseVO>> getArticles() {
        return articles;
    }

    public e.q.r_2<ErrorVO> getFilterError() {
        return filterError;
    }

    public e.q.r_2<TutorialVO> getTutorial() {
        return tutorial;
    }

    public e.q.r_2<ErrorVO> getTutorialError() {
        return tutorialError;
    }

    public e.q.r_2<List<BaseVO>> getVideos() {
        return videos;
    }

    /**
     * Selects which lists loadTutorialsByType fills.
     */
    public enum TutorialType {
        VIDEO, ARTICLE, BOTH
    }
}
