/*
 * Runnable posted by SocialManager.login(int, int). On the main thread it asks the agent of the
 * stored type for permission with the stored mode and answers through LoginWithModeCallback.
 */
package app.callback2;

public class LoginWithModeTask implements Runnable {
    public final int agentType;
    public final int mode;

    public LoginWithModeTask(SocialManager socialManager, int i, int i2) {
        this.agentType = i;
        this.mode = i2;
    }

    @Override
    public void run() {
        AppModule agent = SocialManager.getInstance().getAgent(this.agentType);
        if (agent != null) {
            agent.requestPermission(this.mode, new LoginWithModeCallback(this));
        }
    }
}
