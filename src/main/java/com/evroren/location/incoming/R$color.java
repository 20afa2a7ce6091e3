/*
 * Eleven color ids as compile-time int constants filling 2131099648 to 2131099658; they are listed
 * by name, but their values run in another order, from bg at 2131099648 to yellow at 2131099658.
 */
package com.evroren.location.incoming;

public final class R$color {
	public static final int bg=2131099648;
	public static final int black=2131099649;
	public static final int blue=2131099655;
	public static final int divier=2131099657;
	public static final int line_h=2131099652;
	public static final int mygreen=2131099651;
	public static final int red=2131099653;
	public static final int tran=2131099654;
	public static final int top=2131099656;
	public static final int white=2131099650;
	public static final int yellow=2131099658;
}
