package app.callback2;

public interface ValueCallback2 {
    void onValue(String value);
}
