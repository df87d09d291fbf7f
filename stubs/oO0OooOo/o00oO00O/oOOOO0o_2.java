// Stand-in for the renamed Retrofit library's POST annotation (obfuscated name the code imports; no registry serves
// it under this name): the relative path of a POST request. rest.ApiRetrofit reads it.
package oO0OooOo.o00oO00O;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface oOOOO0o_2 {
    String value() default "";
}
