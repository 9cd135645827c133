/*
 * Spring Boot app named "web-test", with a controller whose endpoints each drive one path through
 * the starter. One throws a LogicException, one fails bean validation, two return a map and a
 * string that get wrapped, one returns a bare map, and two throw plain exceptions. WebTest starts
 * this app and checks the JSON that each endpoint answers.
 */
package cn.jalbeza.test;

import cn.jalbeza.basic.starter.Application;
import cn.jalbeza.basic.starter.ApplicationStarter;
import cn.jalbeza.basic.starter.advice.IgnoreResponseWrapper;
import cn.jalbeza.basic.toolkit.domain.LogicException;
import cn.jalbeza.basic.toolkit.domain.ResultStatus;

import jakarta.validation.constraints.Min;
import jakarta.validation.constraints.Size;

import java.util.Map;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A caller's app: its package lies outside the starter's, so only the auto-configuration brings
 * the starter's beans in.
 */
@SpringBootApplication
@ApplicationStarter("web-test")
public class WebApp extends Application {

	@RestController
	@Validated
	static class TestController {

		@GetMapping("/logic")
		public Object logic() {
			throw LogicException.of(ResultStatus.RECORD_NOT_FOUND, "no such record");
		}

		/**
		 * The call name=x&count=0 breaks both constraints, and WebTest expects only the "a:"
		 * message, so the order in which violations are picked decides the answer.
		 */
		@GetMapping("/violation")
		public Object violation(@RequestParam @Size(min = 3, message = "b: name too short") String name,
				@RequestParam @Min(value = 1, message = "a: count too small") int count) {
			return name;
		}

		@GetMapping("/object")
		public Map<String, String> object() {
			return Map.of("name", "value");
		}

		/**
		 * A String return is written by the String converter, so the wrapper turns it into the
		 * Result's JSON text.
		 */
		@GetMapping("/text")
		public String text() {
			return "plain";
		}

		/**
		 * IgnoreResponseWrapper makes the advice's supports return false, so this map goes out
		 * unwrapped.
		 */
		@GetMapping("/bare")
		@IgnoreResponseWrapper
		public Map<String, String> bare() {
			return Map.of("name", "value");
		}

		/**
		 * WebTest expects PARAMETER_INVALID with that status's label, not "bad argument".
		 */
		@GetMapping("/illegal")
		public Object illegal() {
			throw new IllegalArgumentException("bad argument");
		}

		/**
		 * Any other exception is expected to come back as FAILURE with its label.
		 */
		@GetMapping("/other")
		public Object other() {
			throw new IllegalStateException("unexpected");
		}
	}
}
