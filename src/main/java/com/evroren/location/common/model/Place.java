package com.evroren.location.common.model;

/**
 * Plain value for a place's name, code, address and count. The fields are package-private, so
 * same-package code can read code directly.
 */
public final class Place
{
    String name;
    String code;
    String address;
    int count;

    public int getCount()
    {
        return this.count;
    }

    public String getName()
    {
        return this.name;
    }

    public String getAddress()
    {
        return this.address;
    }

    public void setAddress(String paramString)
    {
        this.address = paramString;
    }

    public void setCode(String paramString)
    {
        this.code = paramString;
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
