/*
 * Turns exceptions thrown by controllers into Result failure bodies, each sent with HTTP 200, so
 * callers read the outcome from the ResultStatus rather than the status code. Spring sends
 * LogicException and ConstraintViolationException to their own handlers and every other Exception
 * to handleException, which looks up a status in the class-name mapping. Because the class is also
 * a RestController, it serves /error/401 and /error/403 as authentication failures.
 */
package cn.jalbeza.basic.starter.advice;

import cn.jalbeza.basic.toolkit.domain.LogicException;
import cn.jalbeza.basic.toolkit.domain.Result;
import cn.jalbeza.basic.toolkit.domain.ResultStatus;

import jakarta.validation.ConstraintViolation;
import jakarta.validation.ConstraintViolationException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.NoArgsConstructor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * 异常映射转换
 */
@Order(Ordered.LOWEST_PRECEDENCE)
@RestControllerAdvice
@RestController
@NoArgsConstructor
public class RestResponseErrorHandler {

	private static final Logger logger = LoggerFactory.getLogger(RestResponseErrorHandler.class);

	/**
	 * Keys are fully qualified names compared for exact equality, so a subclass of a listed
	 * exception does not match and falls back to FAILURE. Plain strings let entries name servlet,
	 * reactive and gateway classes without referencing those types.
	 */
	private static final Map<String, ResultStatus> mapping = new HashMap<String, ResultStatus>() {

		private static final long serialVersionUID = 1L;

		{
			super.put("java.lang.IllegalArgumentException", ResultStatus.PARAMETER_INVALID);
			super.put("org.springframework.web.servlet.resource.NoResourceFoundException",
					ResultStatus.SERVICE_NOT_FOUND);
			super.put("org.springframework.web.reactive.resource.NoResourceFoundException",
					ResultStatus.SERVICE_NOT_FOUND);
			super.put("org.springframework.cloud.gateway.support.NotFoundException", ResultStatus.SERVICE_NOT_FOUND);
			super.put("org.springframework.web.servlet.NoHandlerFoundException", ResultStatus.SERVICE_NOT_FOUND);
			super.put("org.springframework.web.HttpMediaTypeNotSupportedException", ResultStatus.SERVICE_NOT_SUPPORTED);
			super.put("org.springframework.web.HttpRequestMethodNotSupportedException",
					ResultStatus.SERVICE_NOT_SUPPORTED);
			super.put("org.springframework.dao.DuplicateKeyException", ResultStatus.RECORD_EXISTED);
		}
	};

	/**
	 * Both error paths return AUTH_INVALID, so a 401 and a 403 look the same in the response body.
	 */
	@GetMapping("/error/401")
	@ResponseStatus(HttpStatus.OK)
	public Object forbidden401() {
		return Result.failure(ResultStatus.AUTH_INVALID);
	}

	@GetMapping("/error/403")
	@ResponseStatus(HttpStatus.OK)
	public Object forbidden403() {
		return Result.failure(ResultStatus.AUTH_INVALID);
	}

	/**
	 * 业务异常,返回200
	 */
	@ExceptionHandler(value = LogicException.class)
	@ResponseStatus(HttpStatus.OK)
	public Object handleLogicException(LogicException exception) {
		// Keeps both the status and the message carried by the exception, whereas the generic
		// handler sends only a status.
		return Result.failure(exception.getResultStatus(), exception.getMessage());
	}

	/**
	 * 参数验证,返回200
	 */
	@ExceptionHandler(value = ConstraintViolationException.class)
	@ResponseStatus(HttpStatus.OK)
	public Object handleConstraintViolationException(ConstraintViolationException exception) {
		Set<ConstraintViolation<?>> violations = exception.getConstraintViolations();
		if (null != violations && !violations.isEmpty()) {
			// Sorting makes the chosen message deterministic because the violation set has no
			// fixed order. For example, the messages "must not be null" and "age too small" yield
			// "age too small".
			List<String> messages = violations.stream().map(cv -> cv.getMessage()).sorted()
					.collect(Collectors.toList());
			return Result.failure(ResultStatus.PARAMETER_INVALID, messages.get(0));
		}
		// An exception that carries no violations still reports PARAMETER_INVALID, only without a
		// message.
		return Result.failure(ResultStatus.PARAMETER_INVALID);
	}

	/**
	 * 异常,返回200
	 */
	@ExceptionHandler(Exception.class)
	@ResponseStatus(HttpStatus.OK)
	public Object handleException(Exception exception) {
		logger.warn(exception.getMessage(), exception);
		String className = exception.getClass().getName();
		// For example, java.lang.IllegalArgumentException maps to PARAMETER_INVALID, while an
		// unlisted NullPointerException gets no entry and becomes FAILURE.
		ResultStatus resultStatus = mapping.get(className);
		if (null == resultStatus) {
			resultStatus = ResultStatus.FAILURE;
		}
		return Result.failure(resultStatus);
	}
}
