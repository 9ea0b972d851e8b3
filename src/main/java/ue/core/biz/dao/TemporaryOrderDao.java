package ue.core.biz.dao;

import ue.core.common.dao.BaseDao;

/**
 * Registered in DaoUtils; no call of this app goes through it yet.
 */
public class TemporaryOrderDao extends BaseDao {
}
