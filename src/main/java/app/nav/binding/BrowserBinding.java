package app.nav.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xxz.mfztfd.R;

import app.nav.fragment.WebViewModel;

/**
 * The binding of the browser page (BrowserFragment, layout fragment_browser): the web view, the reload view
 * shown when a load failed, and the page's view model.
 */
public class BrowserBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;
    @NonNull
    public final View reloadView;
    @Nullable
    private WebViewModel viewModel;

    protected BrowserBinding(@NonNull View root) {
        super(null, root, 0);
        this.webView = root.findViewById(R.id.webView);
        this.reloadView = root.findViewById(R.id.reloadView);
        setRootTag(root);
    }

    @NonNull
    public static BrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new BrowserBinding(inflater.inflate(R.layout.fragment_browser, parent, attachToParent));
    }

    public void setViewModel(@Nullable WebViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Nullable
    public WebViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (value instanceof WebViewModel) {
            setViewModel((WebViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
