/*
 * Declares an empty final subclass of BaseViewModel that adds no members of its own.
 */
package app.entry;

import app.ui.binding.viewmodel.BaseViewModel;

public final class DefaultBinding extends BaseViewModel {
}
