package cn.jalbeza.basic;

/**
 * 公用常量
 */
public class Final {

    /**
     * 分页默认start
     */
    public static final long PAGE_START = 0;
    /**
     * 分页默认limit
     */
    public static final long PAGE_LIMIT = 10;
    /**
     * 字典值 字段标签
     */
    public static final String ENUM_LABEL = "label";
    /**
     * 字典值 字段值
     */
    public static final String ENUM_VALUE = "value";

    /**
     * 分页 start字段名称
     */
    public static final String PAGE_START_NAME = "start";

    /**
     * 分页 limit字段名称
     */
    public static final String PAGE_LIMIT_NAME = "limit";

    /**
     * header头 token参数名称
     */
    public static final String HEADER_TOKEN = "x-token";

    /**
     * header头 用户id
     */
    public static final String HEADER_MEMBER = "x-member-id";

    /**
     * header头 租户id
     */
    public static final String HEADER_TENANT = "x-tenant-id";

    /**
     * 成功状态码
     */
    public static final String STATUS_SUCCESS = "000_000_000";
    /**
     * 日期格式
     */
    public static final String PATTERN_DATE = "yyyy-MM-dd";
    /**
     * 时间格式
     */
    public static final String PATTERN_TIME = "HH:mm:ss";
    /**
     * 日期时间格式
     */
    public static final String PATTERN_DATE_TIME = PATTERN_DATE + " " + PATTERN_TIME;
}
