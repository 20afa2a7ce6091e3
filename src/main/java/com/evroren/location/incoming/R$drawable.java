/*
 * Holds the ids of 116 drawable entries as compile-time int constants, listed in name order with
 * values rising by one per entry from 2130837504 to 2130837619. Because each field is a static
 * final int set from a literal, the compiler copies its value into every class that reads it, so a
 * changed value reaches those classes only after they are recompiled.
 */
package com.evroren.location.incoming;

public final class R$drawable {
	/**
	 * The twenty-one android_ad_ entries take 2130837504 to 2130837524; a base name and its _f and
	 * _n forms sit side by side, as android_ad_back, android_ad_back_f and android_ad_back_n at
	 * 2130837504, 2130837505 and 2130837506.
	 */
	public static final int android_ad_back=2130837504;
	public static final int android_ad_back_f=2130837505;
	public static final int android_ad_back_n=2130837506;
	public static final int android_ad_bg=2130837507;
	public static final int android_ad_bt=2130837508;
	public static final int android_ad_bt_f=2130837509;
	public static final int android_ad_bt_n=2130837510;
	public static final int android_ad_dismiss=2130837511;
	/**
	 * android_ad_dlg_btn uses _n and _p suffixes instead, and the three take 2130837512 to
	 * 2130837514.
	 */
	public static final int android_ad_dlg_btn=2130837512;
	public static final int android_ad_dlg_btn_n=2130837513;
	public static final int android_ad_dlg_btn_p=2130837514;
	public static final int android_ad_downloading=2130837515;
	public static final int android_ad_free=2130837516;
	public static final int android_ad_hide=2130837517;
	public static final int android_ad_image_normal=2130837518;
	public static final int android_ad_image_selected=2130837519;
	public static final int android_ad_image_tip=2130837520;
	public static final int android_ad_red_point=2130837521;
	public static final int android_ad_src_loading=2130837522;
	public static final int android_ad_time_tips=2130837523;
	public static final int android_ad_titlebar_bg=2130837524;
	public static final int bg_black=2130837525;
	public static final int bg_bottom=2130837526;
	public static final int bg_button_s=2130837527;
	public static final int bg_button_uns=2130837528;
	public static final int bg_content=2130837529;
	public static final int bg_dialog=2130837530;
	public static final int bg_dialog_menu=2130837531;
	public static final int bg_et = 2130837532;
	/**
	 * bg_location and bg_location100 to bg_location109 take eleven values in a row, so for the
	 * values listed bg_location100 + k gives bg_location(100 + k) for k from 0 to 9; for example
	 * 2130837534 + 5 = 2130837539, the value of bg_location105.
	 */
	public static final int bg_location=2130837533;
	public static final int bg_location100=2130837534;
	public static final int bg_location101=2130837535;
	public static final int bg_location102=2130837536;
	public static final int bg_location103=2130837537;
	public static final int bg_location104=2130837538;
	public static final int bg_location105=2130837539;
	public static final int bg_location106=2130837540;
	public static final int bg_location107=2130837541;
	public static final int bg_location108=2130837542;
	public static final int bg_location109=2130837543;
	public static final int bg_popwindow=2130837544;
	public static final int bg_recommend_s=2130837545;
	public static final int bg_recommend_uns=2130837546;
	public static final int bg_selected=2130837547;
	public static final int bg_showview_location=2130837548;
	public static final int bg_title=2130837549;
	public static final int bg_top=2130837550;
	/**
	 * Both button sets run normal, press, select, so each small entry is its big counterpart plus
	 * 3, as btn_big_normal 2130837551 + 3 = 2130837554 for btn_small_normal.
	 */
	public static final int btn_big_normal=2130837551;
	public static final int btn_big_press=2130837552;
	public static final int btn_big_select=2130837553;
	public static final int btn_small_normal=2130837554;
	public static final int btn_small_press=2130837555;
	public static final int btn_small_select=2130837556;
	/**
	 * Value order here matches name order, not role, so checkbox_selector sits between the checked
	 * and unchecked entries at 2130837558.
	 */
	public static final int checkbox_checked=2130837557;
	public static final int checkbox_selector=2130837558;
	public static final int checkbox_unchecked=2130837559;
	public static final int data_have_new=2130837560;
	public static final int ic_launcher=2130837561;
	/**
	 * Each icon_ pair keeps its _s entry one below its _uns entry, as icon_tip_s 2130837571 and
	 * icon_tip_uns 2130837572, while icon_selected and icon_unselected sort apart at 2130837568
	 * and 2130837573.
	 */
	public static final int icon_goback_s=2130837562;
	public static final int icon_goback_uns=2130837563;
	public static final int icon_goto_s=2130837564;
	public static final int icon_goto_uns=2130837565;
	public static final int icon_search_s=2130837566;
	public static final int icon_search_uns=2130837567;
	public static final int icon_selected=2130837568;
	public static final int icon_show_s=2130837569;
	public static final int icon_show_uns=2130837570;
	public static final int icon_tip_s=2130837571;
	public static final int icon_tip_uns=2130837572;
	public static final int icon_unselected=2130837573;
	public static final int icon_update_s=2130837574;
	public static final int icon_update_uns=2130837575;
	public static final int img_goto=2130837576;
	public static final int img_menu_s=2130837577;
	public static final int img_menu_uns=2130837578;
	public static final int img_progress=2130837579;
	public static final int img_secondprogress=2130837580;
	public static final int img_seek_thumb=2130837581;
	/**
	 * img_state_off comes before img_state_on, at 2130837582 and 2130837583, matching name order.
	 */
	public static final int img_state_off=2130837582;
	public static final int img_state_on=2130837583;
	public static final int img_up=2130837584;
	public static final int ip_choose=2130837585;
	public static final int logo=2130837586;
	public static final int myseekbar=2130837587;
	public static final int mythumb=2130837588;
	/**
	 * The old_umeng_analyse_ names sort before the reco_, selector_ and umeng_ names, so they take
	 * 2130837589 and 2130837590, well below the umeng_analyse_ block.
	 */
	public static final int old_umeng_analyse_write_feedback_normal=2130837589;
	public static final int old_umeng_analyse_write_feedback_pressed=2130837590;
	public static final int reco_red_point=2130837591;
	public static final int selector_button=2130837592;
	public static final int selector_goback=2130837593;
	public static final int selector_goto=2130837594;
	public static final int selector_img_menu=2130837595;
	public static final int selector_recommend_tv=2130837596;
	public static final int selector_tran=2130837597;
	/**
	 * The twenty-one umeng_analyse_ entries fill 2130837598 to 2130837618; the normal, pressed and
	 * selector forms of one base name take three values in a row, as the see_list set at
	 * 2130837610 to 2130837612.
	 */
	public static final int umeng_analyse_blank_selector=2130837598;
	public static final int umeng_analyse_bottom_banner=2130837599;
	public static final int umeng_analyse_dev_bubble=2130837600;
	public static final int umeng_analyse_feedback_bar_bg=2130837601;
	public static final int umeng_analyse_feedback_list_item=2130837602;
	public static final int umeng_analyse_feedback_list_item_pressed=2130837603;
	public static final int umeng_analyse_feedback_list_item_selector=2130837604;
	public static final int umeng_analyse_gradient_green=2130837605;
	public static final int umeng_analyse_gradient_orange=2130837606;
	public static final int umeng_analyse_gray_frame=2130837607;
	public static final int umeng_analyse_point_new=2130837608;
	public static final int umeng_analyse_point_normal=2130837609;
	public static final int umeng_analyse_see_list_normal=2130837610;
	public static final int umeng_analyse_see_list_pressed=2130837611;
	public static final int umeng_analyse_see_list_selector=2130837612;
	public static final int umeng_analyse_submit_selector=2130837613;
	public static final int umeng_analyse_top_banner=2130837614;
	public static final int umeng_analyse_user_bubble=2130837615;
	public static final int umeng_analyse_write_feedback_normal=2130837616;
	public static final int umeng_analyse_write_feedback_pressed=2130837617;
	public static final int umeng_analyse_write_feedback_selector=2130837618;
	/**
	 * umeng_xp_standalone_bg holds the highest value in this class, 2130837619.
	 */
	public static final int umeng_xp_standalone_bg=2130837619;
}
