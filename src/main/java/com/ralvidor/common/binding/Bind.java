/*
 * A field annotation kept at runtime that carries one int, so fields can be read reflectively.
 */
package com.ralvidor.common.binding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)//注解保留到运行时
@Target(ElementType.FIELD)//注解用于什么地方
public @interface Bind {
    int        value();
}
