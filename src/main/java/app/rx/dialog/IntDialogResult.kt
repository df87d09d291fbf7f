/*
 * Supplies 0 as the default result when a dialog with the same tag is already showing.
 */
package app.rx.dialog

import androidx.lifecycle.LifecycleOwner

class IntDialogResult : DialogResultObservable<Int> {
    constructor() : super()

    constructor(lifecycleOwner: LifecycleOwner) : super(lifecycleOwner)

    override fun getDialogResult(): Int {
        return 0
    }
}
