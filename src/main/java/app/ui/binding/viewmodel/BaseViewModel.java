package app.ui.binding.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel 基类
 */
public abstract class BaseViewModel extends ViewModel {
}
