package app.live.state;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.coroutines.Continuation;

public interface LiveStateService extends IProvider {

    void setStateListener(StateListener stateListener);

    /**
     * Suspending call that yields a Long.
     */
    Object getTimeStamp(Continuation<? super Long> continuation);

    void setProgressUpdateListener(int percent, int total);

    MutableLiveData<Boolean> getLoadingState();
}
