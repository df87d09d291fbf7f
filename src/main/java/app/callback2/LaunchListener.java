package app.callback2;

public interface LaunchListener {

    void onLaunchAppResult(String appId, int code, String message, String data);
    void onLaunchMiniProgramResult(int code, String message, String data);
}
