/*
 * Serializable show item with two names, an id and an open flag. ShowAdapter shows the name from
 * getChineseName and the arrow from isOpened.
 */
package com.evroren.location.common.model;

import java.io.Serializable;

public final class ShowInfo
    implements Serializable
{
    private String cName;
    private String eName;
    private int id;
    private boolean isOpened;

    /**
     * Returns cName, the text ShowAdapter puts in the row title.
     */
    public String getChineseName()
    {
        return this.cName;
    }

    public int getId()
    {
        return this.id;
    }

    public String getEnglishName()
    {
        return this.eName;
    }

    public boolean isOpened()
    {
        return this.isOpened;
    }

    public void setChineseName(String paramString)
    {
        this.cName = paramString;
    }

    public void setId(int paramInt)
    {
        this.id = paramInt;
    }

    public void setEnglishName(String paramString)
    {
        this.eName = paramString;
    }

    public void setOpened(boolean paramBoolean)
    {
        this.isOpened = paramBoolean;
    }

    @Override
    public String toString()
    {
        // Lists all four fields, which is handy when logging.
        return "ShowInfo [cName=" + this.cName + ", id=" + this.id + ", isOpened=" + this.isOpened + ", eName=" + this.eName + "]";
    }
}
