package ue.core.sys.dao;

import ue.core.common.dao.BaseDao;

/**
 * Registered in DaoUtils; no call of this app goes through it yet.
 */
public class FeedbackDao extends BaseDao {
}
