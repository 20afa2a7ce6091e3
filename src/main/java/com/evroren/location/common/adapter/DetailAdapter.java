/*
 * Binds DetailInfo objects to rows inflated from list_show_detail for a list view. Each new row's
 * child views are looked up once into a DetailHolder stored as the row's tag, and later calls for
 * recycled rows read that holder back instead of searching again. getView then sets the title, the
 * note and its colour, a badge or a tinted arrow, and a flag, all chosen from the item's fields
 * and its position.
 */
package com.evroren.location.common.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evroren.location.R;
import com.evroren.location.common.model.DetailInfo;

import java.util.List;

public final class DetailAdapter extends ArrayAdapter
{
    private Context context;
    private LayoutInflater inflater = null;
    /**
     * The same list handed to the superclass; getView reads items from it by position.
     */
    private List items = null;

    public DetailAdapter(Context paramContext, List paramList)
    {
        super(paramContext, 0, paramList);
        this.context = paramContext;
        this.items = paramList;
        // Built once here and reused for every new row, rather than looked up on each getView
        // call.
        this.inflater = LayoutInflater.from(paramContext);
    }

    @Override
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        // Stays null when the list is null, and then the row is returned with no data bound.
        DetailInfo localDetailInfo = null;
        DetailHolder localDetailHolder;
        if (this.items != null)
            localDetailInfo = (DetailInfo)this.items.get(paramInt);
        if (paramView != null)
        {
            // Only rows this adapter inflated carry a DetailHolder tag, so a recycled row must
            // come from this adapter for the cast to hold.
            localDetailHolder = (DetailHolder)paramView.getTag();
        }
        else
        {
            paramView = this.inflater.inflate(R.layout.list_show_detail, paramViewGroup, false);
            localDetailHolder = new DetailHolder(this);
            localDetailHolder.container = ((LinearLayout)paramView.findViewById(R.id.show_list_view));
            localDetailHolder.title = ((TextView)paramView.findViewById(R.id.list_item_label));
            localDetailHolder.arrow = ((ImageView)paramView.findViewById(R.id.list_item_icon));
            localDetailHolder.badge = ((ImageView)paramView.findViewById(R.id.list_show_badge));
            localDetailHolder.note = ((TextView)paramView.findViewById(R.id.list_item_value));
            localDetailHolder.action = ((Button)paramView.findViewById(R.id.list_show_action));
            localDetailHolder.flag = ((TextView)paramView.findViewById(R.id.list_show_flag));
            // Storing the holder as the tag is what lets the recycled branch above skip the
            // findViewById lookups.
            paramView.setTag(localDetailHolder);
        }
        // Every visibility below is set on both branches because a recycled row keeps whatever
        // state its last item left behind.
        if (localDetailInfo != null)
        {
            // Concatenating with "" shows a null name as the text "null".
            localDetailHolder.title.setText("" + localDetailInfo.getName());
            // A null or empty description hides the note, so no blank line takes space.
            if ((localDetailInfo.getDescription() != null) && (!localDetailInfo.getDescription().equals("")))
            {
                localDetailHolder.note.setVisibility(View.VISIBLE);
                localDetailHolder.note.setText("" + localDetailInfo.getDescription());
                // rows 1 and 3 show their note in a different colour
                if ((paramInt == 3) || (paramInt == 1))
                    localDetailHolder.note.setTextColor(this.context.getResources().getColor(R.color.emerald));
                else
                    localDetailHolder.note.setTextColor(this.context.getResources().getColor(R.color.orange_yellow));
            }
            else
            {
                localDetailHolder.note.setVisibility(View.GONE);
            }
            // Status 1, which DetailInfo.markDone sets, shows the badge in place of the arrow; any
            // other status shows the arrow, green when opened and gray otherwise.
            if (localDetailInfo.getStatus() == 1)
            {
                localDetailHolder.badge.setVisibility(View.VISIBLE);
                localDetailHolder.arrow.setVisibility(View.GONE);
            }
            else
            {
                localDetailHolder.badge.setVisibility(View.GONE);
                localDetailHolder.arrow.setVisibility(View.VISIBLE);
                if (localDetailInfo.isOpened())
                    localDetailHolder.arrow.setBackgroundResource(R.drawable.green_arrow_right);
                else
                    localDetailHolder.arrow.setBackgroundResource(R.drawable.gray_arrow_right);
            }
            // The action button is hidden on every bound row.
            localDetailHolder.action.setVisibility(View.GONE);
            // The flag follows the open state at position 0 and is hidden at every other position.
            if (paramInt == 0)
            {
                // Logs the open state of the item at position 0.
                Log.i("msj", localDetailInfo.isOpened() + "");
                if (localDetailInfo.isOpened())
                    localDetailHolder.flag.setVisibility(View.VISIBLE);
                else
                    localDetailHolder.flag.setVisibility(View.GONE);
            }
            else
            {
                localDetailHolder.flag.setVisibility(View.GONE);
            }
        }
        return paramView;
    }
}
