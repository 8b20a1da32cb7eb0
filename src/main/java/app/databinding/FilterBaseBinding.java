package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.braveza.vos.FilterVO;

public abstract class FilterBaseBinding extends ViewDataBinding {
    /**
     * Writing this field raises no flag; FilterBinding reads it only inside executeBindings().
     */
    public FilterVO filter;

    public FilterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
