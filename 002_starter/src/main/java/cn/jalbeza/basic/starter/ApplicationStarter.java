package cn.jalbeza.basic.starter;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 应用名称: put on the class that extends Application; a blank value leaves the class's simple name.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Documented
public @interface ApplicationStarter {

	/**
	 * Required, with no default, so every annotated class names a value, even a blank one.
	 */
	String value();
}
