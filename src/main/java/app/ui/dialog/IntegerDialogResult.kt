/*
 * Result channel for integer results that falls back to 0 when the tag is already shown.
 */
package app.ui.dialog

import androidx.lifecycle.LifecycleOwner

class IntegerDialogResult : DialogResultObservable<Int> {

	constructor() : super()

	constructor(lifecycleOwner: LifecycleOwner) : super(lifecycleOwner)

	override val defaultResult: Int
		get() = 0
}
