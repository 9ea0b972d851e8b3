/*
 * Sort key made of a field, a direction and an optional alias, fixed at construction with no
 * setters; BaseDao.toParams serializes arrays of these with fastjson into the fieldOrders
 * parameter.
 */
package ue.core.common.query;

/**
 * 字段排序，以JSON发给服务器。
 */
public class FieldOrder {

    public enum Direction {
        asc, desc
    }

    private String field;
    private Direction direction;
    private String alias;

    public FieldOrder(String field, Direction direction, String alias) {
        this.field = field;
        this.direction = direction;
        this.alias = alias;
    }

    public static FieldOrder asc(String field) {
        // Factories without an alias pass null; the order of the array given to toParams is kept
        // in the serialized JSON.
        return new FieldOrder(field, Direction.asc, null);
    }

    public static FieldOrder asc(String field, String alias) {
        return new FieldOrder(field, Direction.asc, alias);
    }

    public static FieldOrder desc(String field) {
        return new FieldOrder(field, Direction.desc, null);
    }

    public static FieldOrder desc(String field, String alias) {
        return new FieldOrder(field, Direction.desc, alias);
    }

    public String getField() {
        return field;
    }

    public Direction getDirection() {
        return direction;
    }

    public String getAlias() {
        return alias;
    }
}
