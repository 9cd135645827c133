/*
 * Nullable start and limit holder that of() converts into a Page.
 */
package cn.jalbeza.basic.toolkit.domain;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PageDomain {
    private Long start;
    private Long limit;

    public <T> Page<T> of() {
        return Page.<T>of(this);
    }
}
