package cn.jalbeza.basic.starter.advice;

import cn.jalbeza.basic.toolkit.domain.Result;

import lombok.NoArgsConstructor;

import org.springframework.core.MethodParameter;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServerHttpResponse;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.servlet.mvc.method.annotation.ResponseBodyAdvice;

/**
 * 返回参数包装: wraps every handler's return value in Result.success, unless the method is marked
 * with IgnoreResponseWrapper.
 */
@RestControllerAdvice
@NoArgsConstructor
public class RestResponseWrapperHandler implements ResponseBodyAdvice<Object> {

	@Override
	public boolean supports(MethodParameter returnType, Class<? extends HttpMessageConverter<?>> converterType) {
		// Only the handler method's own annotation is checked, so marking the controller class
		// does not turn wrapping off.
		return !returnType.hasMethodAnnotation(IgnoreResponseWrapper.class);
	}

	/**
	 * A Result, such as the error handler's answers, is left as it is. A String is written by the
	 * String converter, so it gets the wrapped result's JSON text.
	 */
	@Override
	public Object beforeBodyWrite(Object body, MethodParameter returnType, MediaType selectedContentType,
			Class<? extends HttpMessageConverter<?>> selectedConverterType, ServerHttpRequest request,
			ServerHttpResponse response) {
		// Passed through first so that a Result, such as an error handler's answer, is never
		// nested inside another Result's data.
		if (body instanceof Result) {
			return body;
		}
		Result<Object> result = Result.success(body);
		// The String converter cannot write a Result object, so it gets JSON text. The content
		// type is set to JSON so clients do not read it as plain text.
		if (StringHttpMessageConverter.class.isAssignableFrom(selectedConverterType)) {
			response.getHeaders().setContentType(MediaType.APPLICATION_JSON);
			return result.toJsonString();
		}
		return result;
	}
}
