package app.api.callback;

public interface ResultCallback {
  void onResult(boolean result, String msg);
}
