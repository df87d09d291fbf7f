package app.databinding2;

public interface ClickListener {
    void onRefresh();
    void onDismiss();
}
