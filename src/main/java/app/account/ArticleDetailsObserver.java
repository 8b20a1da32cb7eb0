package app.account;

import com.braveza.R;
import com.braveza.vos.ErrorVO;
import com.braveza.vos.articles.ArticleDetailsResponseVO;

import app.common.ErrorCallback;
import app.utils.Logger;
import e.q.r_2;
import l.a.h_2;

/**
 * Delivers one article's details to successCallback.
 */
public class ArticleDetailsObserver implements h_2 {
    public final ArticleRepository repository;
    public final r_2 successCallback;
    public final ErrorCallback<ErrorVO> errorCallback;

    public ArticleDetailsObserver(ArticleRepository repository, r_2 successCallback, ErrorCallback<ErrorVO> errorCallback) {
        this.repository = repository;
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public void a(l.a.l.b d) {

    }

    @Override
    public void a(Object o) {
        ArticleDetailsResponseVO articlesVO = (ArticleDetailsResponseVO) o;
        // A non-200 code or a missing article counts as failure, even when the call succeeded.
        if(articlesVO == null || articlesVO.getCode()!=200 || articlesVO.getArticlesVO() == null) {
            errorCallback.b(new ErrorVO(R.string.error_msg_articles_details, ErrorVO.TYPE.ERROR));
            return;
        }
        successCallback.b(articlesVO.getArticlesVO());
    }

    /**
     * handleError maps HTTP status first, then network errors, and falls back to the details
     * message.
     */
    @Override
    public void a(Throwable e) {
        e.getMessage();
        Logger.error();
        repository.handleError(errorCallback, e, R.string.error_msg_articles_details);
    }

    @Override
    public void a() {

    }
}
