/*
 * An empty subclass of BaseDao, so it behaves exactly as BaseDao does.
 */
package ue.core.sys.dao;

import ue.core.common.dao.BaseDao;

public class FeedbackDao extends BaseDao {
}
