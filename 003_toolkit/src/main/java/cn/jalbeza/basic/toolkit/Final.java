/*
 * Shared constants: the tree root id, the paging defaults and the request parameter names that
 * Page reads, header names for token, member and tenant, enum field names, and the time, date and
 * date-time patterns.
 */
package cn.jalbeza.basic.toolkit;

/**
 * Every member is public static final. PAGE_START 0 and PAGE_LIMIT 10 are the values Page falls
 * back to. E carries the same text as the label of ResultStatus.PARAMETER_INVALID.
 */
public class Final {
    /**
     * 树形结构：根节点
     */
    public static final long      TREE_ROOT           = 0L;
    /**
     * 翻页默认值：起点位置
     */
    public static final long      PAGE_START          = 0L;
    /**
     * 翻页默认值：限制条数
     */
    public static final long      PAGE_LIMIT          = 10L;
    /**
     * 业务异常：参数传入无效
     */
    public static final String    E                   = "参数传入无效";

    /**
     * 枚举实体：描述
     */
    public static final String    ENUM_LABEL          = "label";
    /**
     * 枚举实体：编号
     */
    public static final String    ENUM_VALUE          = "value";

    /**
     * 翻页以及内容：起点位置字段描述
     */
    public static final String PAGE_START_NAME = "start";
    /**
     * 翻页以及内容：分页限制条数字段描述
     */
    public static final String PAGE_LIMIT_NAME = "limit";

    /**
     * 请求头：访问令牌字段
     */
    public static final String HEADER_TOKEN = "x-token";
    /**
     * 请求头：会员编号字段
     */
    public static final String HEADER_MEMBER = "x-member-id";
    /**
     * 请求头： 租户编号字段
     */
    public static final String HEADER_TENANT = "x-tenant-id";

    /**
     * 日期格式：时间
     */
    public static final String PATTERN_TIME = "HH:mm:ss";
    /**
     * 日期格式：日期
     */
    public static final String PATTERN_DATE = "yyyy-MM-dd";
    /**
     * 日期格式：日期时间
     */
    public static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
}
