/*
 * Orders Records by timestamp, newest first, with equal timestamps comparing as 0; loadCallLog
 * uses it to sort call entries.
 */
package com.evroren.location.contacts;

import com.evroren.location.common.model.Record;

import java.util.Comparator;

final class RecencyComparator
  implements Comparator
{
  public final int compare(Object a1, Object a2)
  {
	Record l1 = (Record)a1;
	Record l2 = (Record)a2;
	int result = 0;
    if (l1.getTimestamp() > l2.getTimestamp()) {
    	result = -1;
    } else if (l1.getTimestamp() < l2.getTimestamp()) {
    	result = 1;
    }
    
    return result;
  }
}
