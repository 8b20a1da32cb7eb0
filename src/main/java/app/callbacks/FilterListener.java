package app.callbacks;

import com.braveza.vos.base.BaseFilterVO;

import app.listeners.OnFilterCheckedListener;

/**
 * Receives the changed filter together with its new checked state.
 * The filter chip groups call it as their OnFilterCheckedListener.
 */
public interface FilterListener extends OnFilterCheckedListener {
    void onFilterChanged(BaseFilterVO baseFilterVO, boolean isChecked);

    @Override
    default void onFilterChecked(BaseFilterVO filter, boolean isChecked) {
        onFilterChanged(filter, isChecked);
    }
}
