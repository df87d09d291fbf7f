package app.nav.fragment;

import android.content.res.Resources;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface WebViewResolver extends IProvider {

    WebViewBinder findWebView(String tag) throws Resources.NotFoundException;

}
