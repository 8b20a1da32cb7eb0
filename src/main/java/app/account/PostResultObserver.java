/*
 * Reports whether a post request was accepted, setting an ErrorVO on the callback in every case.
 * Only a non-null response with status 201 Created gives POSITIVE; any other response, 200
 * included, and any stream error give ERROR. Both carry an empty string as text, so receivers tell
 * the outcomes apart by type alone.
 */
package app.account;

import com.braveza.vos.ErrorVO;
import com.braveza.vos.articles.ArticleListResponseVO;

import app.common.ErrorCallback;
import app.utils.Logger;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.HttpURLConnection;

public class PostResultObserver implements Observer<ArticleListResponseVO> {

    public final ErrorCallback<ErrorVO> callback;

    public PostResultObserver(ArticleRepository repository, ErrorCallback<ErrorVO> callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ArticleListResponseVO articleListResponseVO) {
        if(articleListResponseVO != null && articleListResponseVO.getCode() == HttpURLConnection.HTTP_CREATED) {
            callback.setValue(new ErrorVO("", ErrorVO.TYPE.POSITIVE));
        } else {
            callback.setValue(new ErrorVO("", ErrorVO.TYPE.ERROR));
        }
    }

    @Override
    public void onError(Throwable e) {
        e.getMessage();
        Logger.error();
        callback.setValue(new ErrorVO("", ErrorVO.TYPE.ERROR));
    }

    @Override
    public void onComplete() {

    }
}
