// Stand-in for the Kuaishou ad SDK's ForInvoker annotation (not served by any registry): marks a method the SDK's build-time invoker calls.
package com.ksad.annotation.invoker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface ForInvoker {
    String methodId() default "";
}
