/*
 * Unchecked exception for the core layer, carrying either a message or a cause.
 */
package ue.core.exception;

/**
 * 核心层运行时异常。
 */
public class CoreRuntimeException extends RuntimeException {

    public CoreRuntimeException(String message) {
        super(message);
    }

    public CoreRuntimeException(Throwable cause) {
        super(cause);
    }
}
