/*
 * Static guard methods that throw a LogicException when the condition in the method's name holds
 * and return silently otherwise: isNull rejects null, isTrue rejects true, and isNotEquals rejects
 * two different strings. Callers choose the ResultStatus that the exception carries, or take a
 * default from the two-argument (value, message) forms. The (value, status) forms pass a null
 * message, so the label of the status becomes the exception text.
 */
package cn.jalbeza.basic.toolkit.domain;

import com.alibaba.fastjson2.JSONObject;

import java.util.Collection;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Every method is static and void, so a rejected check shows up only as the unchecked
 * LogicException, which needs no catch clause at the call site.
 */
public class LogicAssert {
    public static void isNull(Object value, ResultStatus error) throws LogicException {
        isNull(value, error, null);
    }

    /**
     * Defaults to PARAMETER_EMPTY, as the two-argument isBlank and isEmpty do. A null message
     * falls back to that status's label inside LogicException.
     */
    public static void isNull(Object value, String message) throws LogicException {
        if (value != null) return;
        throw LogicException.of(ResultStatus.PARAMETER_EMPTY, message);
    }

    public static void isNull(Object value, ResultStatus error, String message) throws LogicException {
        if (value != null) return;
        throw LogicException.of(error, message);
    }

    public static void isNotNull(Object value, ResultStatus error) throws LogicException {
        isNotNull(value, error, null);
    }

    /**
     * The two-argument forms of isNotNull, isNotBlank, isTrue and isFalse default to
     * PARAMETER_INVALID rather than PARAMETER_EMPTY.
     */
    public static void isNotNull(Object value, String message) throws LogicException {
        if (value == null) return;
        throw LogicException.of(ResultStatus.PARAMETER_INVALID, message);
    }

    public static void isNotNull(Object value, ResultStatus error, String message) throws LogicException {
        if (value == null) return;
        throw LogicException.of(error, message);
    }

    /**
     * StringUtils treats null, "" and "  " all as blank, so any of them throws here.
     */
    public static void isBlank(String value, ResultStatus error) throws LogicException {
        isBlank(value, error, null);
    }

    public static void isBlank(String value, String message) throws LogicException {
        if (StringUtils.isNotBlank(value)) return;
        throw LogicException.of(ResultStatus.PARAMETER_EMPTY, message);
    }

    public static void isBlank(String value, ResultStatus error, String message) throws LogicException {
        if (StringUtils.isNotBlank(value)) return;
        throw LogicException.of(error, message);
    }

    public static void isNotBlank(String value, ResultStatus error) throws LogicException {
        isNotBlank(value, error, null);
    }

    /**
     * Throws for any text with a non-whitespace character, e.g. " a ". Null, "" and
     * whitespace-only text pass.
     */
    public static void isNotBlank(String value, String message) throws LogicException {
        if (StringUtils.isBlank(value)) return;
        throw LogicException.of(ResultStatus.PARAMETER_INVALID, message);
    }

    public static void isNotBlank(String value, ResultStatus error, String message) throws LogicException {
        if (StringUtils.isBlank(value)) return;
        throw LogicException.of(error, message);
    }

    public static void isTrue(boolean expression, ResultStatus error) throws LogicException {
        isTrue(expression, error, null);
    }

    /**
     * Throws when expression is true. For example, isTrue(count > 10, msg) stops execution once
     * count reaches 11.
     */
    public static void isTrue(boolean expression, String message) throws LogicException {
        if (!expression) return;
        throw LogicException.of(ResultStatus.PARAMETER_INVALID, message);
    }

    public static void isTrue(boolean expression, ResultStatus error, String message) throws LogicException {
        if (!expression) return;
        throw LogicException.of(error, message);
    }

    public static void isFalse(boolean expression, ResultStatus error) throws LogicException {
        isFalse(expression, error, null);
    }

    /**
     * The reverse of isTrue: returns only when expression is true.
     */
    public static void isFalse(boolean expression, String message) throws LogicException {
        if (expression) return;
        throw LogicException.of(ResultStatus.PARAMETER_INVALID, message);
    }

    public static void isFalse(boolean expression, ResultStatus error, String message) throws LogicException {
        if (expression) return;
        throw LogicException.of(error, message);
    }

    public static void isEmpty(Collection<?> value, ResultStatus error) throws LogicException {
        isEmpty(value, error, null);
    }

    /**
     * Null and an empty collection are both rejected.
     */
    public static void isEmpty(Collection<?> value, String message) throws LogicException {
        if (value == null || value.isEmpty()) {
            throw LogicException.of(ResultStatus.PARAMETER_EMPTY, message);
        }
    }

    public static void isEmpty(Collection<?> value, ResultStatus error, String message) throws LogicException {
        if (value == null || value.isEmpty()) {
            throw LogicException.of(error, message);
        }
    }

    public static void isEmpty(JSONObject value, ResultStatus error) throws LogicException {
        isEmpty(value, error, null);
    }

    public static void isEmpty(JSONObject value, ResultStatus error, String message) throws LogicException {
        if (value == null || value.isEmpty()) {
            throw LogicException.of(error, message);
        }
    }

    public static void isEmpty(Map<?, ?> value, ResultStatus error) throws LogicException {
        isEmpty(value, error, null);
    }

    public static void isEmpty(Map<?, ?> value, ResultStatus error, String message) throws LogicException {
        if (value == null || value.isEmpty()) {
            throw LogicException.of(error, message);
        }
    }

    public static void isNotEmpty(Collection<?> value, ResultStatus error) throws LogicException {
        isNotEmpty(value, error, null);
    }

    /**
     * Throws as soon as the collection holds one element. Null counts as empty and passes.
     */
    public static void isNotEmpty(Collection<?> value, ResultStatus error, String message) throws LogicException {
        if (value == null || value.isEmpty()) {
            return;
        }
        throw LogicException.of(error, message);
    }

    public static void isNotEmpty(Map<?, ?> value, ResultStatus error) throws LogicException {
        isNotEmpty(value, error, null);
    }

    public static void isNotEmpty(Map<?, ?> value, ResultStatus error, String message) throws LogicException {
        if (value == null || value.isEmpty()) {
            return;
        }
        throw LogicException.of(error, message);
    }

    public static void isError(Result<?> result, ResultStatus error) throws LogicException {
        isError(result, error, null);
    }

    /**
     * A null result counts as a failure. Any other result is judged by Result.isFailure, i.e. any
     * code other than SUCCESS's value. A blank message is replaced by the status label.
     */
    public static void isError(Result<?> result, ResultStatus error, String message) throws LogicException {
        if (result == null || result.isFailure()) {
            throw LogicException.of(error, StringUtils.isBlank(message) ? error.getLabel() : message);
        }
    }

    public static void isNotEquals(String value1, String value2, ResultStatus status) throws LogicException {
        isNotEquals(value1, value2, status, null);
    }

    /**
     * StringUtils.equals treats two nulls as equal and null against text as unequal, so (null,
     * null) passes while (null, "a") throws.
     */
    public static void isNotEquals(String value1, String value2, ResultStatus status, String desc) throws LogicException {
        if (StringUtils.equals(value1, value2)) {
            return;
        }
        throw LogicException.of(status, desc);
    }
}
