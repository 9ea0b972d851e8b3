package ue.core.report.vo;

import java.io.Serializable;

/**
 * 销售报表行。
 */
public class SaleReportVo implements Serializable {
}
