/*
 * Holds named int constants for dimensions, with the same layout as the color constants but the
 * high bits 0x7f07, so no value here can equal one in color. Every value is distinct, and they
 * rise in the same order as the names sort as plain ASCII strings, where an uppercase letter or
 * '_' sorts before a lowercase letter. Callers get these numbers inlined at compile time, so
 * editing one requires recompiling every class that uses it. New entries should be given a number
 * that keeps both distinctness and the ascending order, or lookups and diffs by value become
 * ambiguous.
 */
package com.norvivel.online;

public final class dimen {

	/**
	 * Private and empty, so dimen has no instances and exists only to group the constants.
	 */
	private dimen() {
	}

	/**
	 * The first and lowest value; 0x7f070229 is 2131165184 + 553 = 2131165737 in decimal, where
	 * 2131165184 is 0x7f070000.
	 */
	public static final int ksad_action_bar_height = 0x7f070229;
	public static final int ksad_activity_title_bar_height = 0x7f07022a;
	public static final int ksad_coupon_dialog_height = 0x7f07022b;
	public static final int ksad_coupon_dialog_value_prefix_text_size = 0x7f07022c;
	public static final int ksad_coupon_dialog_width = 0x7f07022d;
	/**
	 * The sequence is not contiguous: after 0x7f07022d the next value is 0x7f070231, so nothing
	 * here takes 0x7f07022e through 0x7f070230.
	 */
	public static final int ksad_fullscreen_shake_center_hand_size = 0x7f070231;
	public static final int ksad_fullscreen_shake_center_icon_size = 0x7f070232;
	public static final int ksad_fullscreen_shake_center_tips_height = 0x7f070233;
	public static final int ksad_fullscreen_shake_center_tips_start_width = 0x7f070234;
	public static final int ksad_fullscreen_shake_center_tips_width = 0x7f070235;
	public static final int ksad_fullscreen_shake_tips_height = 0x7f070236;
	/**
	 * Here 0x7f070236 is followed by 0x7f070238, so 0x7f070237 is unused in this group.
	 */
	public static final int ksad_fullscreen_shake_tips_icon_marginBottom = 0x7f070238;
	public static final int ksad_fullscreen_shake_tips_icon_marginLeft = 0x7f070239;
	public static final int ksad_fullscreen_shake_tips_icon_padding = 0x7f07023a;
	public static final int ksad_fullscreen_shake_tips_icon_size = 0x7f07023b;
	public static final int ksad_fullscreen_shake_tips_icon_stroke_size = 0x7f07023c;
	/**
	 * Another step of two, from 0x7f07023c to 0x7f07023e.
	 */
	public static final int ksad_fullscreen_shake_tips_title_marginBottom = 0x7f07023e;
	public static final int ksad_fullscreen_shake_tips_width = 0x7f07023f;
	/**
	 * The hand_slide entries run contiguously from 0x7f070240 to 0x7f070247, sorted so that
	 * hand_height precedes height and up precedes width.
	 */
	public static final int ksad_hand_slide_hand_height = 0x7f070240;
	public static final int ksad_hand_slide_height = 0x7f070241;
	public static final int ksad_hand_slide_tail_height_end = 0x7f070242;
	public static final int ksad_hand_slide_tail_height_start = 0x7f070243;
	public static final int ksad_hand_slide_tail_shadow_width = 0x7f070244;
	public static final int ksad_hand_slide_tail_width = 0x7f070245;
	public static final int ksad_hand_slide_up = 0x7f070246;
	public static final int ksad_hand_slide_width = 0x7f070247;
	/**
	 * Each height pair lists end before start, since "end" sorts before "start"; the values follow
	 * that name order, not any order of use.
	 */
	public static final int ksad_image_player_sweep_wave_height_end = 0x7f070248;
	public static final int ksad_image_player_sweep_wave_height_start = 0x7f070249;
	public static final int ksad_image_player_sweep_wave_width_end = 0x7f07024a;
	public static final int ksad_image_player_sweep_wave_width_start = 0x7f07024b;
	public static final int ksad_install_tips_bottom_height = 0x7f07024c;
	public static final int ksad_install_tips_bottom_margin_bottom = 0x7f07024d;
	public static final int ksad_install_tips_bottom_margin_left = 0x7f07024e;
	public static final int ksad_install_tips_card_elevation = 0x7f07024f;
	public static final int ksad_install_tips_card_height = 0x7f070250;
	public static final int ksad_install_tips_card_margin = 0x7f070251;
	public static final int ksad_install_tips_card_padding_left = 0x7f070252;
	public static final int ksad_install_tips_card_padding_right = 0x7f070253;
	public static final int ksad_interstitial_card_radius = 0x7f070254;
	public static final int ksad_interstitial_download_bar_height = 0x7f070255;
	public static final int ksad_interstitial_icon_radius = 0x7f070256;
	public static final int ksad_jinniu_light_sweep_margin_left = 0x7f070257;
	public static final int ksad_jinniu_light_sweep_width = 0x7f070258;
	/**
	 * The live entries run from 0x7f070259 to 0x7f07026d without a gap.
	 */
	public static final int ksad_live_base_card_full_height = 0x7f070259;
	public static final int ksad_live_card_tips_animation_y = 0x7f07025a;
	public static final int ksad_live_card_tips_height = 0x7f07025b;
	public static final int ksad_live_card_tips_margin_bottom = 0x7f07025c;
	public static final int ksad_live_card_tips_margin_left = 0x7f07025d;
	public static final int ksad_live_origin_dialog_height = 0x7f07025e;
	public static final int ksad_live_shop_card_full_height = 0x7f07025f;
	public static final int ksad_live_subscribe_card_count_area_margin_top = 0x7f070260;
	public static final int ksad_live_subscribe_card_count_area_trans_y = 0x7f070261;
	/**
	 * follower_avatar_size sorts before full_height because 'o' is below 'u', and the values keep
	 * that order.
	 */
	public static final int ksad_live_subscribe_card_follower_avatar_size = 0x7f070262;
	public static final int ksad_live_subscribe_card_full_height = 0x7f070263;
	public static final int ksad_live_subscribe_card_height = 0x7f070264;
	public static final int ksad_live_subscribe_card_logo_margin_bottom = 0x7f070265;
	public static final int ksad_live_subscribe_card_margin = 0x7f070266;
	public static final int ksad_live_subscribe_card_width_horizontal = 0x7f070267;
	public static final int ksad_live_subscribe_dialog_height = 0x7f070268;
	public static final int ksad_live_subscribe_dialog_icon_size = 0x7f070269;
	public static final int ksad_live_subscribe_dialog_width = 0x7f07026a;
	public static final int ksad_live_subscribe_end_dialog_height = 0x7f07026b;
	public static final int ksad_live_subscribe_end_dialog_icon_size = 0x7f07026c;
	public static final int ksad_live_subscribe_end_dialog_width = 0x7f07026d;
	/**
	 * The play_again entries come before the playable ones because '_' (0x5F) sorts below 'a'
	 * (0x61).
	 */
	public static final int ksad_play_again_dialog_btn_height = 0x7f07026e;
	public static final int ksad_play_again_end_icon_size = 0x7f07026f;
	public static final int ksad_play_again_end_icon_size_horizontal = 0x7f070270;
	public static final int ksad_playable_action_btn_height = 0x7f070271;
	public static final int ksad_playable_end_btn_margin_top = 0x7f070272;
	public static final int ksad_playable_end_btn_margin_top_small = 0x7f070273;
	public static final int ksad_playable_end_content_width = 0x7f070274;
	public static final int ksad_playable_end_desc_margin_top = 0x7f070275;
	public static final int ksad_playable_end_desc_margin_top_small = 0x7f070276;
	public static final int ksad_reward_apk_info_card_actionbar_text_size = 0x7f070277;
	public static final int ksad_reward_apk_info_card_height = 0x7f070278;
	public static final int ksad_reward_apk_info_card_icon_size = 0x7f070279;
	public static final int ksad_reward_apk_info_card_margin = 0x7f07027a;
	public static final int ksad_reward_apk_info_card_step_area_height = 0x7f07027b;
	public static final int ksad_reward_apk_info_card_step_divider_height = 0x7f07027c;
	public static final int ksad_reward_apk_info_card_step_icon_radius = 0x7f07027d;
	public static final int ksad_reward_apk_info_card_step_icon_size = 0x7f07027e;
	public static final int ksad_reward_apk_info_card_step_icon_text_size = 0x7f07027f;
	public static final int ksad_reward_apk_info_card_tags_height = 0x7f070280;
	public static final int ksad_reward_apk_info_card_width = 0x7f070281;
	public static final int ksad_reward_author_height = 0x7f070282;
	public static final int ksad_reward_author_icon_anim_start = 0x7f070283;
	public static final int ksad_reward_author_icon_inner_width = 0x7f070284;
	public static final int ksad_reward_author_icon_stroke_width = 0x7f070285;
	public static final int ksad_reward_author_icon_width = 0x7f070286;
	public static final int ksad_reward_author_width = 0x7f070287;
	/**
	 * The follow entries end at 0x7f070293 and followed_card_height is 0x7f070294, since "follow_"
	 * sorts before "followed".
	 */
	public static final int ksad_reward_follow_author_icon_margin_bottom = 0x7f070288;
	public static final int ksad_reward_follow_card_height = 0x7f070289;
	public static final int ksad_reward_follow_card_margin = 0x7f07028a;
	public static final int ksad_reward_follow_card_width_horizontal = 0x7f07028b;
	public static final int ksad_reward_follow_dialog_card_height = 0x7f07028c;
	public static final int ksad_reward_follow_dialog_height = 0x7f07028d;
	public static final int ksad_reward_follow_dialog_icon_size = 0x7f07028e;
	public static final int ksad_reward_follow_dialog_width = 0x7f07028f;
	public static final int ksad_reward_follow_end_card_height = 0x7f070290;
	public static final int ksad_reward_follow_end_height = 0x7f070291;
	public static final int ksad_reward_follow_end_width = 0x7f070292;
	public static final int ksad_reward_follow_logo_margin_bottom = 0x7f070293;
	public static final int ksad_reward_followed_card_height = 0x7f070294;
	public static final int ksad_reward_followed_card_width = 0x7f070295;
	/**
	 * The jinniu entries occupy 0x7f070296 to 0x7f0702a4, and js_actionbar_height follows at
	 * 0x7f0702a5 because 'i' sorts before 's'.
	 */
	public static final int ksad_reward_jinniu_card_btn_height = 0x7f070296;
	public static final int ksad_reward_jinniu_card_height = 0x7f070297;
	public static final int ksad_reward_jinniu_card_height_full = 0x7f070298;
	public static final int ksad_reward_jinniu_card_icon_size = 0x7f070299;
	public static final int ksad_reward_jinniu_card_margin = 0x7f07029a;
	public static final int ksad_reward_jinniu_card_padding = 0x7f07029b;
	public static final int ksad_reward_jinniu_dialog_close_size = 0x7f07029c;
	public static final int ksad_reward_jinniu_dialog_height = 0x7f07029d;
	public static final int ksad_reward_jinniu_dialog_icon_size = 0x7f07029e;
	public static final int ksad_reward_jinniu_dialog_width = 0x7f07029f;
	public static final int ksad_reward_jinniu_end_height = 0x7f0702a0;
	public static final int ksad_reward_jinniu_end_icon_size = 0x7f0702a1;
	public static final int ksad_reward_jinniu_end_max_width = 0x7f0702a2;
	public static final int ksad_reward_jinniu_end_origin_text_size = 0x7f0702a3;
	public static final int ksad_reward_jinniu_logo_margin_bottom = 0x7f0702a4;
	public static final int ksad_reward_js_actionbar_height = 0x7f0702a5;
	public static final int ksad_reward_middle_end_card_logo_view_height = 0x7f0702a6;
	public static final int ksad_reward_middle_end_card_logo_view_margin_bottom = 0x7f0702a7;
	public static final int ksad_reward_native_normal_actionbar_height = 0x7f0702a8;
	public static final int ksad_reward_order_card_coupon_height = 0x7f0702a9;
	public static final int ksad_reward_order_card_height = 0x7f0702aa;
	public static final int ksad_reward_order_card_icon_size = 0x7f0702ab;
	public static final int ksad_reward_order_card_margin = 0x7f0702ac;
	public static final int ksad_reward_order_card_padding = 0x7f0702ad;
	public static final int ksad_reward_order_coupon_divider = 0x7f0702ae;
	public static final int ksad_reward_order_dialog_height = 0x7f0702af;
	public static final int ksad_reward_order_dialog_icon_size = 0x7f0702b0;
	public static final int ksad_reward_order_dialog_width = 0x7f0702b1;
	public static final int ksad_reward_order_end_dialog_height = 0x7f0702b2;
	public static final int ksad_reward_order_end_dialog_width = 0x7f0702b3;
	public static final int ksad_reward_order_logo_margin_bottom = 0x7f0702b4;
	public static final int ksad_reward_order_original_price_size = 0x7f0702b5;
	public static final int ksad_reward_order_price_size = 0x7f0702b6;
	/**
	 * The playable_pre_tips entries are contiguous from 0x7f0702b7 to 0x7f0702bf; margin_bottom
	 * precedes margin_bottom_without_actionbar because a prefix sorts first.
	 */
	public static final int ksad_reward_playable_pre_tips_default_margin_bottom = 0x7f0702b7;
	public static final int ksad_reward_playable_pre_tips_height = 0x7f0702b8;
	public static final int ksad_reward_playable_pre_tips_icon_padding = 0x7f0702b9;
	public static final int ksad_reward_playable_pre_tips_icon_size = 0x7f0702ba;
	public static final int ksad_reward_playable_pre_tips_margin_bottom = 0x7f0702bb;
	public static final int ksad_reward_playable_pre_tips_margin_bottom_without_actionbar = 0x7f0702bc;
	public static final int ksad_reward_playable_pre_tips_margin_right = 0x7f0702bd;
	public static final int ksad_reward_playable_pre_tips_transx = 0x7f0702be;
	public static final int ksad_reward_playable_pre_tips_width = 0x7f0702bf;
	/**
	 * Each reward_shake entry equals its fullscreen_shake counterpart plus 0x8f (143), including
	 * the two unused slots; for example 0x7f070231 + 0x8f = 0x7f0702c0, and 0x7f07023f + 0x8f =
	 * 0x7f0702ce.
	 */
	public static final int ksad_reward_shake_center_hand_size = 0x7f0702c0;
	public static final int ksad_reward_shake_center_icon_size = 0x7f0702c1;
	public static final int ksad_reward_shake_center_tips_height = 0x7f0702c2;
	public static final int ksad_reward_shake_center_tips_start_width = 0x7f0702c3;
	public static final int ksad_reward_shake_center_tips_width = 0x7f0702c4;
	public static final int ksad_reward_shake_tips_height = 0x7f0702c5;
	/**
	 * Matching the unused 0x7f070237 above, 0x7f0702c5 is followed by 0x7f0702c7.
	 */
	public static final int ksad_reward_shake_tips_icon_marginBottom = 0x7f0702c7;
	public static final int ksad_reward_shake_tips_icon_marginLeft = 0x7f0702c8;
	public static final int ksad_reward_shake_tips_icon_padding = 0x7f0702c9;
	public static final int ksad_reward_shake_tips_icon_size = 0x7f0702ca;
	public static final int ksad_reward_shake_tips_icon_stroke_size = 0x7f0702cb;
	/**
	 * Matching the step from 0x7f07023c to 0x7f07023e, 0x7f0702cb is followed by 0x7f0702cd.
	 */
	public static final int ksad_reward_shake_tips_title_marginBottom = 0x7f0702cd;
	public static final int ksad_reward_shake_tips_width = 0x7f0702ce;
	/**
	 * 0x7f0702cf is 2131165184 + 719 = 2131165903 in decimal.
	 */
	public static final int ksad_reward_task_dialog_height = 0x7f0702cf;
	public static final int ksad_reward_task_dialog_width = 0x7f0702d0;
	/**
	 * From here through the skip_view entries the values are contiguous, 0x7f0702d1 to 0x7f0702db,
	 * and divider entries precede height because 'd' sorts before 'h'.
	 */
	public static final int ksad_seek_bar_progress_text_margin = 0x7f0702d1;
	public static final int ksad_skip_view_divider_height = 0x7f0702d2;
	public static final int ksad_skip_view_divider_margin_horizontal = 0x7f0702d3;
	public static final int ksad_skip_view_divider_margin_left = 0x7f0702d4;
	public static final int ksad_skip_view_divider_margin_vertical = 0x7f0702d5;
	public static final int ksad_skip_view_divider_width = 0x7f0702d6;
	public static final int ksad_skip_view_height = 0x7f0702d7;
	public static final int ksad_skip_view_padding_horizontal = 0x7f0702d8;
	public static final int ksad_skip_view_radius = 0x7f0702d9;
	public static final int ksad_skip_view_text_size = 0x7f0702da;
	public static final int ksad_skip_view_width = 0x7f0702db;
	public static final int ksad_splash_actionbar_height = 0x7f0702dc;
	public static final int ksad_splash_actionbar_margin_bottom = 0x7f0702dd;
	public static final int ksad_splash_actionbar_width = 0x7f0702de;
	/**
	 * After 0x7f0702de the next value is 0x7f0702e7, and each splash_endcard value advances by
	 * two: 0x7f0702e7 and 0x7f0702e9, then 0x7f070301 through 0x7f070307.
	 */
	public static final int ksad_splash_endcard_app_iconh = 0x7f0702e7;
	public static final int ksad_splash_endcard_app_iconw = 0x7f0702e9;
	public static final int ksad_splash_endcard_gift_iconh = 0x7f070301;
	public static final int ksad_splash_endcard_gift_iconw = 0x7f070303;
	public static final int ksad_splash_endcard_title_iconh = 0x7f070305;
	public static final int ksad_splash_endcard_title_iconw = 0x7f070307;
	/**
	 * The step returns to one here: 0x7f070309 and then 0x7f07030a.
	 */
	public static final int ksad_splash_hand_bgh = 0x7f070309;
	public static final int ksad_splash_hand_bgw = 0x7f07030a;
	/**
	 * The rotate_view and shake entries are contiguous from 0x7f07030b to 0x7f070313.
	 */
	public static final int ksad_splash_rotate_view_height = 0x7f07030b;
	public static final int ksad_splash_rotate_view_margin_bottom = 0x7f07030c;
	public static final int ksad_splash_rotate_view_margin_top = 0x7f07030d;
	public static final int ksad_splash_rotate_view_width = 0x7f07030e;
	public static final int ksad_splash_shake_animator_height = 0x7f07030f;
	public static final int ksad_splash_shake_view_height = 0x7f070310;
	public static final int ksad_splash_shake_view_margin_bottom = 0x7f070311;
	public static final int ksad_splash_shake_view_margin_top = 0x7f070312;
	public static final int ksad_splash_shake_view_width = 0x7f070313;
	/**
	 * The last and highest value; 0x7f070314 is 2131165184 + 788 = 2131165972 in decimal.
	 */
	public static final int ksad_title_bar_height = 0x7f070314;
}
