package app.callbacks;

import com.braveza.vos.ErrorVO;

/**
 * Extends ApiErrorMarker; all five error kinds receive the same ErrorVO type.
 */
public interface ProfileErrorCallback extends ApiErrorMarker {
    void onUpdateError(ErrorVO errorVO);
    void onEmailError(ErrorVO errorVO);
    void onPhotoError(ErrorVO errorVO);

    void onValidationError(ErrorVO errorVO);

    void onDataError(ErrorVO errorVO);
}
