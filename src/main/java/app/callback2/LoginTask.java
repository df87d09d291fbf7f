/*
 * Runnable posted by SocialManager.login(int) that starts a login on the agent of the stored type
 * and reports through LoginCallback.
 */
package app.callback2;

public class LoginTask implements Runnable {
    public final int agentType;

    public LoginTask(SocialManager socialManager, int i) {
        this.agentType = i;
    }

    @Override
    public void run() {
        AppModule agent = SocialManager.getInstance().getAgent(this.agentType);
        // With no agent of this type nothing runs and no result is ever reported.
        if (agent != null) {
            agent.fetchConfig(new LoginCallback(this));
        }
    }
}
