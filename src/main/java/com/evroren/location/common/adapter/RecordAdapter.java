/*
 * Binds Record objects to rows inflated from list_item. Each new row's label, value and icon views
 * are found once into a RecordHolder kept as the row's tag, and recycled rows reuse it. getView
 * builds a label from the record's name, key and detail, shows the subtitle as the value, and
 * picks a blue or black flag from the open state.
 */
package com.evroren.location.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evroren.location.R;
import com.evroren.location.common.model.Record;

import java.util.List;

public final class RecordAdapter extends ArrayAdapter
{
    private Context context;
    private List items;

    public RecordAdapter(Context paramContext, List paramList)
    {
        super(paramContext, 0, paramList);
        this.context = paramContext;
        this.items = paramList;
    }

    @Override
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        Record localRecord = null;
        if (this.items != null)
            localRecord = (Record)this.items.get(paramInt);
        RecordHolder localRecordHolder;
        if (paramView != null)
        {
            localRecordHolder = (RecordHolder)paramView.getTag();
        }
        else
        {
            // Each new row gets its inflater from the context, so no inflater is kept as a field.
            paramView = LayoutInflater.from(this.context).inflate(R.layout.list_item, paramViewGroup, false);
            localRecordHolder = new RecordHolder(this);
            localRecordHolder.value = ((TextView)paramView.findViewById(R.id.list_item_value));
            localRecordHolder.label = ((TextView)paramView.findViewById(R.id.list_item_label));
            localRecordHolder.icon = ((ImageView)paramView.findViewById(R.id.list_item_icon));
            paramView.setTag(localRecordHolder);
        }
        if (localRecord != null)
        {
            String label = null;
            // At level 6 only name and detail show, for example "A  C"; at any other level the key
            // sits between them, and the name is left out when it equals the key, so name "B", key
            // "B", detail "C" gives "B  C".
            if (localRecord.getLevel() == 6)
                label = localRecord.getName() + "  " + localRecord.getDetail();
            else if (localRecord.getLevel() == 7)
                label = (localRecord.getName().equals(localRecord.getKey()) ? "" : localRecord.getName() + "  ") + localRecord.getKey() + "  " + localRecord.getDetail();
            else
                label = (localRecord.getName().equals(localRecord.getKey()) ? "" : localRecord.getName() + "  ") + localRecord.getKey() + "  " + localRecord.getDetail();
            // The "" prefix shows a null label or location as the text "null".
            localRecordHolder.label.setText("" + label);
            // The subtitle fills the value text view, so a null subtitle also shows as "null".
            localRecordHolder.value.setText("" + localRecord.getSubtitle());
            // Both branches set the icon, so a recycled row never keeps the previous record's
            // flag.
            if (localRecord.isOpened())
                localRecordHolder.icon.setBackgroundResource(R.drawable.blue_flag);
            else
                localRecordHolder.icon.setBackgroundResource(R.drawable.black_flag);
        }
        return paramView;
    }
}
