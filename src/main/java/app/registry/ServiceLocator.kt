/*
 * Resolves services through AppSupport binders: getService returns one bound instance and names
 * the binder only when group is non-empty, while getServices returns all of them.
 */
package app.registry

import app.activityresult.AppSupport

object ServiceLocator {

	fun <T : Any> getService(clazz: Class<T>, group: String = ""): T {
		val binder = AppSupport.forClass(clazz)

		if (group.isNotEmpty()) {
			binder.setName(group)
		}

		return binder.getBound()
	}
	
	fun <T : Any> getServices(clazz: Class<T>): List<T> {
		return AppSupport.forClass(clazz).getAll()
	}
}
