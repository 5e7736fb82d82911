package com.jgoodies.resource.action;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method that an {@code Action} of the object's action map invokes.
 *
 * @see Application#getActionMap(Object)
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ActionSpec {

    /**
     * The key of the method's Action; the method name if empty.
     */
    String name() default "";

    /**
     * The initial enabled state of the method's Action.
     */
    boolean isEnabled() default true;

}
