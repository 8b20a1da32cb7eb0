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

/**
 * Base list adapter holding items of type W. Subclasses supply view types and holders, and every
 * holder is cast to T when bound.
 */
public abstract class BaseAdapter2<T extends BaseViewHolder, W> extends RecyclerView.Adapter {
    public List<W> items = new ArrayList<>();
    public LayoutInflater inflater;

    public BaseAdapter2(Context context) {
        inflater =  LayoutInflater.from(context);
    }

    /**
     * Every add or remove refreshes the whole list, so no per-item animations run.
     */
    public void addItem(W item){
        this.items.add(item);
        notifyDataSetChanged();
    }
    public void removeItem(W item){
        // Removes only the first equal item. A missing item leaves the list unchanged but still
        // triggers a refresh.
        this.items.remove(item);
        notifyDataSetChanged();
    }

    public void clear() {
        // The field gets a new list rather than being emptied, so a list previously held through
        // items keeps its contents.
        this.items = new ArrayList<>();
        notifyDataSetChanged();
    }
    public void updateItems(final List<W> list) {
        clear();
        if (items.isEmpty()) {
            // Copies the entries, so later changes to the caller's list do not reach the adapter.
            // A null list throws NullPointerException.
            items.addAll(list);
        } else {
            DiffUtil.DiffResult result = DiffUtil.calculateDiff
                    (new ItemDiffCallback<>(items, list));
            dispatchUpdatesTo(result, new AdapterListUpdateCallback(this));
        }
        notifyDataSetChanged();
    }

    /**
     * Replays a DiffResult as single-item events, walking snakes (runs of matching items) so
     * positions already reported never shift for the ones still to come.
     */
    private void dispatchUpdatesTo(DiffUtil.DiffResult result, @NonNull ListUpdateCallback updateCallback) {
        BatchingListUpdateCallback batchingCallback;
        // Any other callback is wrapped, so that consecutive events of the same kind merge before
        // they reach the adapter.
        if (updateCallback instanceof BatchingListUpdateCallback) {
            batchingCallback = (BatchingListUpdateCallback) updateCallback;
        } else {
            batchingCallback = new BatchingListUpdateCallback(updateCallback);
            // route all further updates through the batching callback
            updateCallback = batchingCallback;
        }
        // moved and ignored items waiting for their counterpart
        final List<DiffUtil.PostponedUpdate> postponedUpdates = new ArrayList<>();

        // current positions in the old and the new list
        int posOld = result.mOldListSize;
        int posNew = result.mNewListSize;

        // iterate from end of the list to the beginning.
        for (int i = result.mSnakes.size() - 1; i >= 0; i--) {
            final DiffUtil.Snake snake = result.mSnakes.get(i);
            // endX and endY are the first old and new positions after the snake. For example, x=2
            // and size=3 give endX=5; with posOld=8, old items 5 to 7 are removed.
            final int endX = snake.x + snake.size;
            final int endY = snake.y + snake.size;
            // dispatch removals and additions until we reach that snake,
            // first remove then add
            if (endX < posOld) {
                dispatchRemovals(result,updateCallback,endX, posOld - endX, batchingCallback
                        , postponedUpdates);
            }
            if (endY < posNew) {
                dispatchAdditions(result,updateCallback, postponedUpdates, endX, endY, posNew - endY
                        , batchingCallback);
            }
            // report the changed items inside the snake
            for (int j = snake.size - 1; j >= 0; j--) {
                // The low five bits hold the status flag. Status 2 is the one reported as an
                // in-place change.
                if ((result.mOldItemStatuses[snake.x + j] & 0x1f) == 2) {
                    Object newData = result.mCallback.getChangePayload(snake.x + j,
                            snake.y + j);
                    updateCallback.onChanged(snake.x + j, 1, newData);

                }
            }
            posOld = snake.x;
            posNew = snake.y;
        }
        // The last merged event is still held by the batching callback and is only delivered here.
        batchingCallback.dispatchLastEvent();
    }


