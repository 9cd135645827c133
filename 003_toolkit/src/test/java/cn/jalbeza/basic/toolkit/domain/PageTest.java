/*
 * Checks how Page reads start and limit from request parameters or a PageDomain, with defaults of
 * 0 and 10, and how it derives totalPage, hasNext and hasPrev from start, limit and total.
 */
package cn.jalbeza.basic.toolkit.domain;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;

class PageTest {

    /**
     * A parameter is set only when it is non-null, so the null case tests missing parameters.
     */
    private static Page<Object> ofRequest(String start, String limit) {
        MockHttpServletRequest request = new MockHttpServletRequest();
        if (start != null) request.setParameter("start", start);
        if (limit != null) request.setParameter("limit", limit);
        return Page.of(request);
    }

    @Test
    void ofRequestReadsDigitsElseFallsBackToDefaults() {
        Page<Object> page = ofRequest("20", "5");
        assertThat(page.getStart()).isEqualTo(20);
        assertThat(page.getLimit()).isEqualTo(5);

        // Neither "-1" nor "x" is plain digits, because of the minus sign and the letter, so both
        // fall back to the defaults.
        page = ofRequest("-1", "x");
        assertThat(page.getStart()).isEqualTo(0);
        assertThat(page.getLimit()).isEqualTo(10);

        page = ofRequest(null, null);
        assertThat(page.getStart()).isEqualTo(0);
        assertThat(page.getLimit()).isEqualTo(10);
    }

    @Test
    void totalPageIsTheCeilingAndZeroForNoLimit() {
        // With limit 10, a total of 25 gives ceil(2.5) = 3 and a total of 20 gives exactly 2,
        // while limit 0 gives 0 instead of dividing by zero.
        assertThat(Page.of(0, 10).setTotal(25).getTotalPage()).isEqualTo(3);
        assertThat(Page.of(0, 10).setTotal(20).getTotalPage()).isEqualTo(2);
        assertThat(Page.of(0, 0).setTotal(20).getTotalPage()).isEqualTo(0);
    }

    @Test
    void hasNextAndHasPrevOnFirstMiddleAndLastPages() {
        // Start 0 with total 25 leaves rows after the first 10, and there is nothing before index
        // 0.
        Page<Object> first = Page.of(0, 10).setTotal(25);
        assertThat(first.getHasNext()).isTrue();
        assertThat(first.getHasPrev()).isFalse();

        Page<Object> middle = Page.of(10, 10).setTotal(25);
        assertThat(middle.getHasNext()).isTrue();
        assertThat(middle.getHasPrev()).isTrue();

        // Start 10 plus limit 10 reaches the total of 20 exactly, so there is no next page.
        Page<Object> last = Page.of(10, 10).setTotal(20);
        assertThat(last.getHasNext()).isFalse();
        assertThat(last.getHasPrev()).isTrue();
    }

    @Test
    void pageDomainWithNullFieldsGivesTheDefaults() {
        // Null fields fall back to the defaults, and setting only start keeps the default limit.
        PageDomain domain = new PageDomain();
        Page<Object> page = domain.of();
        assertThat(page.getStart()).isEqualTo(0);
        assertThat(page.getLimit()).isEqualTo(10);

        domain.setStart(30L);
        page = Page.of(domain);
        assertThat(page.getStart()).isEqualTo(30);
        assertThat(page.getLimit()).isEqualTo(10);
    }
}
