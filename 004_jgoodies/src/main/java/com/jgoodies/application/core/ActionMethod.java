package com.jgoodies.application.core;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method that is associated with an {@code Action}.
 */
@Documented
@Target({ ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
public @interface ActionMethod {
	/**
	 * The key/name for this method's {@code Action}.
	 */
	String key() default "";

	/**
	 * How the Action."enabled" property is set.
	 */
	boolean enabled() default true;
}
