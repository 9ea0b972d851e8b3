package ue.core.report.dao;

import ue.core.common.dao.BaseDao;

/**
 * Registered in DaoUtils; no call of this app goes through it yet.
 */
public class BillingRateDao extends BaseDao {
}
