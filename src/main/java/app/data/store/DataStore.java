package app.data.store;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import app.base.BaseInitializer;

public interface DataStore extends IProvider {

    void registerObserver(BaseInitializer builder);

    int getItemCount();

    void setStoreKey(String key);

    String getDefaultKey();

    List<String> getItems();

    String getStoreKey();

    void clearStore();

    void refreshStore();

    List<String> getNames();

    String getStoreName();

    boolean isStoreEmpty();

    LiveData<Integer> getCountLiveData();
}
