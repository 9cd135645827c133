package cn.jalbeza.basic.toolkit.domain;

/**
 * Contract for enum-like types that expose a typed value and a display label.
 */
public interface Enum <V,
        L> {
    /**
     * @return 枚举值
     */
    V getValue();

    /**
     * @return 枚举名称
     */
    L getLabel();
}
