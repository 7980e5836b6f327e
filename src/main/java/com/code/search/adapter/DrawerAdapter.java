/*
 * Binds the caller's DrawerItem list to a RecyclerView, with one simple_list_item_1 row per item
 * showing its title.
 */
package com.code.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.code.search.model.DrawerItem;

import java.util.List;

/**
 * One row of text per drawer item.
 */
public class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.ItemHolder> {

    private LayoutInflater inflater;
    private List<DrawerItem> items;

    public DrawerAdapter(Context context, List<DrawerItem> items) {
        this.inflater = LayoutInflater.from(context);
        // The list is kept by reference, so changes the caller makes appear once the adapter is
        // notified of them.
        this.items = items;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params.
        return new ItemHolder(inflater.inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    /**
     * The root of simple_list_item_1 is a TextView, so itemView is cast directly and ItemHolder
     * needs no fields of its own.
     */
    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        ItemHolder(View itemView) {
            super(itemView);
        }
    }
}
