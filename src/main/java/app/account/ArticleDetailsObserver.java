/*
 * Turns one article-details response into either the article data on successCallback or an ErrorVO
 * on errorCallback. A response counts only when it is non-null, has code 200 and carries article
 * data; anything else posts the article-details error message. Stream failures go to the
 * repository's handleError, which picks a message from the HTTP status or network failure and
 * falls back to that same message.
 */
package app.account;

import com.braveza.R;
import com.braveza.vos.ErrorVO;
import com.braveza.vos.articles.ArticleDetailsResponseVO;

import app.common.ErrorCallback;
import app.utils.Logger;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.HttpURLConnection;

public class ArticleDetailsObserver implements Observer<ArticleDetailsResponseVO> {
    public final ArticleRepository repository;
    public final MutableLiveData successCallback;
    public final ErrorCallback<ErrorVO> errorCallback;

    public ArticleDetailsObserver(ArticleRepository repository, MutableLiveData successCallback, ErrorCallback<ErrorVO> errorCallback) {
        this.repository = repository;
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(ArticleDetailsResponseVO articlesVO) {
        if(articlesVO == null || articlesVO.getCode()!=HttpURLConnection.HTTP_OK || articlesVO.getArticlesVO() == null) {
            errorCallback.setValue(new ErrorVO(R.string.error_msg_articles_details, ErrorVO.TYPE.ERROR));
            return;
        }
        // setValue must run on the main thread, so the stream feeding this observer has to observe
        // there.
        successCallback.setValue(articlesVO.getArticlesVO());
    }

    @Override
    public void onError(Throwable e) {
        e.getMessage();
        Logger.error();
        repository.handleError(errorCallback, e, R.string.error_msg_articles_details);
    }

    @Override
    public void onComplete() {

    }
}
