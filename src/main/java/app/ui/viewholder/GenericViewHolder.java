/*
 * Serves as a holder for rows that show nothing: it accepts a raw View and only casts the bound
 * item.
 */
package app.ui.viewholder;

import android.view.View;

import com.braveza.vos.base.BaseVO;

public class GenericViewHolder extends BaseViewHolder {
    public GenericViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Object object) {
        // The cast only checks that the item is a BaseVO; no view is updated.
        BaseVO item = (BaseVO) object;

    }
}
