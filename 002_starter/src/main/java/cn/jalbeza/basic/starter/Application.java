/*
 * Starts a Spring Boot application from a subclass of Application. run works out a display name
 * from the runner class and publishes it to the logging MDC and to system properties, under both
 * the short key and spring.application.name. It then builds and runs a SpringApplicationBuilder
 * rooted at that runner class. The fluent web setter must be called before run for its
 * WebApplicationType to reach the builder. createSpringApplicationBuilder is the protected hook a
 * subclass can override to change how the builder is made.
 */
package cn.jalbeza.basic.starter;

import java.util.Properties;

import org.slf4j.MDC;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.MapPropertySource;
import org.springframework.core.env.MutablePropertySources;
import org.springframework.core.env.SimpleCommandLinePropertySource;
import org.springframework.core.env.StandardEnvironment;
import org.springframework.core.env.SystemEnvironmentPropertySource;
import org.springframework.util.StringUtils;

public class Application {

	public static final String APP_NAME = "application";
	public static final String APP_NAME_SPRING = "spring.application.name";

	/**
	 * 应用程序类型:none/SERVLET/reactive
	 */
	private WebApplicationType web;

	public ConfigurableApplicationContext run(String[] args) {
		// this.getClass() is the concrete subclass, so a subclass DemoApp with no
		// ApplicationStarter annotation, or with a blank value, is named "DemoApp".
		Class<?> runner = this.getClass();
		String name = runner.getSimpleName();
		ApplicationStarter applicationStarter = runner.getAnnotation(ApplicationStarter.class);
		if (null != applicationStarter && StringUtils.hasText(applicationStarter.value())) {
			name = applicationStarter.value();
		}
		// Publish the application name to MDC and system properties
		MDC.put(APP_NAME, name);
		MDC.put(APP_NAME_SPRING, name);

		// These are set before the builder runs, so Spring and later code such as
		// ApplicationStartedListener can read the name as system properties.
		System.setProperty(APP_NAME, name);
		System.setProperty(APP_NAME_SPRING, name);

		SpringApplicationBuilder builder = this.createSpringApplicationBuilder(name, runner, args);
		// When web was never set, the builder keeps the application type that Spring Boot deduces
		// on its own.
		if (null != web) {
			builder.web(web);
		}
		return builder.run(args);
	}

	public Application web(WebApplicationType web) {
		this.web = web;
		return this;
	}

	protected SpringApplicationBuilder createSpringApplicationBuilder(String name, Class<?> runner, String[] args) {
		SpringApplicationBuilder builder = new SpringApplicationBuilder(runner);
		ConfigurableEnvironment environment = new StandardEnvironment();
		MutablePropertySources propertySources = environment.getPropertySources();
		propertySources.addFirst(new SimpleCommandLinePropertySource(args));
		propertySources.addLast(new MapPropertySource("systemProperties", environment.getSystemProperties()));
		propertySources.addLast(
				new SystemEnvironmentPropertySource(StandardEnvironment.SYSTEM_ENVIRONMENT_PROPERTY_SOURCE_NAME,
						environment.getSystemEnvironment()));

		Properties properties = System.getProperties();
		properties.put(APP_NAME, name);
		properties.put(APP_NAME_SPRING, name);

		return builder;
	}
}
