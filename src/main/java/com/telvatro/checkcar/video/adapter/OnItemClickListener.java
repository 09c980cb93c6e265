package com.telvatro.checkcar.video.adapter;

import android.view.View;

/**
 * Callbacks for a list row; position is the holder's layout position at the time of the click.
 */
public interface OnItemClickListener {
    /**
     * click event
     *
     * @param view
     * @param position
     */
    void OnItemClick(View view, int position);

    /**
     * Long press event
     *
     * @param view
     * @param position
     */
    void OnItemLongClick(View view, int position);
}
