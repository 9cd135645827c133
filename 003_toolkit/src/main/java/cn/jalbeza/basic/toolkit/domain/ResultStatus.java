/*
 * Named pairs of a code value and a label, shared as constants and read by Result, LogicException
 * and LogicAssert. The class does not override equals, so two instances with the same code are
 * different objects. Statuses are therefore compared through their value strings, as isSuccess
 * here and Result.isSuccess do. Codes are three underscore-joined segments, and constants with the
 * same name prefix share the middle segment: every PARAMETER_ status starts with 001_002_, and
 * every FILE_ status starts with 001_004_.
 */
package cn.jalbeza.basic.toolkit.domain;

public class ResultStatus {
    /**
     * SUCCESS's value is the only code that Result.isSuccess accepts. Every other code, including
     * FAILURE's, makes a Result a failure.
     */
    public static final ResultStatus SUCCESS = ResultStatus.of("000_000_000", "处理成功");
    /**
     * FAILURE stands in for a null status in LogicException and Result, and for a blank code or
     * message in Result.failure.
     */
    public static final ResultStatus FAILURE = ResultStatus.of("999_999_999", "处理失败");
    public static final ResultStatus SERVICE_FAILED = ResultStatus.of("001_001_001", "服务调用失败");
    public static final ResultStatus SERVICE_INVALID = ResultStatus.of("001_001_002", "服务调用无效");
    public static final ResultStatus SERVICE_NOT_FOUND = ResultStatus.of("001_001_003", "服务不存在");
    public static final ResultStatus SERVICE_NOT_SUPPORTED = ResultStatus.of("001_001_004", "服务不支持");
    public static final ResultStatus PARAMETER_EMPTY = ResultStatus.of("001_002_001", "参数传入为空");
    public static final ResultStatus PARAMETER_FAILED = ResultStatus.of("001_002_002", "参数传入失败");
    public static final ResultStatus PARAMETER_INVALID = ResultStatus.of("001_002_003", "参数传入无效");
    public static final ResultStatus RECORD_FAILED = ResultStatus.of("001_003_001", "数据处理失败");
    public static final ResultStatus RECORD_EXISTED = ResultStatus.of("001_003_002", "数据已存在");
    public static final ResultStatus RECORD_NOT_FOUND = ResultStatus.of("001_003_003", "数据不存在");
    public static final ResultStatus RECORD_TYPE_ERROR = ResultStatus.of("001_003_004", "数据类型错误");
    public static final ResultStatus RECORD_STATE_ERROR = ResultStatus.of("001_003_005", "数据状态错误");
    public static final ResultStatus RECORD_BELONG_ERROR = ResultStatus.of("001_003_006", "数据归属错误");
    public static final ResultStatus FILE_NOT_FOUND = ResultStatus.of("001_004_001", "文件不存在");
    public static final ResultStatus FILE_STORE_FAILED = ResultStatus.of("001_004_002", "文件存储失败");
    public static final ResultStatus FILE_OBTAIN_FAILED = ResultStatus.of("001_004_003", "文件读取失败");
    public static final ResultStatus FILE_UPLOAD_FAILED = ResultStatus.of("001_004_004", "文件上传失败");
    public static final ResultStatus FILE_REMOVE_FAILED = ResultStatus.of("001_004_005", "文件删除失败");
    public static final ResultStatus FILE_VERIFY_FAILED = ResultStatus.of("001_004_006", "文件验证失败");
    public static final ResultStatus FILE_DOWNLOAD_FAILED = ResultStatus.of("001_004_007", "文件下载失败");
    public static final ResultStatus FILE_TYPE_NOT_MATCHED = ResultStatus.of("001_004_008", "文件类型不匹配");
    public static final ResultStatus FILE_SIZE_MAX_LIMITED = ResultStatus.of("001_004_009", "文件大小超出限制");
    public static final ResultStatus FILE_CHANNEL_NOT_SUPPORTED = ResultStatus.of("001_004_010", "不支持的渠道类型");
    public static final ResultStatus FILE_CHANNEL_NOT_CONFIGURED = ResultStatus.of("001_004_011", "尚未配置文件存储渠道");
    public static final ResultStatus AUTH_UNLOGIN = ResultStatus.of("001_005_001", "用户未登录");
    public static final ResultStatus AUTH_INVALID = ResultStatus.of("001_005_002", "认证未通过");
    public static final ResultStatus AUTH_TOKEN_INVALID = ResultStatus.of("001_005_003", "访问令牌无效");
    public static final ResultStatus AUTH_TOKEN_EXPIRED = ResultStatus.of("001_005_004", "访问令牌过期");
    public static final ResultStatus AUTH_TOKEN_NULLIFY = ResultStatus.of("001_005_005", "令牌已在其他终端登录");
    public static final ResultStatus AUTH_TOKEN_COERCE = ResultStatus.of("001_005_006", "令牌已被强制下线");
    public static final ResultStatus AUTH_SERVICE_DENIED = ResultStatus.of("001_005_007", "无权限访问当前服务");

    private final String value;
    private final String label;

    /**
     * The constructor is public, so callers can define their own statuses beside these. Neither
     * argument is checked for null.
     */
    public ResultStatus(String value, String label) {
        this.value = value;
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    /**
     * True for any instance whose value equals SUCCESS's, even one built separately. A null value
     * gives false because equals is called on SUCCESS's string.
     */
    public boolean isSuccess() {
        return ResultStatus.SUCCESS.value.equals(value);
    }

    /**
     * Builds a new instance on each call, so two calls with the same code yield distinct objects.
     */
    public static ResultStatus of(String value, String label) {
        return new ResultStatus(value, label);
    }
}
