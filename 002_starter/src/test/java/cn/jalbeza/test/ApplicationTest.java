/*
 * Starts two Application subclasses as non-web contexts and checks where each one's app name ends
 * up: two system properties, the logging MDC and the Spring environment. One class names itself
 * through ApplicationStarter, and the other falls back to its simple class name. Output capture
 * lets the test read the startup line from the log.
 */
package cn.jalbeza.test;

import static org.assertj.core.api.Assertions.assertThat;

import cn.jalbeza.basic.starter.Application;
import cn.jalbeza.basic.starter.ApplicationStarter;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.slf4j.MDC;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.web.context.WebApplicationContext;

@ExtendWith(OutputCaptureExtension.class)
class ApplicationTest {

	/**
	 * Auto-configuration is enabled here, and the annotation value "named-app" is expected in
	 * place of the class name.
	 */
	@EnableAutoConfiguration
	@ApplicationStarter("named-app")
	static class NamedApp extends Application {
	}

	/**
	 * Has no ApplicationStarter, so the expected name is the simple name "PlainApp".
	 */
	static class PlainApp extends Application {
	}

	@Test
	void nameComesFromTheAnnotationElseTheSimpleName(CapturedOutput output) {
		assertStartsAs(new NamedApp(), "named-app");
		// Both starts share one JVM, so this second run must overwrite the properties and MDC
		// entry that the first run left behind.
		assertStartsAs(new PlainApp(), "PlainApp");
		// A non-web app logs the startup line without a port.
		assertThat(output.getOut()).contains("================ named-app Start Success  ================");
	}

	private static void assertStartsAs(Application app, String name) {
		// WebApplicationType.NONE builds a non-web context, so no port is bound, and
		// try-with-resources closes each context before the next one starts.
		try (ConfigurableApplicationContext context = app.web(WebApplicationType.NONE).run(new String[0])) {
			assertThat(System.getProperty(Application.APP_NAME)).isEqualTo(name);
			assertThat(System.getProperty(Application.APP_NAME_SPRING)).isEqualTo(name);
			assertThat(MDC.get(Application.APP_NAME)).isEqualTo(name);
			assertThat(context.getEnvironment().getProperty(Application.APP_NAME_SPRING)).isEqualTo(name);
			assertThat(context).isNotInstanceOf(WebApplicationContext.class);
		}
	}
}
