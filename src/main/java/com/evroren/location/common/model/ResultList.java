/*
 * Serializable holder for one list of items, which is passed in and returned as the same object.
 */
package com.evroren.location.common.model;

import java.io.Serializable;
import java.util.List;

public final class ResultList
    implements Serializable
{
    private List items;

    public List getItems()
    {
        return this.items;
    }

    public void setItems(List paramList)
    {
        this.items = paramList;
    }
}
