/*
 * Callback that hands a picker's chosen integer value back to its caller.
 */
package com.evroren.location.contacts;

/**
 * Receives a setting the user picked, such as a colour.
 */
public interface SettingListener {
	void onSettingChanged(int value);
}
