/*
 * Holds the container, name and icon views of one show row, kept as the row's tag so ShowAdapter
 * can reuse them.
 */
package com.evroren.location.common.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ShowHolder
{
    public LinearLayout container;
    public TextView name;
    public ImageView icon;
    final ShowAdapter showAdapter;

    ShowHolder(ShowAdapter adapter)
    {
        this.showAdapter = adapter;
    }
}
