/*
 * Response envelope of code, message and data, where success is decided only by the code equalling
 * SUCCESS's value. The success factories fill SUCCESS's code and label, and the failure factories
 * fill a given status or a fallback one. callback runs a supplier and folds its outcome, or what
 * it throws, into one of the two. catchException and LogicAssert.isError turn a failed Result back
 * into a LogicException.
 */
package cn.jalbeza.basic.toolkit.domain;

import com.alibaba.fastjson2.JSON;

import java.io.Serializable;
import java.util.function.Supplier;

import org.apache.commons.lang3.StringUtils;

public class Result<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    private String message;
    private String code;
    private T data;

    /**
     * 数据设置
     *
     * @param data 数据内容
     * @return 当前对象
     */
    public Result<T> setData(T data) {
        this.data = data;
        return this;
    }

    /**
     * 编码设置
     *
     * @param code 操作编码
     * @return 当前对象
     */
    public Result<T> setCode(String code) {
        this.code = code;
        return this;
    }

    /**
     * 消息设置
     *
     * @param message 附加消息
     * @return 当前对象
     */
    public Result<T> setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * @return 数据内容
     */
    public T getData() {
        return data;
    }

    /**
     * @return 操作编码
     */
    public String getCode() {
        return code;
    }

    /**
     * @return 附加消息
     */
    public String getMessage() {
        return message;
    }

    /**
     * 如果编码为成功编码，则为真
     *
     * @return 判定结果
     */
    public boolean isSuccess() {
        // Compares code strings, not status objects, so a null code or any other code, such as
        // FAILURE's, is not success.
        return ResultStatus.SUCCESS.getValue().equals(code);
    }

    /**
     * 如果编码不为成功编码，则为真
     *
     * @return 判定结果
     */
    public boolean isFailure() {
        if (isSuccess()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 用于处理失败抛出业务异常
     */
    public void catchException() {
        // The thrown status is always SERVICE_FAILED and the result's own code is not carried
        // over, only its message. A blank message becomes that status's label.
        if (isFailure()) throw LogicException.of(ResultStatus.SERVICE_FAILED, message);
    }

    /**
     * @return json格式的结果对象
     */
    public String toJsonString() {
        return JSON.toJSONString(this);
    }

    public static <E> Result<E> success(E data, String message) {
        Result<E> result = new Result<>();
        result.setCode(ResultStatus.SUCCESS.getValue());
        result.setData(data);
        // A blank message takes SUCCESS's label, so success() alone gives SUCCESS's code, its
        // label and null data.
        result.setMessage(StringUtils.isBlank(message) ? ResultStatus.SUCCESS.getLabel() : message);
        return result;
    }

    public static <E> Result<E> success(E data) {
        return Result.success(data, null);
    }

    public static <E> Result<E> success(String message) {
        return Result.success(null, message);
    }

    public static <E> Result<E> success() {
        return Result.success(null, null);
    }

    public static <E> Result<E> failure(String code, String message, E data) {
        Result<E> result = new Result<>();
        // A blank code and a blank message each fall back to FAILURE separately. For example,
        // failure("", "x") yields FAILURE's code with the message "x".
        result.setCode(StringUtils.isBlank(code) ? ResultStatus.FAILURE.getValue() : code);
        result.setData(data);
        result.setMessage(StringUtils.isBlank(message) ? ResultStatus.FAILURE.getLabel() : message);
        return result;
    }

    public static <E> Result<E> failure(String code, String message) {
        return Result.failure(code, message, null);
    }

    public static <E> Result<E> failure(ResultStatus resultStatus) {
        resultStatus = resultStatus == null ? ResultStatus.FAILURE : resultStatus;
        return Result.failure(resultStatus.getValue(), resultStatus.getLabel(), null);
    }

    public static <E> Result<E> failure(ResultStatus resultStatus, String message) {
        resultStatus = resultStatus == null ? ResultStatus.FAILURE : resultStatus;
        return Result.failure(resultStatus.getValue(), StringUtils.isBlank(message) ? resultStatus.getLabel() : message, null);
    }

    public static <E> Result<E> failure(LogicException e) {
        // Only the status is used, so the message becomes that status's label, not the exception's
        // message.
        return Result.failure(e.getResultStatus());
    }

    /**
     * Returns rather than throws for whatever the supplier throws. A LogicException keeps its
     * status, and any other Throwable becomes FAILURE with its message, or with FAILURE's label
     * when that message is null or blank.
     */
    public static <E> Result<E> callback(Supplier<E> supplier) {
        try {
            E data = supplier.get();
            return Result.success(data);
        } catch (LogicException e) {
            return Result.failure(e);
        } catch (Throwable cause) {
            return Result.failure(ResultStatus.FAILURE, cause.getMessage());
        }
    }
}
