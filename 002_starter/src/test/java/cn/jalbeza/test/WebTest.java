/*
 * Starts WebApp once for the whole class on port 0, reads the real port from the embedded server,
 * and calls the endpoints with RestTemplate. Every call must come back with HTTP 200, so failures
 * are told apart only by the code and message in the JSON body. The startup output is saved during
 * BeforeAll so that a later test can look for the startup line with the real port.
 */
package cn.jalbeza.test;

import static org.assertj.core.api.Assertions.assertThat;

import cn.jalbeza.basic.toolkit.domain.ResultStatus;

import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.boot.web.context.WebServerApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

/**
 * Starts {@link WebApp} through Application.run on a random port and talks to it over HTTP.
 */
@ExtendWith(OutputCaptureExtension.class)
class WebTest {

	/**
	 * The context, port and startup output are shared by every test: start sets them and stop
	 * closes the context.
	 */
	private static ConfigurableApplicationContext context;
	private static int port;
	private static String startupOutput;
	private static final RestTemplate rest = new RestTemplate();

	@BeforeAll
	static void start(CapturedOutput output) {
		// A port of 0 makes Spring Boot pick a free port, so the actual port must be read back
		// from the web server.
		context = new WebApp().run(new String[] { "--server.port=0" });
		port = ((WebServerApplicationContext) context).getWebServer().getPort();
		// Read right after start, because the startup line is printed only once and later tests
		// capture their own output.
		startupOutput = output.getOut();
	}

	@AfterAll
	static void stop() {
		context.close();
	}

	static Map<?, ?> call(HttpMethod method, String path) {
		// By default RestTemplate throws on 4xx and 5xx answers, so the check below also proves
		// that the error handler answered with HTTP 200.
		ResponseEntity<Map> response = rest.exchange("http://localhost:" + port + path, method, null, Map.class);
		assertThat(response.getStatusCode().value()).isEqualTo(200);
		return response.getBody();
	}

	static Map<?, ?> get(String path) {
		return call(HttpMethod.GET, path);
	}

	static void assertFailure(Map<?, ?> body, ResultStatus status, String message) {
		// The code is compared with the status value as it is read from the JSON body.
		assertThat(body.get("code")).isEqualTo(status.getValue());
		assertThat(body.get("message")).isEqualTo(message);
	}

	@Test
	void logsTheStartupLineWithNameAndRealPort() {
		assertThat(startupOutput)
				.contains("================ web-test Start Success  , HttpServer Port : " + port + " ================");
	}

	@Test
	void mapsExceptionsToResultsWithHttp200() {
		assertFailure(get("/logic"), ResultStatus.RECORD_NOT_FOUND, "no such record");
		// Both parameters are invalid here, and only the count's message is expected.
		assertFailure(get("/violation?name=x&count=0"), ResultStatus.PARAMETER_INVALID, "a: count too small");
		assertFailure(get("/illegal"), ResultStatus.PARAMETER_INVALID, ResultStatus.PARAMETER_INVALID.getLabel());
		// An unknown path maps to SERVICE_NOT_FOUND, and a POST to a GET-only mapping maps to
		// SERVICE_NOT_SUPPORTED.
		assertFailure(get("/no/such/path"), ResultStatus.SERVICE_NOT_FOUND, ResultStatus.SERVICE_NOT_FOUND.getLabel());
		assertFailure(call(HttpMethod.POST, "/logic"), ResultStatus.SERVICE_NOT_SUPPORTED,
				ResultStatus.SERVICE_NOT_SUPPORTED.getLabel());
		assertFailure(get("/other"), ResultStatus.FAILURE, ResultStatus.FAILURE.getLabel());
	}

	/**
	 * The error handler's answers are not wrapped twice: the tests above read their codes at the top.
	 */
	@Test
	void wrapsReturnValuesUnlessIgnored() {
		Map<?, ?> object = get("/object");
		assertThat(object.get("code")).isEqualTo(ResultStatus.SUCCESS.getValue());
		assertThat(object.get("data")).isEqualTo(Map.of("name", "value"));
		Map<?, ?> text = get("/text");
		assertThat(text.get("code")).isEqualTo(ResultStatus.SUCCESS.getValue());
		assertThat(text.get("data")).isEqualTo("plain");
		// The whole body equals the bare map, so it has no code or data fields.
		assertThat(get("/bare")).isEqualTo(Map.of("name", "value"));
	}

	@Test
	void answersAuthErrorPaths() {
		// Both the 401 and 403 error paths answer with AUTH_INVALID.
		assertFailure(get("/error/401"), ResultStatus.AUTH_INVALID, ResultStatus.AUTH_INVALID.getLabel());
		assertFailure(get("/error/403"), ResultStatus.AUTH_INVALID, ResultStatus.AUTH_INVALID.getLabel());
	}
}
