/*
 * Holds a fixed table of named int constants, one per layout name, grouped under the ksad_,
 * tt_appdownloader_ and ttdownloader_ prefixes and listed in increasing order of value. The class
 * has no state and no behaviour: other code reads these fields by name. Each field is a static
 * final int with a constant initializer, so javac copies its value into every class that uses it
 * at compile time. Changing a number here has no effect on callers that are already compiled until
 * they are rebuilt, and the constants can serve as case labels in a switch.
 */
package com.norvivel.online;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor
 * instantiated; the static fields are its only usable members.
 */
public final class layout {
    /**
     * Private and empty so that no instance can be created from outside, and nothing inside the
     * class calls it.
     */
    private layout() {
    }

    /**
     * Every value in this class lies between 2131493003 and 2131493396, and no value appears
     * twice, so a value can be mapped back to exactly one field name. Keeping new entries unique
     * and in the same increasing order makes a duplicate easy to spot.
     */
    public static final int ksad_activity_ad_land_page = 2131493003;
    public static final int ksad_activity_ad_video_webview = 2131493004;
    public static final int ksad_activity_ad_webview = 2131493005;
    public static final int ksad_activity_apk_info_landscape = 2131493006;
    public static final int ksad_activity_feed_download = 2131493007;
    public static final int ksad_activity_fullscreen_native = 2131493008;
    public static final int ksad_activity_fullscreen_tk = 2131493009;
    public static final int ksad_activity_fullscreen_video_legacy = 2131493010;
    public static final int ksad_activity_land_page_horizontal = 2131493011;
    public static final int ksad_activity_landpage = 2131493012;
    public static final int ksad_activity_playable = 2131493013;
    public static final int ksad_activity_preview_topbar = 2131493014;
    public static final int ksad_activity_reward_neo = 2131493015;
    public static final int ksad_activity_reward_neo_native = 2131493016;
    public static final int ksad_activity_reward_preview = 2131493017;
    public static final int ksad_activity_reward_video_legacy = 2131493018;
    public static final int ksad_activity_simple_ad_webview = 2131493019;
    public static final int ksad_activity_title_bar = 2131493020;
    public static final int ksad_ad_land_page_native = 2131493021;
    public static final int ksad_ad_landingpage_layout = 2131493022;
    public static final int ksad_ad_web_card_layout = 2131493023;
    public static final int ksad_app_score = 2131493024;
    public static final int ksad_author_icon = 2131493025;
    /**
     * Values are not contiguous: ksad_auto_close is 2131493026 and the next field, ksad_card_tips,
     * is 2131493030, so 2131493027 to 2131493029 belong to no field here. Code must never derive a
     * neighbouring field's value by adding one.
     */
    public static final int ksad_auto_close = 2131493026;
    public static final int ksad_card_tips = 2131493030;
    public static final int ksad_common_app_card = 2131493031;
    public static final int ksad_common_app_card_land = 2131493032;
    public static final int ksad_content_alliance_toast = 2131493033;
    public static final int ksad_content_alliance_toast_2 = 2131493034;
    public static final int ksad_content_alliance_toast_light = 2131493035;
    public static final int ksad_datail_webview_container = 2131493036;
    public static final int ksad_detail_webview = 2131493037;
    public static final int ksad_download_dialog_layout = 2131493038;
    public static final int ksad_download_progress_bar = 2131493039;
    /**
     * Skips 2131493040, which follows ksad_download_progress_bar (2131493039); no field in this
     * class holds that value.
     */
    public static final int ksad_download_progress_layout = 2131493041;
    /**
     * The step from 2131493041 to 2131493048 leaves six values, 2131493042 to 2131493047,
     * unassigned in this class.
     */
    public static final int ksad_draw_card_app = 2131493048;
    public static final int ksad_draw_card_h5 = 2131493049;
    public static final int ksad_draw_download_bar = 2131493050;
    public static final int ksad_draw_layout = 2131493051;
    public static final int ksad_draw_video_tailframe = 2131493054;
    public static final int ksad_endcard_close_view = 2131493055;
    public static final int ksad_feed_app_download = 2131493056;
    public static final int ksad_feed_label_dislike = 2131493060;
    public static final int ksad_feed_open_h5 = 2131493064;
    public static final int ksad_feed_shake = 2131493065;
    public static final int ksad_feed_text_above_group_image = 2131493066;
    public static final int ksad_feed_text_above_image = 2131493067;
    public static final int ksad_feed_text_above_video = 2131493068;
    public static final int ksad_feed_text_below_image = 2131493069;
    public static final int ksad_feed_text_below_video = 2131493070;
    public static final int ksad_feed_text_immerse_image = 2131493071;
    public static final int ksad_feed_text_left_image = 2131493072;
    public static final int ksad_feed_text_right_image = 2131493073;
    public static final int ksad_feed_tkview = 2131493074;
    public static final int ksad_feed_video = 2131493075;
    public static final int ksad_feed_video_palyer_controller = 2131493076;
    public static final int ksad_feed_webview = 2131493077;
    public static final int ksad_fullscreen_detail_top_toolbar = 2131493078;
    public static final int ksad_fullscreen_end_top_toolbar = 2131493079;
    public static final int ksad_hand_slide = 2131493080;
    public static final int ksad_image_player_sweep = 2131493081;
    public static final int ksad_install_dialog = 2131493082;
    public static final int ksad_install_tips = 2131493083;
    public static final int ksad_install_tips_bottom = 2131493084;
    /**
     * The ksad_interstitial entries run from 2131493085 to 2131493095 with no gap, eleven
     * consecutive values across eleven fields.
     */
    public static final int ksad_interstitial = 2131493085;
    public static final int ksad_interstitial_aggregate_manual_tips = 2131493086;
    public static final int ksad_interstitial_download = 2131493087;
    public static final int ksad_interstitial_exit_intercept_dialog = 2131493088;
    public static final int ksad_interstitial_left_slide_to_next = 2131493089;
    public static final int ksad_interstitial_multi_ad = 2131493090;
    public static final int ksad_interstitial_native = 2131493091;
    public static final int ksad_interstitial_native_above = 2131493092;
    public static final int ksad_interstitial_native_element = 2131493093;
    public static final int ksad_interstitial_right_slide_to_return = 2131493094;
    public static final int ksad_interstitial_toast_layout = 2131493095;
    public static final int ksad_layout_splash_slideview = 2131493096;
    public static final int ksad_live_origin_dialog = 2131493097;
    public static final int ksad_live_subscribe_card = 2131493098;
    public static final int ksad_live_subscribe_dialog = 2131493099;
    public static final int ksad_live_subscribe_end_dialog = 2131493100;
    public static final int ksad_logo_layout = 2131493101;
    public static final int ksad_native_live_layout = 2131493102;
    /**
     * Follows ksad_native_live_layout (2131493102) and skips 2131493103.
     */
    public static final int ksad_native_video_layout = 2131493104;
    public static final int ksad_no_title_common_dialog_content_layout = 2131493105;
    public static final int ksad_notification_download_completed = 2131493106;
    public static final int ksad_notification_download_progress_with_control = 2131493107;
    public static final int ksad_notification_download_progress_without_control = 2131493108;
    /**
     * Skips 2131493109 after ksad_notification_download_progress_without_control (2131493108).
     */
    public static final int ksad_playable_end_info = 2131493110;
    public static final int ksad_playable_pre_tips = 2131493111;
    public static final int ksad_promote_ad_click = 2131493112;
    public static final int ksad_push_ad_container = 2131493113;
    public static final int ksad_reward_actionbar_live_shop = 2131493114;
    public static final int ksad_reward_actionbar_origin_live_base = 2131493115;
    public static final int ksad_reward_apk_info_card = 2131493116;
    public static final int ksad_reward_apk_info_card_native = 2131493117;
    public static final int ksad_reward_apk_info_card_tag_item = 2131493118;
    public static final int ksad_reward_apk_info_card_tag_white_item = 2131493119;
    public static final int ksad_reward_coupon_dialog = 2131493120;
    public static final int ksad_reward_detail_top_toolbar = 2131493121;
    public static final int ksad_reward_end_top_toolbar = 2131493122;
    public static final int ksad_reward_jinniu_dialog = 2131493123;
    public static final int ksad_reward_jinniu_end = 2131493124;
    public static final int ksad_reward_live_end_page = 2131493125;
    /**
     * Skips 2131493126 after ksad_reward_live_end_page (2131493125).
     */
    public static final int ksad_reward_order_card = 2131493127;
    public static final int ksad_reward_order_card_coupon = 2131493128;
    public static final int ksad_reward_order_dialog = 2131493129;
    public static final int ksad_reward_order_end_dialog = 2131493130;
    public static final int ksad_reward_order_jinniu = 2131493131;
    public static final int ksad_reward_playend_native = 2131493132;
    public static final int ksad_reward_task_dialog_dash = 2131493133;
    public static final int ksad_reward_task_launch_app_dialog = 2131493134;
    public static final int ksad_reward_task_step_item_checked = 2131493135;
    public static final int ksad_reward_task_step_item_unchecked = 2131493136;
    public static final int ksad_reward_time_close_dialog = 2131493137;
    public static final int ksad_reward_video_area = 2131493138;
    /**
     * Skips 2131493139 after ksad_reward_video_area (2131493138).
     */
    public static final int ksad_shake_center = 2131493140;
    public static final int ksad_shake_tips_title = 2131493141;
    public static final int ksad_skip_view = 2131493142;
    public static final int ksad_splash_action_native = 2131493143;
    public static final int ksad_splash_bottom_view = 2131493144;
    /**
     * Jumps from 2131493144 to 2131493147; the splash entries that follow also step by two
     * (2131493149, 2131493150, 2131493152, 2131493154), so adjacent names do not imply adjacent
     * values.
     */
    public static final int ksad_splash_end_card_native = 2131493147;
    public static final int ksad_splash_rotate_layout = 2131493149;
    public static final int ksad_splash_screen_layout = 2131493150;
    public static final int ksad_splash_shake_layout = 2131493152;
    public static final int ksad_splash_slidelayout = 2131493154;
    public static final int ksad_split_land_page = 2131493155;
    public static final int ksad_split_mini_video = 2131493156;
    public static final int ksad_tk_page = 2131493157;
    public static final int ksad_toast_corner = 2131493158;
    public static final int ksad_video_action_bar_landscape_layout = 2131493159;
    public static final int ksad_video_action_bar_portrait_layout = 2131493160;
    public static final int ksad_video_actionbar_app_landscape = 2131493161;
    public static final int ksad_video_actionbar_app_portrait = 2131493162;
    public static final int ksad_video_actionbar_h5 = 2131493163;
    public static final int ksad_video_close_dialog = 2131493164;
    public static final int ksad_video_close_extend_dialog = 2131493165;
    public static final int ksad_video_play_bar_app_portrait_for_live = 2131493166;
    public static final int ksad_video_tf_bar_app_landscape = 2131493167;
    public static final int ksad_video_tf_bar_app_portrait_horizontal = 2131493168;
    public static final int ksad_video_tf_bar_app_portrait_vertical = 2131493169;
    public static final int ksad_video_tf_bar_h5_landscape = 2131493170;
    public static final int ksad_video_tf_bar_h5_portrait_horizontal = 2131493171;
    public static final int ksad_video_tf_bar_h5_portrait_vertical = 2131493172;
    public static final int ksad_video_tf_view_landscape_horizontal = 2131493173;
    public static final int ksad_video_tf_view_landscape_vertical = 2131493174;
    public static final int ksad_video_tf_view_portrait_horizontal = 2131493175;
    public static final int ksad_video_tf_view_portrait_vertical = 2131493176;
    public static final int ksad_video_tk_dialog_layout = 2131493177;
    public static final int ksad_web_exit_intercept_content_layout = 2131493178;
    /**
     * The tt_appdownloader_ group begins here. 2131493387 minus the previous field's 2131493178 is
     * 209, so the 208 values in between are unassigned in this class.
     */
    public static final int tt_appdownloader_notification_layout = 2131493387;
    /**
     * The ttdownloader_ fields start at 2131493392, four values after 2131493387, and then run
     * consecutively through 2131493396.
     */
    public static final int ttdownloader_activity_app_detail_info = 2131493392;
    public static final int ttdownloader_activity_app_privacy_policy = 2131493393;
    public static final int ttdownloader_dialog_appinfo = 2131493394;
    public static final int ttdownloader_dialog_select_operation = 2131493395;
    /**
     * The last field holds the largest value in the class; any value above 2131493396 is not a
     * layout constant here.
     */
    public static final int ttdownloader_item_permission = 2131493396;
}
