/*
 * Compares an old and a new item list for DiffUtil using only equals, with no change payloads.
 */
package app.adapters;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class ItemDiffCallback<T> extends DiffUtil.Callback {

     public List<T> oldList;
     public  List<? extends T> newList;

    public ItemDiffCallback(List<T> oldList, List<? extends T> newList) {
       this.oldList = oldList;
       this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Identity is judged by equals, so an item whose fields changed counts as a different item
        // and is reported as a removal plus an insertion rather than a change.
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));

    }

    @Override
    public boolean areContentsTheSame(int x, int y) {
        return oldList.get(x).equals(newList.get(y));
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return null;

    }
}
