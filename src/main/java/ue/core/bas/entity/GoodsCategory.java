/*
 * Holds one goods category as a mutable bean of three strings; the setters do no checks, so
 * nothing here enforces the prefix scheme of code.
 */
package ue.core.bas.entity;

/**
 * 商品类别；code按层级前缀编码，如"01"、"0102"。
 */
public class GoodsCategory {

    private String id;
    private String name;
    private String code;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
