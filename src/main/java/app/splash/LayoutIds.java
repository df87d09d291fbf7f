/*
 * Exposes two layout resource ids, for the video view and the menu dialog, as constants.
 */
package app.splash;

public final class LayoutIds {

    public static final int videoLayout = R.layout.layout_ad_video_exo;

    public static final int menuDialogLayout = R.layout.fragment_content_menu_dialog;
}
