/*
 * Pairs a display entry, given by parameterName, key and label with an optional id and code, with
 * the FieldFilter it applies. There are no setters, but the held filter stays mutable through its
 * own setters.
 */
package ue.core.common.query;

/**
 * 筛选参数：筛选项名称、键、显示文字及其过滤条件。
 */
public class FieldFilterParameter {

    private String parameterName;
    private String key;
    private String label;
    private String id;
    private String code;
    private FieldFilter fieldFilter;

    public FieldFilterParameter(String parameterName, String key, String label, FieldFilter fieldFilter) {
        // The short form leaves id and code null.
        this(parameterName, key, label, null, null, fieldFilter);
    }

    public FieldFilterParameter(String parameterName, String key, String label, String id, String code,
                                FieldFilter fieldFilter) {
        this.parameterName = parameterName;
        this.key = key;
        this.label = label;
        this.id = id;
        this.code = code;
        this.fieldFilter = fieldFilter;
    }

    public String getParameterName() {
        return parameterName;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public FieldFilter getFieldFilter() {
        // Returns the held instance itself, so changing it changes this parameter's filter; the
        // FieldFilter copy constructor gives an independent one.
        return fieldFilter;
    }
}
