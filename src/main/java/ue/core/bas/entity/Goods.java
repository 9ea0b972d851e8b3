package ue.core.bas.entity;

/**
 * 商品。
 */
public class Goods {

    /**
     * 销售方式。
     */
    public enum SaleMode {
    }
}
