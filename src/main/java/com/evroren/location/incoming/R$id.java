/*
 * Holds the ids of 133 views as compile-time int constants, all between 2131296256 for imgv_menu
 * and 2131296388 for feedback_submit. Entries are listed by name, but their values follow a
 * separate order, so neighbours in the list are often far apart in value; the groups noted below
 * are where values run in a pattern. As with the other id classes here, the values are copied into
 * reading classes when those classes compile.
 */
package com.evroren.location.incoming;

public final class R$id {
	/**
	 * Capital letters sort before lowercase ones, so ScrollView comes first in name order; its
	 * value, 2131296380, sits between umeng_analyse_feedback_submit at 2131296379 and rootId at
	 * 2131296381.
	 */
	public static final int ScrollView=2131296380;
	/**
	 * By value the three android_ad_ ids run imgIcon, txtName, txtMemo, from 2131296282 to
	 * 2131296284, not in the listed order.
	 */
	public static final int android_ad_imgIcon=2131296282;
	public static final int android_ad_txtMemo=2131296284;
	public static final int android_ad_txtName=2131296283;
	/**
	 * btn0 to btn2 take three values in a row, so btn0 + n gives btnN for n from 0 to 2; for
	 * example 2131296270 + 2 = 2131296272 for btn2.
	 */
	public static final int btn0=2131296270;
	public static final int btn1=2131296271;
	public static final int btn2=2131296272;
	public static final int btn_dlg_download=2131296266;
	public static final int button_choose=2131296298;
	public static final int button_copyto=2131296323;
	public static final int button_item=2131296306;
	public static final int button_search=2131296321;
	public static final int button_sendto=2131296324;
	public static final int button_view=2131296326;
	public static final int button_yes=2131296288;
	public static final int checkbox=2131296343;
	public static final int content=2131296344;
	/**
	 * The view and choose ids alternate, so dialog_show_ip_viewN is 2131296289 + 2N and the
	 * matching chooseN is one more; for N = 3 that gives 2131296295 and 2131296296.
	 */
	public static final int dialog_show_ip_choose1=2131296292;
	public static final int dialog_show_ip_choose2=2131296294;
	public static final int dialog_show_ip_choose3=2131296296;
	public static final int dialog_show_ip_view1=2131296291;
	public static final int dialog_show_ip_view2=2131296293;
	public static final int dialog_show_ip_view3=2131296295;
	public static final int dismiss=2131296285;
	/**
	 * dlg_image_tips0 to dlg_image_tips2 fill 2131296275 to 2131296277 in index order.
	 */
	public static final int dlg_image_tips0=2131296275;
	public static final int dlg_image_tips1=2131296276;
	public static final int dlg_image_tips2=2131296277;
	public static final int dlg_parent=2131296265;
	public static final int dragview=2131296345;
	public static final int et=2131296297;
	/**
	 * feedback_umeng_title, feedback_title, feedback_content and the age, gender and submit ids
	 * run 2131296383 to 2131296388 in that order; the similar umeng_analyse_ span 2131296374 to
	 * 2131296379 holds umeng_analyse_feedback_see_list_btn where this group holds feedback_title.
	 */
	public static final int feedback_age_spinner=2131296386;
	public static final int feedback_content=2131296385;
	public static final int feedback_gender_spinner=2131296387;
	public static final int feedback_submit=2131296388;
	public static final int feedback_title=2131296384;
	public static final int feedback_umeng_title=2131296383;
	public static final int icon=2131296279;
	public static final int image=2131296273;
	public static final int imgv_goto_item=2131296305;
	public static final int imgv_item=2131296301;
	public static final int imgv_menu=2131296256;
	/**
	 * imgv_notification, tv_name_notification, tv_content_notification and tv_time_notification
	 * run 2131296335 to 2131296338 in that order.
	 */
	public static final int imgv_notification=2131296335;
	public static final int imgv_search=2131296311;
	public static final int imgv_selectall=2131296289;
	public static final int imgv_show=2131296308;
	public static final int imgv_tip=2131296314;
	public static final int imgv_update=2131296317;
	/**
	 * layout_item, v_item, update_have_new, imgv_goto_item and button_item take 2131296302 to
	 * 2131296306 in that order, right after imgv_item at 2131296301, although their names are
	 * spread across the list.
	 */
	public static final int layout_item=2131296302;
	public static final int layout_next=2131296327;
	/**
	 * By value these run layout_pre 2131296325, button_view 2131296326, layout_next 2131296327.
	 */
	public static final int layout_pre=2131296325;
	public static final int layout_search=2131296310;
	public static final int layout_show=2131296307;
	/**
	 * Each layout_text id is one below its tv_text partner, for example layout_textcolor
	 * 2131296331 and tv_textcolor 2131296332; the size, color and position pairs run 2131296329 to
	 * 2131296334 in that order.
	 */
	public static final int layout_textcolor=2131296331;
	public static final int layout_textposition=2131296333;
	public static final int layout_textsize=2131296329;
	public static final int layout_tip=2131296313;
	public static final int layout_title=2131296287;
	public static final int layout_update=2131296316;
	public static final int ll_title=2131296274;
	public static final int lv=2131296319;
	public static final int pb_loading=2131296320;
	public static final int rl_center=2131296267;
	public static final int rl_download_tips=2131296269;
	public static final int rootId=2131296381;
	public static final int scrImage=2131296268;
	public static final int sdk_reco_layout=2131296258;
	public static final int sdk_red_point=2131296260;
	public static final int seekbar=2131296328;
	public static final int text=2131296281;
	public static final int title=2131296280;
	public static final int tv_about=2131296341;
	public static final int tv_back=2131296290;
	public static final int tv_content_item=2131296300;
	public static final int tv_content_notification=2131296337;
	public static final int tv_feedback=2131296339;
	public static final int tv_name_item=2131296299;
	public static final int tv_name_notification=2131296336;
	public static final int tv_recommend=2131296259;
	public static final int tv_result=2131296322;
	public static final int tv_save=2131296342;
	public static final int tv_sharesoft=2131296340;
	public static final int tv_textcolor=2131296332;
	public static final int tv_textposition=2131296334;
	public static final int tv_textsize=2131296330;
	public static final int tv_time_notification=2131296338;
	/**
	 * The four tv_titleN_main ids step by 3, so tv_titleN_main = 2131296309 + 3(N − 1), giving
	 * 2131296318 for N = 4; the two values between steps go to the matching layout_ and imgv_ ids,
	 * as layout_search 2131296310 and imgv_search 2131296311 before tv_title2_main.
	 */
	public static final int tv_title1_main=2131296309;
	public static final int tv_title2_main=2131296312;
	public static final int tv_title3_main=2131296315;
	public static final int tv_title4_main=2131296318;
	public static final int txt_time=2131296286;
	public static final int umengBannerTop=2131296382;
	/**
	 * The thirty-four umeng_analyse_ ids fill 2131296346 to 2131296379 with no gaps, though not in
	 * the listed name order.
	 */
	public static final int umeng_analyse_app=2131296346;
	public static final int umeng_analyse_appIcon=2131296347;
	public static final int umeng_analyse_atomLinearLayout=2131296353;
	public static final int umeng_analyse_atom_left_margin=2131296354;
	public static final int umeng_analyse_atom_right_margin=2131296358;
	public static final int umeng_analyse_atomtxt=2131296356;
	public static final int umeng_analyse_bottom_sub=2131296360;
	public static final int umeng_analyse_btnSendFb=2131296362;
	public static final int umeng_analyse_bubble=2131296355;
	public static final int umeng_analyse_description=2131296351;
	public static final int umeng_analyse_dev_reply=2131296367;
	public static final int umeng_analyse_editTxtFb=2131296361;
	public static final int umeng_analyse_exitBtn=2131296371;
	public static final int umeng_analyse_feedback_age_spinner=2131296377;
	public static final int umeng_analyse_feedback_content=2131296376;
	public static final int umeng_analyse_feedback_conversation_title=2131296359;
	public static final int umeng_analyse_feedback_gender_spinner=2131296378;
	public static final int umeng_analyse_feedback_see_list_btn=2131296375;
	public static final int umeng_analyse_feedback_submit=2131296379;
	public static final int umeng_analyse_feedback_umeng_title=2131296374;
	public static final int umeng_analyse_feedbackpreview=2131296366;
	public static final int umeng_analyse_imgBtn_submitFb=2131296364;
	public static final int umeng_analyse_new_dev_reply_box=2131296370;
	public static final int umeng_analyse_new_reply_alert_title=2131296369;
	public static final int umeng_analyse_new_reply_notifier=2131296365;
	public static final int umeng_analyse_notification=2131296349;
	public static final int umeng_analyse_progress_bar=2131296352;
	public static final int umeng_analyse_progress_text=2131296348;
	public static final int umeng_analyse_rootId=2131296373;
	public static final int umeng_analyse_see_detail_btn=2131296372;
	public static final int umeng_analyse_stateOrTime=2131296357;
	public static final int umeng_analyse_state_or_date=2131296368;
	public static final int umeng_analyse_title=2131296350;
	public static final int umeng_analyse_um_feedbacklist_title=2131296363;
	public static final int update_have_new=2131296304;
	public static final int v_item=2131296303;
	/**
	 * Unlike the tv_title ids, v_title1_main to v_title4_main step by one, so v_titleN_main =
	 * 2131296260 + N.
	 */
	public static final int v_title1_main=2131296261;
	public static final int v_title2_main=2131296262;
	public static final int v_title3_main=2131296263;
	public static final int v_title4_main=2131296264;
	public static final int viewpager=2131296257;
	public static final int viewpagerLayout=2131296278;
}
