/*
 * Serializable list entry that RecordAdapter turns into one row: name, key, detail and level build
 * the label, subtitle fills the value, and opened picks the flag. Equality and hashing depend only
 * on the key.
 */
package com.evroren.location.common.model;

import java.io.Serializable;

public final class Record
    implements Serializable
{
    private String detail;
    private String key;
    /**
     * RecordAdapter treats level 6 as the case that leaves the key out of the label.
     */
    private int level;
    private String name;
    private String note;
    private boolean opened;
    private String subtitle;
    private long timestamp;

    // Two records are equal when they share the same non-empty key.
    @Override
    public boolean equals(Object paramObject)
    {
        // Stays false for a null argument, and also when this record's key is null or empty, so a
        // record with an empty key is not even equal to itself.
        boolean bool = false;
        Record localRecord;
        if (paramObject != null)
        {
            localRecord = (Record)paramObject;
            if ((localRecord != null) && (this.key != null) && (this.key.length() > 0))
                bool = this.key.equals(localRecord.key);
        }
        return bool;
    }

    // Records with equal keys hash alike, so hash sets and maps agree with equals.
    @Override
    public int hashCode()
    {
        // A null key hashes to 0.
        return this.key != null ? this.key.hashCode() : 0;
    }

    public String getDetail()
    {
        return this.detail;
    }

    public String getKey()
    {
        return this.key;
    }

    public int getLevel()
    {
        return this.level;
    }

    public String getName()
    {
        return this.name;
    }

    public String getNote()
    {
        return this.note;
    }

    public String getSubtitle()
    {
        return this.subtitle;
    }

    public long getTimestamp()
    {
        return this.timestamp;
    }

    public boolean isOpened()
    {
        return this.opened;
    }

    public void setDetail(String paramString)
    {
        this.detail = paramString;
    }

    public void setKey(String paramString)
    {
        this.key = paramString;
    }

    public void setLevel(int paramInt)
    {
        this.level = paramInt;
    }

    public void setName(String paramString)
    {
        this.name = paramString;
    }

    public void setNote(String paramString)
    {
        this.note = paramString;
    }

    public void setOpened(boolean paramBoolean)
    {
        this.opened = paramBoolean;
    }

    public void setSubtitle(String paramString)
    {
        this.subtitle = paramString;
    }

    public void setTimestamp(long paramLong)
    {
        this.timestamp = paramLong;
    }
}
