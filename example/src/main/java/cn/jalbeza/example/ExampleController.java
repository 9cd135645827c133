/*
 * Example REST endpoints that show the starter's behaviour: a LogicAssert guard, a bean-validation
 * constraint, paging with Page, and a bare answer that skips the Result wrapper. The other returns
 * are wrapped in Result.success.
 */
package cn.jalbeza.example;

import cn.jalbeza.basic.starter.advice.IgnoreResponseWrapper;
import cn.jalbeza.basic.toolkit.domain.LogicAssert;
import cn.jalbeza.basic.toolkit.domain.Page;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.validation.constraints.Min;

import java.util.List;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Validated
public class ExampleController {

	/**
	 * Fixed list of 12 items, which serves as the total for paging.
	 */
	private final List<String> fruits = List.of("apple", "banana", "cherry", "date", "elderberry", "fig", "grape",
			"honeydew", "kiwi", "lemon", "mango", "nectarine");

	/**
	 * A blank name answers PARAMETER_EMPTY.
	 */
	@GetMapping("/hello")
	public String hello(@RequestParam(required = false) String name) {
		// Throws when name is null or blank, so the greeting below never shows "null".
		LogicAssert.isBlank(name, "name is required");
		return "hello " + name;
	}

	/**
	 * A count below 1 answers PARAMETER_INVALID.
	 */
	@GetMapping("/repeat")
	public String repeat(@RequestParam @Min(value = 1, message = "count must be at least 1") int count) {
		// trim drops the trailing space, so count 2 gives "hello hello" and not "hello hello ".
		return "hello ".repeat(count).trim();
	}

	/**
	 * Pages the fruits with the start and limit parameters.
	 */
	@GetMapping("/fruits")
	public Page<String> fruits(HttpServletRequest request) {
		Page<String> page = Page.of(request);
		// Both bounds are clamped to the list size so that subList cannot go out of range: start
		// 10 with limit 5 gives from 10 and to min(15, 12) = 12, which is lemon and mango, and
		// start 20 gives from 12, an empty page.
		int from = (int) Math.min(page.getStart(), fruits.size());
		int to = (int) Math.min(from + page.getLimit(), fruits.size());
		return page.setTotal(fruits.size()).setData(fruits.subList(from, to));
	}

	/**
	 * Answers bare, without the Result wrapper.
	 */
	@GetMapping("/ping")
	@IgnoreResponseWrapper
	public String ping() {
		// The client receives the bare text "pong".
		return "pong";
	}
}
