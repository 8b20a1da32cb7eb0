package app.callbacks;

import com.braveza.vos.base.BaseFilterVO;

/**
 * Receives the changed filter together with its new checked state.
 */
public interface FilterListener {
    void onFilterChanged(BaseFilterVO baseFilterVO, boolean isChecked);
}
