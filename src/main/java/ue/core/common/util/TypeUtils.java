/*
 * Builds the filter array for a list query from a free-text search and the screen's filter
 * parameters.
 */
package ue.core.common.util;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import ue.core.common.query.FieldFilter;
import ue.core.common.query.FieldFilterParameter;

/**
 * 查询条件转换。
 */
public final class TypeUtils {

    private TypeUtils() {
    }

    /**
     * 合成过滤数组：searchValue非空时，以它为值复制每个默认过滤条件；再加上各筛选参数的过滤条件。
     */
    public static FieldFilter[] toFieldFilterArray(List<FieldFilter> defaultFilters, String searchValue,
                                                   FieldFilterParameter[] parameters) {
        List<FieldFilter> filters = new ArrayList<FieldFilter>();
        // An empty or null search drops every default filter, not just their values. With defaults
        // [name, code] and search "abc", two new filters carrying "abc" come first, each keeping
        // its default's field, operator and alias.
        if (StringUtils.isNotEmpty(searchValue) && defaultFilters != null) {
            for (FieldFilter filter : defaultFilters) {
                filters.add(new FieldFilter(filter.getField(), filter.getOperator(), searchValue, filter.getAlias()));
            }
        }
        if (parameters != null) {
            for (FieldFilterParameter parameter : parameters) {
                // Null parameters, and parameters without a filter, are skipped; the rest keep
                // their order after the search filters.
                if (parameter != null && parameter.getFieldFilter() != null) {
                    filters.add(parameter.getFieldFilter());
                }
            }
        }
        return filters.toArray(new FieldFilter[filters.size()]);
    }
}
