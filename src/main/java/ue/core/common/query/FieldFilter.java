/*
 * Describes one condition as a field, an operator, a value and an optional table alias, built
 * through the static factories or the full constructor. BaseDao.toParams serializes arrays of
 * these with fastjson into the fieldFilters parameter, and the getters define the JSON properties.
 */
package ue.core.common.query;

/**
 * 字段过滤条件，以JSON发给服务器。
 */
public class FieldFilter {

    public enum Operator {
        eq, ge, le, like
    }

    private String field;
    private Operator operator;
    private Object value;
    /**
     * 字段所属表的别名，如"c"、"g"；空串表示不指定。
     */
    private String alias;
    /**
     * Starts true; neither the four-argument constructor nor the factories change it.
     */
    private boolean isAnd = true;

    /**
     * Leaves every field null except isAnd, which stays true.
     */
    public FieldFilter() {
    }

    public FieldFilter(String field, Operator operator, Object value, String alias) {
        this.field = field;
        this.operator = operator;
        this.value = value;
        this.alias = alias;
    }

    /**
     * 复制过滤条件：副本留住此刻的值，之后对原条件的setValue不影响它。
     */
    public FieldFilter(FieldFilter filter) {
        // The delegated constructor does not copy isAnd, hence the next line; the value reference
        // is shared, so a mutable value object is the same instance in both filters.
        this(filter.field, filter.operator, filter.value, filter.alias);
        this.isAnd = filter.isAnd;
    }

    public static FieldFilter eq(String field, Object value) {
        // Factories without an alias pass null; the alias overloads pass the given alias through
        // unchanged.
        return new FieldFilter(field, Operator.eq, value, null);
    }

    public static FieldFilter eq(String field, Object value, String alias) {
        return new FieldFilter(field, Operator.eq, value, alias);
    }

    public static FieldFilter ge(String field, Object value) {
        return new FieldFilter(field, Operator.ge, value, null);
    }

    public static FieldFilter ge(String field, Object value, String alias) {
        return new FieldFilter(field, Operator.ge, value, alias);
    }

    public static FieldFilter le(String field, Object value) {
        return new FieldFilter(field, Operator.le, value, null);
    }

    public static FieldFilter le(String field, Object value, String alias) {
        return new FieldFilter(field, Operator.le, value, alias);
    }

    public static FieldFilter like(String field, Object value) {
        return new FieldFilter(field, Operator.like, value, null);
    }

    public static FieldFilter like(String field, Object value, String alias) {
        return new FieldFilter(field, Operator.like, value, alias);
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public Operator getOperator() {
        return operator;
    }

    public void setOperator(Operator operator) {
        this.operator = operator;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    /**
     * alias has no setter; it is fixed by the constructor.
     */
    public String getAlias() {
        return alias;
    }

    /**
     * Named getIsAnd, so the bean property is isAnd.
     */
    public boolean getIsAnd() {
        return isAnd;
    }

    public void setIsAnd(boolean isAnd) {
        this.isAnd = isAnd;
    }
}
