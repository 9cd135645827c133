/*
 * Logs one startup banner once the application has started. The banner holds the application name
 * that Application.run stored in system properties and, for servlet web apps, the HTTP port the
 * server is bound to.
 */
package cn.jalbeza.basic.starter.listener;

import cn.jalbeza.basic.starter.Application;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.boot.web.servlet.context.ServletWebServerApplicationContext;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;

@Order(Ordered.LOWEST_PRECEDENCE)
public class ApplicationStartedListener implements ApplicationRunner {

	private final Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * Not required, so the runner still works in non-servlet apps; there context stays null and
	 * the port part of the banner is left out.
	 */
	@Autowired(required = false)
	private ServletWebServerApplicationContext context;

	@Override
	public void run(ApplicationArguments args) throws Exception {
		String portConsole = "";
		if (null != context && context.getWebServer() != null) {
			int port = context.getWebServer().getPort();
			portConsole = String.format(" , HttpServer Port : %s", port);
		}
		// If the property was never set, this is null and the banner prints "null".
		String name = System.getProperty(Application.APP_NAME);
		logger.info(String.format("================ %s Start Success %s ================", name, portConsole));
	}
}
