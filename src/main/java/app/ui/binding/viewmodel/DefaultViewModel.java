package app.ui.binding.viewmodel;

/**
 * Concrete ViewModel that adds no state or behavior to BaseViewModel.
 */
public final class DefaultViewModel extends BaseViewModel {
}
