/*
 * Holds the ids of 55 strings as compile-time int constants, all between 2131165184 for hello and
 * 2131165238 for UMDialog_InstallAPK. The list puts the UM names first because capital letters
 * sort before lowercase ones, but the values follow another order, so listed neighbours need not
 * be numeric neighbours.
 */
package com.evroren.location.incoming;

public final class R$string {
	/**
	 * The UM update strings take the top values in the order UMUpdateTitle 2131165230,
	 * UMNewVersion, UMGprsCondition, UMUpdateNow, UMAppUpdate, UMUpdatingNow, UMNotNow,
	 * UMToast_IsUpdating and UMDialog_InstallAPK 2131165238.
	 */
	public static final int UMAppUpdate=2131165234;
	public static final int UMBreak_Network=2131165229;
	public static final int UMContentTooLong=2131165207;
	public static final int UMDeleteFeedback=2131165223;
	public static final int UMDeleteMsg=2131165225;
	public static final int UMDeleteThread=2131165221;
	public static final int UMDialog_InstallAPK=2131165238;
	public static final int UMEmptyFbNotAllowed=2131165206;
	/**
	 * The list-item states run ReSend, Sending, Fail at 2131165208 to 2131165210, and the atom
	 * states run Sending then Resend at 2131165211 and 2131165212.
	 */
	public static final int UMFbList_ListItem_State_Fail=2131165210;
	public static final int UMFbList_ListItem_State_ReSend=2131165208;
	public static final int UMFbList_ListItem_State_Sending=2131165209;
	public static final int UMFb_Atom_State_Resend=2131165212;
	public static final int UMFb_Atom_State_Sending=2131165211;
	public static final int UMFeedbackContent=2131165217;
	public static final int UMFeedbackConversationTitle=2131165215;
	public static final int UMFeedbackListTitle=2131165214;
	public static final int UMFeedbackSummit=2131165218;
	public static final int UMFeedbackTitle=2131165216;
	public static final int UMFeedbackUmengTitle=2131165213;
	public static final int UMGprsCondition=2131165232;
	public static final int UMNewReplyAlertTitle=2131165220;
	public static final int UMNewReplyFlick=2131165226;
	public static final int UMNewReplyHint=2131165228;
	public static final int UMNewReplyTitle=2131165227;
	public static final int UMNewVersion=2131165231;
	public static final int UMNotNow=2131165236;
	public static final int UMResendFeedback=2131165224;
	public static final int UMToast_IsUpdating=2131165237;
	public static final int UMUpdateNow=2131165233;
	public static final int UMUpdateTitle=2131165230;
	public static final int UMUpdatingNow=2131165235;
	public static final int UMViewFeedback=2131165222;
	public static final int UMViewThread=2131165219;
	public static final int about=2131165200;
	public static final int about_text=2131165205;
	public static final int activity_name=2131165186;
	public static final int all_name=2131165187;
	/**
	 * hello, app_name, activity_name and all_name hold the four lowest values, 2131165184 to
	 * 2131165187.
	 */
	public static final int app_name=2131165185;
	public static final int cancel=2131165203;
	public static final int close=2131165202;
	public static final int copyto=2131165193;
	public static final int get_note_text=2131165204;
	public static final int giveup=2131165199;
	public static final int hello=2131165184;
	public static final int horizontal_center=2131165196;
	public static final int note_title=2131165197;
	public static final int open=2131165201;
	public static final int save=2131165195;
	public static final int save_note_text=2131165198;
	public static final int search=2131165192;
	public static final int sendto=2131165194;
	/**
	 * title1_main to title4_main step by one from 2131165188, so titleN_main = 2131165187 + N.
	 */
	public static final int title1_main=2131165188;
	public static final int title2_main=2131165189;
	public static final int title3_main=2131165190;
	public static final int title4_main=2131165191;
}
