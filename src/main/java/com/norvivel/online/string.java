/*
 * Holds a fixed set of int constants named for strings, in the same non-instantiable shape as the
 * layout table, with ksad_ names first and tt_appdownloader_ names after. The values span
 * 2131820673 to 2131821014. That range lies entirely above the layout constants (largest
 * 2131493396) and below the style constants (smallest 2131886103), so a value tells which of the
 * three classes it came from. Because the fields are compile-time constants, their values are
 * inlined into callers, and editing one requires rebuilding every class that uses it.
 */
package com.norvivel.online;

public final class string {
    /**
     * Private so the class cannot be instantiated; the constructor does nothing and is never
     * called.
     */
    private string() {
    }

    /**
     * From here through ksad_splash_preload_tips_text, the values run without a gap from
     * 2131820673 to 2131820705: thirty-three fields, each one greater than the field before it.
     */
    public static final int ksad_ad_default_username_normal = 2131820673;
    public static final int ksad_card_tips_interested = 2131820674;
    public static final int ksad_card_tips_pre = 2131820675;
    public static final int ksad_click_immediate = 2131820676;
    public static final int ksad_data_error_toast = 2131820677;
    public static final int ksad_deep_link_dialog_content = 2131820678;
    public static final int ksad_default_no_more_tip_or_toast_txt = 2131820679;
    public static final int ksad_download_kwai_waiting = 2131820680;
    public static final int ksad_half_page_loading_error_tip = 2131820681;
    public static final int ksad_install_tips = 2131820682;
    public static final int ksad_launch_tips = 2131820683;
    public static final int ksad_leave_persist = 2131820684;
    public static final int ksad_left_slide_to_next = 2131820685;
    public static final int ksad_live_end = 2131820686;
    public static final int ksad_network_error_toast = 2131820687;
    public static final int ksad_no_title_common_dialog_negativebtn_title = 2131820688;
    public static final int ksad_no_title_common_dialog_positivebtn_title = 2131820689;
    public static final int ksad_page_load_no_more_tip = 2131820690;
    public static final int ksad_page_loading_data_error_sub_title = 2131820691;
    public static final int ksad_page_loading_data_error_title = 2131820692;
    public static final int ksad_page_loading_error_retry = 2131820693;
    public static final int ksad_page_loading_network_error_sub_title = 2131820694;
    public static final int ksad_page_loading_network_error_title = 2131820695;
    public static final int ksad_request_install_content = 2131820696;
    public static final int ksad_request_install_nagative = 2131820697;
    public static final int ksad_request_install_positive = 2131820698;
    public static final int ksad_request_install_title = 2131820699;
    public static final int ksad_reward_playable_load_error_toast = 2131820700;
    public static final int ksad_reward_success_tip = 2131820701;
    public static final int ksad_right_slide_to_return = 2131820702;
    public static final int ksad_see_detail = 2131820703;
    public static final int ksad_skip_text = 2131820704;
    public static final int ksad_splash_preload_tips_text = 2131820705;
    /**
     * 2131820712 leaves 2131820706 to 2131820711 unassigned here, so the ksad_ block is not one
     * unbroken run.
     */
    public static final int ksad_watch_continue = 2131820712;
    /**
     * The tt_appdownloader_ block starts at 2131820966, 254 above 2131820712, and from here
     * through the last field the forty-nine values are consecutive.
     */
    public static final int tt_appdownloader_button_cancel_download = 2131820966;
    public static final int tt_appdownloader_button_queue_for_wifi = 2131820967;
    public static final int tt_appdownloader_button_start_now = 2131820968;
    public static final int tt_appdownloader_download_percent = 2131820969;
    public static final int tt_appdownloader_download_remaining = 2131820970;
    public static final int tt_appdownloader_download_unknown_title = 2131820971;
    /**
     * The hours, minutes and seconds entries occupy 2131820972, 2131820973 and 2131820974 in that
     * order.
     */
    public static final int tt_appdownloader_duration_hours = 2131820972;
    public static final int tt_appdownloader_duration_minutes = 2131820973;
    public static final int tt_appdownloader_duration_seconds = 2131820974;
    public static final int tt_appdownloader_jump_unknown_source = 2131820975;
    public static final int tt_appdownloader_label_cancel = 2131820976;
    public static final int tt_appdownloader_label_cancel_directly = 2131820977;
    public static final int tt_appdownloader_label_ok = 2131820978;
    public static final int tt_appdownloader_label_reserve_wifi = 2131820979;
    public static final int tt_appdownloader_notification_download = 2131820980;
    public static final int tt_appdownloader_notification_download_complete_open = 2131820981;
    public static final int tt_appdownloader_notification_download_complete_with_install = 2131820982;
    public static final int tt_appdownloader_notification_download_complete_without_install = 2131820983;
    public static final int tt_appdownloader_notification_download_continue = 2131820984;
    public static final int tt_appdownloader_notification_download_delete = 2131820985;
    public static final int tt_appdownloader_notification_download_failed = 2131820986;
    public static final int tt_appdownloader_notification_download_install = 2131820987;
    public static final int tt_appdownloader_notification_download_open = 2131820988;
    public static final int tt_appdownloader_notification_download_pause = 2131820989;
    public static final int tt_appdownloader_notification_download_restart = 2131820990;
    public static final int tt_appdownloader_notification_download_resume = 2131820991;
    public static final int tt_appdownloader_notification_download_space_failed = 2131820992;
    public static final int tt_appdownloader_notification_download_waiting_net = 2131820993;
    public static final int tt_appdownloader_notification_download_waiting_wifi = 2131820994;
    public static final int tt_appdownloader_notification_downloading = 2131820995;
    public static final int tt_appdownloader_notification_install_finished_open = 2131820996;
    public static final int tt_appdownloader_notification_insufficient_space_error = 2131820997;
    public static final int tt_appdownloader_notification_need_wifi_for_size = 2131820998;
    public static final int tt_appdownloader_notification_no_internet_error = 2131820999;
    public static final int tt_appdownloader_notification_no_wifi_and_in_net = 2131821000;
    public static final int tt_appdownloader_notification_paused_in_background = 2131821001;
    public static final int tt_appdownloader_notification_pausing = 2131821002;
    public static final int tt_appdownloader_notification_prepare = 2131821003;
    /**
     * The four request entries (btn_no, btn_yes, message, title) hold 2131821004 to 2131821007.
     */
    public static final int tt_appdownloader_notification_request_btn_no = 2131821004;
    public static final int tt_appdownloader_notification_request_btn_yes = 2131821005;
    public static final int tt_appdownloader_notification_request_message = 2131821006;
    public static final int tt_appdownloader_notification_request_title = 2131821007;
    public static final int tt_appdownloader_notification_waiting_download_complete_handler = 2131821008;
    public static final int tt_appdownloader_resume_in_wifi = 2131821009;
    public static final int tt_appdownloader_tip = 2131821010;
    public static final int tt_appdownloader_wifi_recommended_body = 2131821011;
    public static final int tt_appdownloader_wifi_recommended_title = 2131821012;
    public static final int tt_appdownloader_wifi_required_body = 2131821013;
    /**
     * This field holds the largest value in the class, 2131821014.
     */
    public static final int tt_appdownloader_wifi_required_title = 2131821014;
}
