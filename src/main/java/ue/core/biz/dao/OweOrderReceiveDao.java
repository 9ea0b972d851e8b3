/*
 * Declares no members; everything available to it comes from BaseDao.
 */
package ue.core.biz.dao;

import ue.core.common.dao.BaseDao;

public class OweOrderReceiveDao extends BaseDao {
}
