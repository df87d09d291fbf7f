package app.nav.target;

import com.alibaba.android.arouter.facade.template.IProvider;

import app.databinding2.ClickListener;

public interface NavTargetService extends IProvider {

    public boolean isAnimationEnabled();

    public void setAnimationEnabled(boolean enabled);


    ClickListener getClickListener();

    Class<?> getDetailClass();

    Class<?> getLoginClass();

    Class<?> getHomeClass();

    void setCacheEnabled(boolean b);

    void setMaxDepth(int i);
}
