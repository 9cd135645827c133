/*
 * Unchecked exception that carries a ResultStatus alongside its message.
 * Result.failure(LogicException) and Result.callback turn it back into a failed Result.
 */
package cn.jalbeza.basic.toolkit.domain;

import org.apache.commons.lang3.StringUtils;

public class LogicException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    /**
     * Never null: both constructors store FAILURE in place of a null status.
     */
    private final ResultStatus resultStatus;

    public LogicException(ResultStatus resultStatus) {
        super(resultStatus == null ? ResultStatus.FAILURE.getLabel() : resultStatus.getLabel());
        this.resultStatus = resultStatus == null ? ResultStatus.FAILURE : resultStatus;
    }

    public LogicException(ResultStatus resultStatus, String message) {
        // A blank message such as "" or " " is replaced by the status label, or by FAILURE's label
        // when the status is null.
        super(StringUtils.isBlank(message) ? (resultStatus == null ? ResultStatus.FAILURE.getLabel() : resultStatus.getLabel()) : message);
        this.resultStatus = resultStatus == null ? ResultStatus.FAILURE : resultStatus;
    }

    public ResultStatus getResultStatus() {
        return resultStatus;
    }

    public static LogicException of(ResultStatus resultStatus) {
        return new LogicException(resultStatus);
    }

    public static LogicException of(ResultStatus resultStatus, String message) {
        return new LogicException(resultStatus, message);
    }
}
