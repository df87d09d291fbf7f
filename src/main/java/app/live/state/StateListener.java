package app.live.state;

public interface StateListener {

    void onStateChanged(long times);
}
