/*
 * Seven array ids as compile-time int constants filling 2131034112 to 2131034118 with no gaps;
 * shows_cname and shows_ename sit side by side.
 */
package com.evroren.location.incoming;

public final class R$array {
	public static final int UMageList=2131034117;
	public static final int shows_cname=2131034112;
	public static final int shows_ename=2131034113;
	public static final int UMgenderList=2131034118;
	public static final int auto_update=2131034114;
	public static final int auto_update_db=2131034115;
	public static final int tip_size=2131034116;
}
