/*
 * Two animation ids written as hex literals; pop_disappear is pop_appear plus one.
 */
package com.evroren.location.incoming;

public final class R$anim {
	public static final int pop_appear = 0x7f040000;
	public static final int pop_disappear = 0x7f040001;
}
