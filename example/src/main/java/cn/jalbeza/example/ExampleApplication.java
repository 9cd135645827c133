/*
 * Example Spring Boot app that ApplicationStarter names "example"; main hands its arguments to
 * Application.run, which starts it.
 */
package cn.jalbeza.example;

import cn.jalbeza.basic.starter.Application;
import cn.jalbeza.basic.starter.ApplicationStarter;

import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
@ApplicationStarter("example")
public class ExampleApplication extends Application {

	public static void main(String[] args) {
		new ExampleApplication().run(args);
	}
}
