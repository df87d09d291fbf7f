// Stand-in for the Kuaishou ad SDK's @KsJson (not served by any registry): marks a model whose JSON parser the
// SDK registers (see com.kwad.sdk.core.b.KsJsonParsers).
package com.ksad.json.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface KsJson {
}
