package hu.brarodor.android.loginetwebshop.common;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Base adapter of the widget packages (calendar, time frame selector, scrollable table). It keeps
 * its models in a list and wraps each item view in this package's [ViewWrapper]; the list changes
 * do not notify, the caller does.
 *
 * @param <T> the item model type
 * @param <V> the item view type
 */
public abstract class RecyclerViewAdapterBase<T, V extends View> extends RecyclerView.Adapter<ViewWrapper<V>> {

    protected List<T> items = new ArrayList<>();

    /**
     * The list itself, not a copy.
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * Keeps the given list itself, so later changes through the adapter change it too.
     */
    public void setItems(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void add(T item) {
        items.add(item);
    }

    public void add(int position, T item) {
        items.add(position, item);
    }

    public void addAll(Collection<? extends T> newItems) {
        items.addAll(newItems);
    }

    public void set(int position, T item) {
        items.set(position, item);
    }

    public void clear() {
        items.clear();
    }

    @NonNull
    @Override
    public ViewWrapper<V> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewWrapper<>(onCreateItemView(parent, viewType));
    }

    protected abstract V onCreateItemView(@NonNull ViewGroup parent, int viewType);
}
