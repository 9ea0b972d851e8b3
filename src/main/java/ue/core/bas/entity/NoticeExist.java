/*
 * Declares the notice kinds as an enum holding a single constant.
 */
package ue.core.bas.entity;

/**
 * 用户待读的企业通知。
 */
public class NoticeExist {

    /**
     * 通知类型；disclaimer为企业使用告知书。
     */
    public enum Type {
        disclaimer
    }
}
