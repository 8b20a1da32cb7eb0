/*
 * Base for the app's list adapters: it owns the item list and the inflater, and binds each
 * position by handing its item to the holder's bind. Subclasses supply only view types and holder
 * creation. Each list change calls notifyDataSetChanged, so the whole list is rebound rather than
 * animated row by row.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.BatchingListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter2<T extends BaseViewHolder, W> extends RecyclerView.Adapter {
    public List<W> items = new ArrayList<>();
    public LayoutInflater inflater;

    public BaseAdapter2(Context context) {
        inflater =  LayoutInflater.from(context);
    }

    public void addItem(W item){
        this.items.add(item);
        notifyDataSetChanged();
    }
    public void removeItem(W item){
        // List.remove(Object) drops only the first element equal to item and does nothing if none
        // matches.
        this.items.remove(item);
        notifyDataSetChanged();
    }

    public void clear() {
        // A new list is assigned instead of clearing in place, so a list previously read from
        // items keeps its elements.
        this.items = new ArrayList<>();
        notifyDataSetChanged();
    }
    public void updateItems(final List<? extends W> list) {
        // clear() leaves items empty, so the incoming elements are copied into the fresh list and
        // the caller's list is not shared.
        clear();
        if (items.isEmpty()) {
            items.addAll(list);
        } else {
            DiffUtil.DiffResult result = DiffUtil.calculateDiff
                    (new ItemDiffCallback<>(items, list));
            dispatchUpdatesTo(result, new AdapterListUpdateCallback(this));
        }
        notifyDataSetChanged();
    }

    /**
     * Hands a DiffResult's removals, insertions, moves and changes to the callback, merging
     * consecutive events of the same kind.
     */
    private void dispatchUpdatesTo(DiffUtil.DiffResult result, @NonNull ListUpdateCallback updateCallback) {
        BatchingListUpdateCallback batchingCallback;
        if (updateCallback instanceof BatchingListUpdateCallback) {
            batchingCallback = (BatchingListUpdateCallback) updateCallback;
        } else {
            batchingCallback = new BatchingListUpdateCallback(updateCallback);
            // route all further updates through the batching callback
            updateCallback = batchingCallback;
        }
        // the library walks the diff and reports each removal, insertion, move and change
        result.dispatchUpdatesTo(updateCallback);
        // BatchingListUpdateCallback holds back the last merged event until flushed, so without
        // this call the final removal, insertion or change would never reach the adapter.
        batchingCallback.dispatchLastEvent();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int sectionPosition) {
        @SuppressWarnings("unchecked")
        T mHolder = (T)holder;

        // A holder bound while items is empty is left as it is instead of reading sectionPosition
        // from an empty list.
        if(!items.isEmpty())
            mHolder.bind(items.get(sectionPosition));
    }
}
