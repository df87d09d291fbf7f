// Stand-in for the renamed Retrofit library's Query annotation (obfuscated name the code imports; no registry
// serves it under this name): the parameter is sent as the named query parameter. rest.ApiRetrofit reads it.
package oO0OooOo.o00oO00O;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface oOooO00o {
    String value();
}
