/*
 * Declares a report DAO that adds no members to BaseDao.
 */
package ue.core.report.dao;

import ue.core.common.dao.BaseDao;

public class SaleReportDao extends BaseDao {
}
