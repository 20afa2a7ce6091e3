/*
 * Holds the ids of 39 layouts as compile-time int constants, listed in name order with values
 * rising by one per entry from 2130903040 for activity_main to 2130903078 for umeng_feedback.
 */
package com.evroren.location.incoming;

public final class R$layout {
	public static final int activity_main=2130903040;
	public static final int android_ad_dlg_confirm=2130903041;
	/**
	 * Each landscape layout sits one below its portrait partner, as 2130903042 and 2130903043 here
	 * and 2130903045 and 2130903046 for the new_ pair.
	 */
	public static final int android_ad_exit_scr_dialog_layout_landscape=2130903042;
	public static final int android_ad_exit_scr_dialog_layout_portrait=2130903043;
	public static final int android_ad_image=2130903044;
	public static final int android_ad_new_exit_scr_dialog_layout_landscape=2130903045;
	public static final int android_ad_new_exit_scr_dialog_layout_portrait=2130903046;
	public static final int android_ad_notify=2130903047;
	public static final int android_ad_recommend_item=2130903048;
	public static final int android_ad_scr_dialog_layout=2130903049;
	/**
	 * The entries from choose to preview take 2130903050 to 2130903068, between the android_ad_
	 * block ending at 2130903049 and the umeng_ block starting at 2130903069.
	 */
	public static final int choose=2130903050;
	public static final int dialog_show_ip=2130903051;
	public static final int dialog_update_error=2130903052;
	public static final int item_number=2130903053;
	public static final int item_show=2130903054;
	public static final int item_tip=2130903055;
	public static final int item_update=2130903056;
	public static final int layout_bottom=2130903057;
	public static final int layout_calllog=2130903058;
	public static final int layout_contactor=2130903059;
	public static final int layout_message=2130903060;
	public static final int layout_search=2130903061;
	public static final int layout_show=2130903062;
	public static final int layout_tip=2130903063;
	public static final int layout_update=2130903064;
	public static final int notification_adding=2130903065;
	public static final int notification_phone_missing=2130903066;
	public static final int popwindow_menu=2130903067;
	public static final int preview=2130903068;
	/**
	 * Ten umeng_ entries close the list in name order, so umeng_analyse_feedback_atom is
	 * umeng_analyse_download_notification + 1.
	 */
	public static final int umeng_analyse_download_notification=2130903069;
	public static final int umeng_analyse_feedback_atom=2130903070;
	public static final int umeng_analyse_feedback_conversation=2130903071;
	public static final int umeng_analyse_feedback_conversation_item=2130903072;
	public static final int umeng_analyse_feedback_conversations=2130903073;
	public static final int umeng_analyse_feedback_conversations_item=2130903074;
	public static final int umeng_analyse_feedback_list_item=2130903075;
	public static final int umeng_analyse_new_reply_alert_dialog=2130903076;
	public static final int umeng_analyse_send_feedback=2130903077;
	public static final int umeng_feedback=2130903078;
}
