/*
 * Marks a class with the delegate type it should build; runtime retention lets reflection read it,
 * @Inherited passes it to subclasses, and dataBinder is empty unless set.
 */
package com.study.base.themvp.route;

import com.study.base.themvp.view.IDelegate;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the view delegate a presenter creates.
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ViewBinderRouter {
    Class<?>[] dataBinder() default {};

    Class<? extends IDelegate> viewDelegate();
}
