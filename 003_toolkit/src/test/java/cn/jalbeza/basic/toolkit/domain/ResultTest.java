/*
 * Checks that Result's factories fall back to the SUCCESS or FAILURE code and label on blank or
 * null input, and that callback maps a LogicException to its status and other throwables to
 * FAILURE. It also checks that catchException throws only on failure and that toJsonString writes
 * the code as a JSON string.
 */
package cn.jalbeza.basic.toolkit.domain;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.catchThrowableOfType;

import org.junit.jupiter.api.Test;

class ResultTest {

    @Test
    void successAndFailureFallBackOnBlankAndNull() {
        // A blank message " " is replaced by the SUCCESS label, while the data is kept.
        Result<String> success = Result.success("data", " ");
        assertThat(success.isSuccess()).isTrue();
        assertThat(success.isFailure()).isFalse();
        assertThat(success.getData()).isEqualTo("data");
        assertThat(success.getMessage()).isEqualTo(ResultStatus.SUCCESS.getLabel());

        // An empty code and a null message both fall back to FAILURE's value and label.
        Result<Object> failure = Result.failure("", null);
        assertThat(failure.isFailure()).isTrue();
        assertThat(failure.getCode()).isEqualTo(ResultStatus.FAILURE.getValue());
        assertThat(failure.getMessage()).isEqualTo(ResultStatus.FAILURE.getLabel());

        // The cast picks the ResultStatus overload, and a null status falls back to FAILURE.
        assertThat(Result.failure((ResultStatus) null).getCode()).isEqualTo(ResultStatus.FAILURE.getValue());
        Result<Object> labelled = Result.failure(ResultStatus.RECORD_EXISTED, "");
        assertThat(labelled.getCode()).isEqualTo(ResultStatus.RECORD_EXISTED.getValue());
        assertThat(labelled.getMessage()).isEqualTo(ResultStatus.RECORD_EXISTED.getLabel());

        // A Result built with no arguments counts as a failure.
        assertThat(new Result<Object>().isFailure()).isTrue();
    }

    @Test
    void callbackMapsThrowables() {
        assertThat(Result.callback(() -> "data").getData()).isEqualTo("data");

        // A thrown LogicException keeps its own status code.
        Result<Object> logic = Result.callback(() -> {
            throw LogicException.of(ResultStatus.RECORD_NOT_FOUND, "missing");
        });
        assertThat(logic.getCode()).isEqualTo(ResultStatus.RECORD_NOT_FOUND.getValue());

        // Any other throwable becomes FAILURE, and its message is carried over.
        Result<Object> other = Result.callback(() -> {
            throw new IllegalStateException("boom");
        });
        assertThat(other.getCode()).isEqualTo(ResultStatus.FAILURE.getValue());
        assertThat(other.getMessage()).isEqualTo("boom");
    }

    @Test
    void catchExceptionThrowsOnFailureOnly() {
        // Does not throw on success.
        Result.success().catchException();

        // A failure carrying a raw code string is rethrown with SERVICE_FAILED and keeps its
        // message.
        LogicException exception = catchThrowableOfType(LogicException.class,
                () -> Result.failure("001_001_001", "remote down").catchException());
        assertThat(exception.getResultStatus()).isSameAs(ResultStatus.SERVICE_FAILED);
        assertThat(exception.getMessage()).isEqualTo("remote down");
    }

    @Test
    void toJsonStringHoldsTheCode() {
        // The code is written as a quoted JSON string.
        assertThat(Result.failure(ResultStatus.AUTH_INVALID).toJsonString())
                .contains("\"code\":\"" + ResultStatus.AUTH_INVALID.getValue() + "\"");
    }
}
