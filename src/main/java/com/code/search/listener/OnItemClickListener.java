package com.code.search.listener;

import android.view.View;

/**
 * Told which item was picked: the view the choice was made for, the item's text and its position.
 */
public interface OnItemClickListener {

    void onItemClick(View view, String value, int position);
}
