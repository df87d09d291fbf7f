/*
 * Reports the requestType 0 path of UpdateUserInfoTask, the agent's loadData call, to
 * SocialAgentBridge.onUserInfoResult with the task's agent type.
 */
package app.callback2;

import com.torvelia.SocialAgentBridge;

import java.util.HashMap;

public class UpdateUserInfoCallback implements ResultCallback {
    public final UpdateUserInfoTask task;

    public UpdateUserInfoCallback(UpdateUserInfoTask updateUserInfoTask) {
        this.task = updateUserInfoTask;
    }

    @Override
    public void onResult(LaunchResult launchResult) {
        HashMap<String, String> hashMap = new HashMap<>();
        // Expects a non-null result, as putInto is called unchecked.
        launchResult.putInto(hashMap);
        SocialAgentBridge.onUserInfoResult(this.task.agentType, hashMap);
    }
}
