package com.evroren.location.common.model;

import java.io.Serializable;

/**
 * Serializable value holding name, title and rank. The fields are package-private, so same-package
 * code reads rank directly.
 */
public final class Spot
    implements Serializable
{
    String name;
    int rank;
    String title;

    public String getName()
    {
        return this.name;
    }

    public int getRank()
    {
        return this.rank;
    }

    public String getTitle()
    {
        return this.title;
    }

    public void setName(String paramString)
    {
        this.name = paramString;
    }

    public void setRank(int paramInt)
    {
        this.rank = paramInt;
    }

    public void setTitle(String paramString)
    {
        this.title = paramString;
    }
}
