// Stand-in for the Kuaishou ad SDK's RewardDialogHelper (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward;

public class RewardDialogHelper {
    public static class RewardDialogListener {
        public void onDialogClose(boolean p0) { }
        public void onDialogResume() { }
        public void onDialogOpen() { }
        public void onDialogAction(int p0, int p1) { }
        public void onDialogDismiss() { }
        public void onDialogHidden() { }
    }
    public interface DialogCallback {
        void onDialogContinue();
        void onDialogClose(boolean byUser);
        void onDialogItemClick(int itemType, int areaType);
    }
    public static class RewardDialogView {
        public String getIconUrl() { return null; }
        public CharSequence getTitle() { return null; }
        public CharSequence getContent() { return null; }
        public CharSequence getContentText() { return null; }
        public java.lang.Object videoDetailValue;
        public int getStyle() { return 0; }
    }
    public static java.lang.Object createDialog(com.kwad.components.ad.reward.PresenterContext p0, java.lang.Object p1) { return null; }
    public static com.kwad.components.ad.reward.RewardDialogHelper.RewardDialogView createDialog(com.kwad.components.ad.reward.PresenterContext p0, java.lang.String p1) { return null; }
}
