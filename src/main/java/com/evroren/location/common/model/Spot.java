package com.evroren.location.common.model;

import java.io.Serializable;

/**
 * Serializable contact: its name, contact id and phone number. The fields are package-private, so
 * same-package code reads contactId directly.
 */
public final class Spot
    implements Serializable
{
    String name;
    int contactId;
    String number;

    public String getName()
    {
        return this.name;
    }

    public int getContactId()
    {
        return this.contactId;
    }

    public String getNumber()
    {
        return this.number;
    }

    public void setName(String paramString)
    {
        this.name = paramString;
    }

    public void setContactId(int paramInt)
    {
        this.contactId = paramInt;
    }

    public void setNumber(String paramString)
    {
        this.number = paramString;
    }
}
