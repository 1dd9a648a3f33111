// Stand-in for androidx.databinding:databinding-common (not served here): the BindingAdapter annotation,
// kept on utils/BindingAdapters.kt; no data-binding compiler runs, so it only marks the adapters.
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface BindingAdapter {
    String[] value();

    boolean requireAll() default true;
}
