/*
 * Checked data-access exception; the report tasks catch it and return status 2.
 */
package ue.core.exception;

/**
 * 数据访问异常：请求的数据无法取得或保存。
 */
public class DbException extends Exception {

    public DbException(String message) {
        super(message);
    }

    public DbException(String message, Throwable cause) {
        super(message, cause);
    }
}
