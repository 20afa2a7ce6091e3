/*
 * Binds ShowInfo objects to rows inflated from list_show, showing each item's name and an arrow.
 * Each new row's child views are found once into a ShowHolder kept as the row's tag, and recycled
 * rows reuse it. The arrow is green when the item is opened and gray otherwise.
 */
package com.evroren.location.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evroren.location.R;
import com.evroren.location.common.model.ShowInfo;

import java.util.List;

public final class ShowAdapter extends ArrayAdapter
{
    private Context context;
    private LayoutInflater inflater = null;
    private List items = null;

    public ShowAdapter(Context paramContext, List paramList)
    {
        super(paramContext, 0, paramList);
        this.context = paramContext;
        this.items = paramList;
        // Built once here and reused for every new row.
        this.inflater = LayoutInflater.from(paramContext);
    }

    @Override
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        ShowInfo localShowInfo = null;
        ShowHolder localShowHolder;
        if (this.items != null)
            localShowInfo = (ShowInfo)this.items.get(paramInt);
        if (paramView != null)
        {
            localShowHolder = (ShowHolder)paramView.getTag();
        }
        else
        {
            paramView = this.inflater.inflate(R.layout.list_show, paramViewGroup, false);
            localShowHolder = new ShowHolder(this);
            localShowHolder.container = ((LinearLayout)paramView.findViewById(R.id.show_list_view));
            localShowHolder.name = ((TextView)paramView.findViewById(R.id.list_item_label));
            localShowHolder.icon = ((ImageView)paramView.findViewById(R.id.list_item_icon));
            // Storing the holder as the tag is what lets a recycled row skip the findViewById
            // lookups.
            paramView.setTag(localShowHolder);
        }
        if (localShowInfo != null)
        {
            // The title comes from getChineseName, and a null value shows as "null".
            localShowHolder.name.setText("" + localShowInfo.getChineseName());
            // Both branches set the arrow, so a recycled row never keeps the previous item's
            // arrow.
            if (localShowInfo.isOpened())
                localShowHolder.icon.setBackgroundResource(R.drawable.green_arrow_right);
            else
                localShowHolder.icon.setBackgroundResource(R.drawable.gray_arrow_right);
        }
        return paramView;
    }
}
