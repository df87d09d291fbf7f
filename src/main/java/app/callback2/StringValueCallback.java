package app.callback2;

public interface StringValueCallback {
    void onValue(String value);
}
