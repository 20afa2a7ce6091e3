/*
 * Holds the label, icon and value views of one record row, kept as the row's tag so RecordAdapter
 * can reuse them.
 */
package com.evroren.location.common.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class RecordHolder
{
    public TextView label;
    public ImageView icon;
    public TextView value;
    final RecordAdapter recordAdapter;

    RecordHolder(RecordAdapter paramRecordAdapter)
    {
        this.recordAdapter = paramRecordAdapter;
    }
}
