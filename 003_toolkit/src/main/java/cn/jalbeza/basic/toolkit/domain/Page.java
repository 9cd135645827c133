/*
 * Paging container that takes a window in (start row offset and limit) and gives rows plus a total
 * count out. Factories build the window from explicit numbers, request parameters, a PageDomain or
 * another Page, and any value left unset keeps the defaults 0 and 10. The caller then fills data
 * and total through the chained setters. getTotalPage, getHasNext and getHasPrev derive navigation
 * from start, limit and total alone.
 */
package cn.jalbeza.basic.toolkit.domain;

import static cn.jalbeza.basic.toolkit.Final.PAGE_LIMIT;
import static cn.jalbeza.basic.toolkit.Final.PAGE_LIMIT_NAME;
import static cn.jalbeza.basic.toolkit.Final.PAGE_START;
import static cn.jalbeza.basic.toolkit.Final.PAGE_START_NAME;

import jakarta.servlet.http.HttpServletRequest;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class Page<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<T> data;
    private long total = 0L;
    private long start = PAGE_START;
    private long limit = PAGE_LIMIT;

    public List<T> getData() {
        return data;
    }

    public Page<T> setData(List<T> data) {
        this.data = data;
        return this;
    }

    public long getTotal() {
        return total;
    }

    public Page<T> setTotal(long total) {
        this.total = total;
        return this;
    }

    public long getStart() {
        return start;
    }

    public Page<T> setStart(long start) {
        this.start = start;
        return this;
    }

    public long getLimit() {
        return limit;
    }

    public Page<T> setLimit(long limit) {
        this.limit = limit;
        return this;
    }

    /**
     * Rounds up. Total 25 with limit 10 gives 25 / 10 = 2, plus 1 for the remainder 5, so 3; total
     * 20 gives exactly 2. A limit of 0 or less returns 0 instead of dividing by zero.
     */
    public long getTotalPage() {
        if (limit <= 0 || total < 0) return 0;
        return total % limit == 0 ? total / limit : total / limit + 1;
    }

    /**
     * True when a row lies past this page, for example start 10 with limit 10 and total 25.
     */
    public boolean getHasNext() {
        if (start + limit < total) {
            return true;
        }
        return false;
    }

    /**
     * Start is a row offset, so a start of at least one full limit means a page lies before. For
     * example, start 10 with limit 10 is true, while start 5 is false.
     */
    public boolean getHasPrev() {
        if (start >= limit) {
            return true;
        }
        return false;
    }

    public static <T> Page<T> of() {
        return new Page<T>();
    }

    /**
     * Copies only start and limit, so data and total stay null and 0 and the new page can hold
     * rows of another type.
     */
    public static <T> Page<T> of(Page<?> data) {
        if (data == null) return Page.of();

        Page<T> page = new Page<>();
        page.setStart(data.getStart());
        page.setLimit(data.getLimit());
        return page;
    }

    public static <T> Page<T> of(int start, int limit) {
        return new Page<T>().setStart(start).setLimit(limit);
    }

    public static <T> Page<T> of(long start, long limit) {
        return new Page<T>().setStart(start).setLimit(limit);
    }

    public static <T> Page<T> ofStart(int start) {
        return new Page<T>().setStart(start);
    }

    public static <T> Page<T> ofStart(long start) {
        return new Page<T>().setStart(start);
    }

    public static <T> Page<T> ofLimit(int limit) {
        return new Page<T>().setLimit(limit);
    }

    public static <T> Page<T> ofLimit(long limit) {
        return new Page<T>().setLimit(limit);
    }

    /**
     * A parameter that is absent, empty, negative or non-digit, e.g. "-1" or "2.5", fails
     * StringUtils.isNumeric and keeps its default. A digit string beyond the long range makes
     * Long.parseLong throw NumberFormatException.
     */
    public static <T> Page<T> of(HttpServletRequest request) {
        String start = request.getParameter(PAGE_START_NAME);
        String limit = request.getParameter(PAGE_LIMIT_NAME);

        Long startL = PAGE_START;
        Long limitL = PAGE_LIMIT;
        if (StringUtils.isNumeric(start)) {
            startL = Long.parseLong(start);
        }

        if (StringUtils.isNumeric(limit)) {
            limitL = Long.parseLong(limit);
        }
        return of(startL, limitL);
    }

    /**
     * A null start or limit falls back to 0 and 10, as for a request.
     */
    public static <T> Page<T> of(PageDomain domain) {
        if (domain == null) return of();
        return of(domain.getStart() == null ? PAGE_START : domain.getStart(),
                domain.getLimit() == null ? PAGE_LIMIT : domain.getLimit());
    }
}
