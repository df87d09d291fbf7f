// Stand-in for the JPush scenarios SDK's callback type (not served by any registry): the app registers one.
package cn.jpush.android.scenarios.api;

public interface JScenariosCallback {
}
