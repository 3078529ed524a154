/*
 * Read at runtime from each task's own class by TaskManager, which sorts, names, blocks and
 * registers tasks by it; the annotation is not inherited, so every concrete task class needs its
 * own.
 */
package gg.normetro.client.plugins.fw;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Describes a task to its TaskManager.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TaskDescriptor
{
    String name();

    /** Tasks of higher priority run first each tick. */
    int priority() default 0;

    /** A blocking task that acts ends that tick's round. */
    boolean blocking() default false;

    /** Registers the task on the client's EventBus while its manager holds it. */
    boolean register() default false;
}
