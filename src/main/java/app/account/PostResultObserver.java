package app.account;

import com.braveza.vos.ErrorVO;
import com.braveza.vos.articles.ArticleListResponseVO;

import app.common.ErrorCallback;
import app.utils.Logger;
import l.a.h_2;

/**
 * Reports a post result. The repository argument isn't stored.
 */
public class PostResultObserver implements h_2 {

    public final ErrorCallback<ErrorVO> callback;

    public PostResultObserver(ArticleRepository repository, ErrorCallback<ErrorVO> callback) {
        this.callback = callback;
    }

    @Override
    public void a(l.a.l.b d) {
    }

    @Override
    public void a(Object o) {
        ArticleListResponseVO articleListResponseVO = (ArticleListResponseVO) o;
        // Only code 201 counts as success. Anything else, including a thrown error, gives an
        // empty-message ERROR.
        if(articleListResponseVO != null && articleListResponseVO.getCode() == 201) {
            callback.b(new ErrorVO("", ErrorVO.TYPE.POSITIVE));
        } else {
            callback.b(new ErrorVO("", ErrorVO.TYPE.ERROR));
        }
    }

    @Override
    public void a(Throwable e) {
        e.getMessage();
        Logger.error();
        callback.b(new ErrorVO("", ErrorVO.TYPE.ERROR));
    }

    @Override
    public void a() {

    }
}
