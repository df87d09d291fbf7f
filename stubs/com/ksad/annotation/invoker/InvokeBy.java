// Stand-in for the Kuaishou ad SDK's InvokeBy annotation (not served by any registry): marks a method its invoker class calls.
package com.ksad.annotation.invoker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface InvokeBy {
    Class<?> invokerClass();

    String methodId();
}
