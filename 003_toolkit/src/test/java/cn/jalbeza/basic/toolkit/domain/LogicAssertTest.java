/*
 * Checks each LogicAssert guard with a case that throws and a case that passes; assertFails
 * catches the LogicException and compares its status and message. Each guard throws when its named
 * condition holds: isNull on null, isNotNull on a value, isTrue on true, and so on. Forms that
 * take only a message use PARAMETER_EMPTY for null, blank and empty checks and PARAMETER_INVALID
 * for the rest. When a status is given with no message, or with a blank one, the status label
 * becomes the message.
 */
package cn.jalbeza.basic.toolkit.domain;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.catchThrowableOfType;

import com.alibaba.fastjson2.JSONObject;

import java.util.List;
import java.util.Map;

import org.assertj.core.api.ThrowableAssert.ThrowingCallable;
import org.junit.jupiter.api.Test;

class LogicAssertTest {

    /**
     * Any status other than the defaults will do, so the tests can tell an explicit status from a
     * fallback.
     */
    private static final ResultStatus STATUS = ResultStatus.RECORD_STATE_ERROR;

    /**
     * catchThrowableOfType returns null when nothing, or another type, is thrown, so the null
     * check reports a guard that failed to throw instead of throwing a NullPointerException on the
     * next line.
     */
    private static void assertFails(ThrowingCallable guard, ResultStatus status, String message) {
        LogicException exception = catchThrowableOfType(LogicException.class, guard);
        assertThat(exception).as("guard should throw").isNotNull();
        // isSameAs checks identity of the status constant, not only an equal code.
        assertThat(exception.getResultStatus()).isSameAs(status);
        assertThat(exception.getMessage()).isEqualTo(message);
    }

    @Test
    void nullGuards() {
        assertFails(() -> LogicAssert.isNull(null, "is null"), ResultStatus.PARAMETER_EMPTY, "is null");
        assertFails(() -> LogicAssert.isNull(null, STATUS), STATUS, STATUS.getLabel());
        LogicAssert.isNull("value", STATUS);

        assertFails(() -> LogicAssert.isNotNull("value", "not null"), ResultStatus.PARAMETER_INVALID, "not null");
        // A blank message " " falls back to the status label.
        assertFails(() -> LogicAssert.isNotNull("value", STATUS, " "), STATUS, STATUS.getLabel());
        LogicAssert.isNotNull(null, STATUS);
    }

    @Test
    void blankGuards() {
        assertFails(() -> LogicAssert.isBlank(" ", "blank"), ResultStatus.PARAMETER_EMPTY, "blank");
        // isBlank treats null as blank and throws.
        assertFails(() -> LogicAssert.isBlank(null, STATUS), STATUS, STATUS.getLabel());
        LogicAssert.isBlank("value", STATUS);

        assertFails(() -> LogicAssert.isNotBlank("value", "not blank"), ResultStatus.PARAMETER_INVALID, "not blank");
        assertFails(() -> LogicAssert.isNotBlank("value", STATUS), STATUS, STATUS.getLabel());
        // Passes, because " " is blank.
        LogicAssert.isNotBlank(" ", STATUS);
    }

    @Test
    void trueAndFalseGuards() {
        assertFails(() -> LogicAssert.isTrue(true, "true"), ResultStatus.PARAMETER_INVALID, "true");
        assertFails(() -> LogicAssert.isTrue(true, STATUS), STATUS, STATUS.getLabel());
        LogicAssert.isTrue(false, STATUS);

        assertFails(() -> LogicAssert.isFalse(false, "false"), ResultStatus.PARAMETER_INVALID, "false");
        assertFails(() -> LogicAssert.isFalse(false, STATUS), STATUS, STATUS.getLabel());
        LogicAssert.isFalse(true, STATUS);
    }

    @Test
    void emptyGuards() {
        assertFails(() -> LogicAssert.isEmpty(List.of(), "empty"), ResultStatus.PARAMETER_EMPTY, "empty");
        // The cast picks the collection overload for a null argument.
        assertFails(() -> LogicAssert.isEmpty((List<?>) null, STATUS), STATUS, STATUS.getLabel());
        assertFails(() -> LogicAssert.isEmpty(Map.of(), STATUS), STATUS, STATUS.getLabel());
        // An empty JSONObject counts as empty too.
        assertFails(() -> LogicAssert.isEmpty(new JSONObject(), STATUS), STATUS, STATUS.getLabel());
        LogicAssert.isEmpty(List.of(1), STATUS);
        LogicAssert.isEmpty(Map.of("k", 1), STATUS);
        LogicAssert.isEmpty(JSONObject.of("k", 1), STATUS);
    }

    @Test
    void notEmptyGuards() {
        assertFails(() -> LogicAssert.isNotEmpty(List.of(1), STATUS), STATUS, STATUS.getLabel());
        // An explicit message replaces the label.
        assertFails(() -> LogicAssert.isNotEmpty(Map.of("k", 1), STATUS, "not empty"), STATUS, "not empty");
        LogicAssert.isNotEmpty((List<?>) null, STATUS);
        LogicAssert.isNotEmpty(Map.of(), STATUS);
    }

    @Test
    void isErrorThrowsOnFailureOrNull() {
        // isError throws on a failed Result and on null, and passes a successful one.
        assertFails(() -> LogicAssert.isError(Result.failure(ResultStatus.FAILURE), STATUS), STATUS, STATUS.getLabel());
        assertFails(() -> LogicAssert.isError(null, STATUS, "no result"), STATUS, "no result");
        LogicAssert.isError(Result.success(), STATUS);
    }

    @Test
    void isNotEqualsThrowsWhenTheStringsDiffer() {
        // isNotEquals throws when the strings differ, and two nulls count as equal.
        assertFails(() -> LogicAssert.isNotEquals("a", "b", STATUS), STATUS, STATUS.getLabel());
        LogicAssert.isNotEquals("a", "a", STATUS);
        LogicAssert.isNotEquals(null, null, STATUS);
    }
}
