/*
 * Orders Records by name with a Chinese-locale Collator and reduces its result to -1, 0 or 1;
 * PhoneDataHelper uses it to sort SMS and phone-book lists.
 */
package com.evroren.location.contacts;

import com.evroren.location.common.model.Record;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

final class NameComparator implements Comparator
{
  public final int compare(Object a1, Object a2)
  {
	Record l1 = (Record)a1;
	Record l2 = (Record)a2;
	int result = 0;
    Collator instance = Collator.getInstance(Locale.CHINA);
    
    if (instance.compare(l1.getName(), l2.getName()) < 0) {
    	result = -1;
    } else if (instance.compare(l1.getName(), l2.getName()) > 0) {
    	result = 1;
    }

    return result;
  }
}
