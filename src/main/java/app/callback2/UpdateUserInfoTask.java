/*
 * Runnable posted by SocialManager.updateUserInfo(int, int) that fetches user data from the agent
 * of the stored type; both paths report through SocialAgentBridge.onUserInfoResult.
 */
package app.callback2;

public class UpdateUserInfoTask implements Runnable {
    public final int agentType;
    public final int requestType;

    public UpdateUserInfoTask(SocialManager socialManager, int i, int i2) {
        this.agentType = i;
        this.requestType = i2;
    }

    @Override
    public void run() {
        AppModule agent = SocialManager.getInstance().getAgent(this.agentType);
        if (agent != null) {
            // Request type 0 uses loadData; any other value, for example 2, is passed on to
            // requestUserInfo.
            int i = this.requestType;
            if (i == 0) {
                agent.loadData(new UpdateUserInfoCallback(this));
            } else {
                agent.requestUserInfo(new UserInfoCallback(this), i);
            }
        }
    }
}
