/*
 * Holds the ids of 16 styles as compile-time int constants filling 2131230720 to 2131230735,
 * listed by name while the values follow another order, from tv_title_main at the low end to
 * dialog at the high end.
 */
package com.evroren.location.incoming;

public final class R$style {
	public static final int CheckBoxLocationPos=2131230725;
	public static final int dialog=2131230735;
	public static final int divier=2131230733;
	public static final int imgv_bottom=2131230730;
	public static final int layout=2131230724;
	public static final int layout_bottom=2131230729;
	public static final int lv=2131230723;
	public static final int popAnimation=2131230728;
	public static final int tv_bottom=2131230732;
	public static final int tv_popwindow=2131230726;
	public static final int tv_recommend=2131230734;
	public static final int tv_title_main=2131230720;
	public static final int v_bottom=2131230731;
	public static final int v_popwindow=2131230727;
	public static final int v_title_main=2131230721;
	public static final int v_title_show=2131230722;
}
