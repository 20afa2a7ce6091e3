package com.evroren.location.common.model;

/**
 * Plain value for unread missed calls from one number: the caller's name, the date of the first
 * call, the number and the call count. The fields are package-private, so same-package code can
 * read date directly.
 */
public final class Place
{
    String name;
    String date;
    String number;
    int count;

    public int getCount()
    {
        return this.count;
    }

    public String getName()
    {
        return this.name;
    }

    public String getNumber()
    {
        return this.number;
    }

    public void setNumber(String paramString)
    {
        this.number = paramString;
    }

    public void setDate(String paramString)
    {
        this.date = paramString;
    }

    public void setCount(int paramInt)
    {
        this.count = paramInt;
    }

    public void setName(String paramString)
    {
        this.name = paramString;
    }
}
