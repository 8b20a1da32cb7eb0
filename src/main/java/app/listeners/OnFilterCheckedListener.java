/*
 * isChecked carries the chip's new state, so one method serves both checking and unchecking.
 */
package app.listeners;

import com.braveza.vos.base.BaseFilterVO;

/**
 * Told when a filter chip is checked or unchecked.
 */
public interface OnFilterCheckedListener {
    void onFilterChecked(BaseFilterVO filter, boolean isChecked);
}
