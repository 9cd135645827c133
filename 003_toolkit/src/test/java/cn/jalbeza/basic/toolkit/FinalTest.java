package cn.jalbeza.basic.toolkit;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;

/**
 * Reads 001_basic's constants as a caller of its jar does: the paging and header names that
 * Page and callers share agree with the toolkit's own.
 */
class FinalTest {

    @Test
    void sharedConstantsAgreeAcrossModules() {
        // Each constant is defined in both modules. Changing one side alone fails here, because
        // callers of either jar must agree.
        assertThat(cn.jalbeza.basic.Final.PAGE_START).isEqualTo(Final.PAGE_START);
        assertThat(cn.jalbeza.basic.Final.PAGE_LIMIT).isEqualTo(Final.PAGE_LIMIT);
        assertThat(cn.jalbeza.basic.Final.PAGE_START_NAME).isEqualTo(Final.PAGE_START_NAME);
        assertThat(cn.jalbeza.basic.Final.PAGE_LIMIT_NAME).isEqualTo(Final.PAGE_LIMIT_NAME);
        assertThat(cn.jalbeza.basic.Final.HEADER_TOKEN).isEqualTo(Final.HEADER_TOKEN);
        assertThat(cn.jalbeza.basic.Final.PATTERN_DATE_TIME).isEqualTo(Final.PATTERN_DATE_TIME);
    }
}
