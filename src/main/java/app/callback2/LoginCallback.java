/*
 * Relays a login result from LoginTask's agent to SocialAgentBridge, tagged with the task's agent
 * type.
 */
package app.callback2;

import com.torvelia.SocialAgentBridge;

import java.util.HashMap;

public class LoginCallback implements ResultCallback {
    public final LoginTask task;

    public LoginCallback(LoginTask loginTask) {
        this.task = loginTask;
    }

    @Override
    public void onResult(LaunchResult launchResult) {
        HashMap<String, String> hashMap = new HashMap<>();
        // The result must be non-null, because putInto is called on it without a check.
        launchResult.putInto(hashMap);
        SocialAgentBridge.onLoginResult(this.task.agentType, hashMap);
    }
}
