// Stand-in for the routing library's @IAARouter marker annotation (no registry serves it); it carries no behaviour.
package com.mckj.annotations

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class IAARouter
