package com.ralvidor.common.binding;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;

/**
 * Fills the fields marked with {@link Bind} from a view tree: each field gets the view whose id is
 * the annotation's value. Fields of the superclasses are bound too, private ones included.
 */
public class ViewBinder {

    private ViewBinder() {
    }

    /**
     * Binds the fields of an activity against its content view.
     */
    public static void bind(Activity activity) {
        bind(activity, activity.getWindow().getDecorView());
    }

    /**
     * Binds the fields of any object (fragment, panel, holder) against the given view. A null view
     * binds nothing.
     */
    public static void bind(Object target, View source) {
        if (target == null || source == null) {
            return;
        }
        Class<?> cls = target.getClass();
        while (cls != null && cls != Object.class) {
            String name = cls.getName();
            // Framework classes carry no @Bind fields; stop there.
            if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) {
                break;
            }
            for (Field field : cls.getDeclaredFields()) {
                Bind bind = field.getAnnotation(Bind.class);
                if (bind == null) {
                    continue;
                }
                View view = source.findViewById(bind.value());
                if (view == null) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(target, view);
                } catch (IllegalAccessException | IllegalArgumentException e) {
                    throw new IllegalStateException("Cannot bind " + cls.getSimpleName() + "." + field.getName(), e);
                }
            }
            cls = cls.getSuperclass();
        }
    }
}
