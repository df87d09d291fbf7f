// Stand-in for the module-service annotation com.razerdp.annotations.modules.ServiceImpl (not served by any
// registry): marks a class as the implementation of a module service; it carries no behaviour.
package com.razerdp.annotations.modules;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ServiceImpl {
}
