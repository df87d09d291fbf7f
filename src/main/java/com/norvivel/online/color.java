/*
 * Holds named int constants for colors, all sharing the high bits 0x7f06, so every value falls
 * between 0x7f060000 and 0x7f06ffff and stays positive. As static final primitives they are copied
 * into each referencing class at compile time, so a changed number here takes effect in callers
 * only after they are recompiled.
 */
package com.norvivel.online;

public final class color {

	/**
	 * Private and empty, so the class is never instantiated and its constants are read only as
	 * color.name.
	 */
	private color() {
	}
	/**
	 * Values rise in the same order as the names sort as plain ASCII strings; for example
	 * 0x7f06013f is 2131099967 in decimal.
	 */
	public static final int ksad_88_white = 0x7f06013f;
	public static final int ksad_99_black = 0x7f060140;
	public static final int ksad_99_white = 0x7f060141;
	public static final int ksad_black_6c = 0x7f060142;
	public static final int ksad_black_alpha100 = 0x7f060143;
	public static final int ksad_black_alpha20 = 0x7f060144;
	public static final int ksad_black_alpha35 = 0x7f060145;
	public static final int ksad_black_alpha50 = 0x7f060146;
	public static final int ksad_default_dialog_bg_color = 0x7f060147;
	public static final int ksad_default_privacy_link_color = 0x7f060148;
	public static final int ksad_default_shake_btn_bg_color = 0x7f060149;
	/**
	 * The run steps by one except here, where 0x7f060149 is followed by 0x7f06014b.
	 */
	public static final int ksad_gray_9c = 0x7f06014b;
	public static final int ksad_jinniu_end_origin_color = 0x7f06014c;
	public static final int ksad_no_title_common_dialog_negativebtn_color = 0x7f06014d;
	public static final int ksad_no_title_common_dialog_positivebtn_color = 0x7f06014e;
	public static final int ksad_play_again_horizontal_bg = 0x7f06014f;
	public static final int ksad_play_again_horizontal_bg_light = 0x7f060150;
	public static final int ksad_playable_pre_tips_icon_bg = 0x7f060151;
	public static final int ksad_reward_main_color = 0x7f060152;
	public static final int ksad_reward_original_price = 0x7f060153;
	public static final int ksad_reward_undone_color = 0x7f060154;
	public static final int ksad_secondary_btn_color = 0x7f060155;
	public static final int ksad_shake_icon_bg_start_color = 0x7f060156;
	public static final int ksad_splash_endcard_appdesc_color = 0x7f060157;
	public static final int ksad_splash_endcard_appversion_color = 0x7f060158;
	public static final int ksad_splash_endcard_bg_color = 0x7f060159;
	public static final int ksad_splash_endcard_developer_color = 0x7f06015a;
	public static final int ksad_splash_endcard_name_color = 0x7f06015b;
	public static final int ksad_splash_endcard_ompliance_color = 0x7f06015c;
	public static final int ksad_splash_endcard_title_color = 0x7f06015d;
	public static final int ksad_text_black_222 = 0x7f06015e;
	public static final int ksad_translucent = 0x7f06015f;
	public static final int ksad_white = 0x7f060160;
	public static final int ksad_white_alpha_20 = 0x7f060161;
	/**
	 * After 0x7f060161 the next value is 0x7f060249, which is 2131100233 in decimal.
	 */
	public static final int tt_appdownloader_notification_material_background_color = 0x7f060249;
	public static final int tt_appdownloader_notification_title_color = 0x7f06024a;
	public static final int tt_appdownloader_s1 = 0x7f06024b;
	/**
	 * s13 comes before s4 because names sort character by character, not by the numeric value of
	 * their digits.
	 */
	public static final int tt_appdownloader_s13 = 0x7f06024c;
	public static final int tt_appdownloader_s18 = 0x7f06024d;
	public static final int tt_appdownloader_s4 = 0x7f06024e;
	public static final int tt_appdownloader_s8 = 0x7f06024f;
}
