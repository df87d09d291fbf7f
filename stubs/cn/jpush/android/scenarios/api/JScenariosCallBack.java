// Stand-in for the JPush scenarios SDK's callback type (not served by any registry): the type JScenarios.setCallBack
// takes; the stand-in SDK calls nothing on it.
package cn.jpush.android.scenarios.api;

public interface JScenariosCallBack {
}
