/*
 * Supplies placeholder tutorial data and subject filters built from the fixed subjects array,
 * without any network call. Each tutorial list holds one entry per subject, so its size follows
 * the array length. Results are handed straight to the given callback or posted to the LiveData. A
 * single shared instance is created lazily by getInstance.
 */
package app.account;

import com.braveza.vos.TutorialVO;
import com.braveza.vos.base.BaseFilterVO;

import androidx.lifecycle.MutableLiveData;

import app.common.DataCallback;

import java.util.ArrayList;
import java.util.List;

public class SubjectTutorials extends BaseApiRepository {

    /**
     * Set by getInstance on its first call and reused by every later call.
     */
    public static SubjectTutorials instance;

    public String[] subjects = {
            "Civil",
            "Mech",
            "IT",
            "Textile",
            "EP",
            "EC",
            "Mechatronic",
            "Chemical",
            "Archi",
    };

    public static SubjectTutorials getInstance() {
        if (instance == null) {
            instance = new SubjectTutorials();
        }
        return instance;
    }

    public void loadSubjectTutorials(DataCallback<List<TutorialVO>> callback) {
        List<TutorialVO> tutorials = new ArrayList<>();
        // One entry per subject, nine in all, each built with false; loadCompletedTutorials builds
        // the same count with true.
        for (String subject : subjects) {
            tutorials.add(new TutorialVO(false));
        }
        callback.onData(tutorials);
    }

    public void loadSingleTutorial(DataCallback<TutorialVO> callback) {
        callback.onData(new TutorialVO(false));
    }

    public void loadCompletedTutorials(DataCallback<List<TutorialVO>> tutorialCallback) {
        List<TutorialVO> tutorials = new ArrayList<>();
        for (String subject : subjects) {
            tutorials.add(new TutorialVO(true));
        }

        tutorialCallback.onData(tutorials);
    }

    /**
     * One filter per subject in array order; ids start at 1, since a chip takes its filter's id as
     * its view id.
     */
    public void loadFilters(MutableLiveData<List<BaseFilterVO>> filterCallback) {
        List<BaseFilterVO> filters = new ArrayList<>();
        for (int i = 0; i < subjects.length; i++) filters.add(new BaseFilterVO(subjects[i], i + 1));
        // postValue lets this run off the main thread; observers get the list once the main thread
        // handles the post.
        filterCallback.postValue(filters);
    }
}
