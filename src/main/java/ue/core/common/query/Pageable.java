/*
 * Holds a page index, with rows always DEFAULT_ROWS because nothing changes it; toParams sends
 * both values.
 */
package ue.core.common.query;

/**
 * 分页：第几页（从0开始）及每页行数。
 */
public class Pageable {

    public static final int DEFAULT_ROWS = 20;

    private int page;
    private int rows = DEFAULT_ROWS;

    public Pageable(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    public int getRows() {
        return rows;
    }
}
