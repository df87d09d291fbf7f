// Stand-in for the Kuaishou ad SDK's TaskGroup (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward.task;

public class TaskGroup {
    public void markCompleted() { }
    public void markIncomplete() { }
    public boolean isCompleted() { return false; }
    public java.util.List<com.kwad.components.ad.reward.task.Completable2> getSteps() { return null; }
    public int getIncompleteCount() { return 0; }
    public void parseJson(org.json.JSONObject p0) { }
    public org.json.JSONObject toJson() { return null; }
    public java.util.List<com.kwad.components.ad.reward.task.Completable2> getTasks() { return null; }
}
