/*
 * Relays the result of a mode-specific login started by LoginWithModeTask to
 * SocialAgentBridge.onLoginResult, keyed by the task's agent type, just as LoginCallback does.
 */
package app.callback2;

import com.torvelia.SocialAgentBridge;

import java.util.HashMap;

public class LoginWithModeCallback implements ResultCallback {
    public final LoginWithModeTask task;

    public LoginWithModeCallback(LoginWithModeTask loginWithModeTask) {
        this.task = loginWithModeTask;
    }

    @Override
    public void onResult(LaunchResult launchResult) {
        HashMap<String, String> hashMap = new HashMap<>();
        // Expects a non-null result.
        launchResult.putInto(hashMap);
        SocialAgentBridge.onLoginResult(this.task.agentType, hashMap);
    }
}