    /**
     * With move detection off, the whole gap becomes one insert at posOld. Otherwise items are
     * walked from the end, and moves are paired with entries waiting in postponedUpdates.
     */
    private void dispatchAdditions(DiffUtil.DiffResult result,
                                   @NonNull ListUpdateCallback updateCallback,
                                   // all postponed updates
                                   List<DiffUtil.PostponedUpdate> postponedUpdates,
                                   // position in the old list where the items are inserted
                                   int posOld,
                                   // first added position in the new list
                                   int posNew,
                                   // how many items are added
                                   int limit,
                                   // where to submit
                                   BatchingListUpdateCallback batchingCallback) {
        if (!result.mDetectMoves) {
            updateCallback.onInserted(posOld, limit);
            return;
        }
        for (int i = limit - 1; i >= 0; i--) {
            final int status = result.mNewItemStatuses[posNew + i] & 0x1f;
            switch (status) {
                case 0:
                    // simple addition
                    updateCallback.onInserted(posOld, 1);
                    // Each insert shifts the pending items after it up by one.
                    for (DiffUtil.PostponedUpdate update : postponedUpdates)
                        update.currentPos++;
                    break;
                case 4:
                case 8:
                    // The bits above the low five hold the partner position in the old list.
                    int pos = result.mNewItemStatuses[posNew + i] >> 5;
                    DiffUtil.PostponedUpdate removal = DiffUtil.DiffResult.removePostponedUpdate(postponedUpdates, pos, true);
                    // the item was moved from that position
                    batchingCallback.onMoved(removal.currentPos, posOld);
                    // the moved item has also changed
                    if (status == 4) {
                        Object changeNewData = result.mCallback.getChangePayload(pos, posNew + i);
                        batchingCallback.onChanged(posOld, 1, changeNewData);
                    }
                    break;
                case 16:
                    // This item is an insert whose removal has not been seen yet, so it waits
                    // until its old position is reached.
                    postponedUpdates.add(new DiffUtil.PostponedUpdate(posNew + i, posOld, false));
                    break;
                default:
                    throw new IllegalStateException(
                            "unknown flag for pos " + (posNew + i) + " " +
                                    Long.toBinaryString(status));
            }
        }
    }

    /**
     * Mirror of dispatchAdditions for old-list positions. Removals whose insert is still ahead are
     * parked in postponedUpdates.
     */
    private void dispatchRemovals(DiffUtil.DiffResult result,
                                  @NonNull ListUpdateCallback updateCallback,
                                  int posOld, int limit, BatchingListUpdateCallback batchingCallback, List<DiffUtil.PostponedUpdate> postponedUpdates) {
        if (!result.mDetectMoves) {
            updateCallback.onRemoved(posOld, limit);
            return;
        }
        for (int i = limit - 1; i >= 0; i--) {
            final int status = result.mOldItemStatuses[posOld + i] & 0x1f;
            switch (status) {
                case 0:
                    // simple removal
                    updateCallback.onRemoved(posOld + i, 1);
                    // Each removal shifts the pending items after it down by one.
                    for (DiffUtil.PostponedUpdate update : postponedUpdates)
                        update.currentPos--;
                    break;
                case 4:
                case 8:
                    int pos = result.mOldItemStatuses[posOld + i] >> 5;
                    // get the position of the item in its updated form
                    DiffUtil.PostponedUpdate update = DiffUtil.DiffResult.removePostponedUpdate(postponedUpdates, pos, false);
                    // The target is one below the recorded position, because taking this item out
                    // moves the later slots down by one.
                    batchingCallback.onMoved(posOld + i, update.currentPos - 1);
                    // the moved item has also changed
                    if (status == 4) {
                        Object newData = result.mCallback.getChangePayload(posOld + i, pos);
                        batchingCallback.onChanged(update.currentPos - 1, 1, newData);
                    }
                    break;
                case 16:
                    // The flag true marks a parked removal, which is later matched by the insert's
                    // lookup.
                    postponedUpdates.add(new DiffUtil.PostponedUpdate(posOld + i, posOld + i, true));
                    break;
                default:
                    throw new IllegalStateException(
                            "unknown flag for pos " + (posOld + i) + " " +
                                    Long.toBinaryString(status));
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int sectionPosition) {
        // A holder that is not a BaseViewHolder throws ClassCastException at the bind call.
        @SuppressWarnings("unchecked")
        T mHolder = (T)holder;

        // Binding is skipped while items is empty. Otherwise sectionPosition must lie within
        // items.
        if(!items.isEmpty())
            mHolder.bind(items.get(sectionPosition));
    }
}
