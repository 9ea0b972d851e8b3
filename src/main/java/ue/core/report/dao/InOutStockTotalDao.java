/*
 * Report DAO with no added members; behaviour is all BaseDao's.
 */
package ue.core.report.dao;

import ue.core.common.dao.BaseDao;

public class InOutStockTotalDao extends BaseDao {
}
