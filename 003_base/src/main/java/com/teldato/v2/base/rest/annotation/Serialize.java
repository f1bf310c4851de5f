/*
 * Marker annotation for fields, with no members, retained at runtime so that reflection can read
 * it.
 */
package com.teldato.v2.base.rest.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Serialize {
}
