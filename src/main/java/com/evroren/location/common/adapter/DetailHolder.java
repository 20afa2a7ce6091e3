/*
 * Holds the child views of one detail row, found once when the row is inflated and kept as its tag
 * so DetailAdapter can reuse them.
 */
package com.evroren.location.common.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class DetailHolder
{
    public TextView note;
    public ImageView arrow;
    public Button action;
    public TextView flag;
    public TextView title;
    public LinearLayout container;
    public ImageView badge;
    final DetailAdapter detailAdapter;

    DetailHolder(DetailAdapter adapter)
    {
        this.detailAdapter = adapter;
    }
}
