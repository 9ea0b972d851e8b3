package ue.core.bas.dao;

import ue.core.common.dao.BaseDao;

/**
 * Registered in DaoUtils; no call of this app goes through it yet.
 */
public class InspectionImageDao extends BaseDao {
}
