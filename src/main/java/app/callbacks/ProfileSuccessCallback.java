package app.callbacks;

import com.braveza.vos.ErrorVO;

/**
 * Extends ApiErrorMarker; every method here receives an ErrorVO, none a result.
 */
public interface ProfileSuccessCallback extends ApiErrorMarker {
    void onLoadError(ErrorVO errorVO);
    void onSaveError(ErrorVO errorVO);
    void onDeleteError(ErrorVO errorVO);
    void onRefreshError(ErrorVO errorVO);
    void onSyncError(ErrorVO errorVO);
}
