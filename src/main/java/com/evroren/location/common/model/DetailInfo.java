/*
 * Serializable detail item holding a name, an id, an open flag, a status and a description.
 * DetailAdapter reads these to fill one row, and markDone is the only member shown that changes
 * the status.
 */
package com.evroren.location.common.model;

import java.io.Serializable;

public final class DetailInfo
    implements Serializable
{
    private String name;
    private int id;
    private boolean isOpened;
    private String englishName;
    /**
     * DetailAdapter treats the value 1 as done and shows a badge for it; any other value,
     * including the default 0, shows an arrow.
     */
    private int status;
    private String description;

    public String getDescription()
    {
        return this.description;
    }

    public int getId()
    {
        return this.id;
    }

    public String getName()
    {
        return this.name;
    }

    public int getStatus()
    {
        return this.status;
    }

    public boolean isOpened()
    {
        return this.isOpened;
    }

    public void markDone()
    {
        // Sets the status to 1, the value DetailAdapter checks before it shows the badge.
        this.status = 1;
    }

    public void setDescription(String paramString)
    {
        this.description = paramString;
    }

    public void setId(int paramInt)
    {
        this.id = paramInt;
    }

    public void setName(String paramString)
    {
        this.name = paramString;
    }

    public void setOpened(boolean paramBoolean)
    {
        this.isOpened = paramBoolean;
    }

    @Override
    public String toString()
    {
        return "ShowInfo [cName=" + this.name + ", id=" + this.id + ", isOpened=" + this.isOpened + ", eName=" + this.englishName + "]";
    }
}
