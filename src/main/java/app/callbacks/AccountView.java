package app.callbacks;

import com.braveza.vos.ErrorVO;

/**
 * Extends ApiErrorMarker; all three actions report through the same ErrorVO type.
 */
public interface AccountView extends ApiErrorMarker {
    void onActionError(ErrorVO errorVO);

    void onActionFailure(ErrorVO errorVO);

    void onActionRejected(ErrorVO errorVO);
}
