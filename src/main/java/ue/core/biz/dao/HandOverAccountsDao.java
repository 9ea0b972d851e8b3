/*
 * Inherits readResponse, toParams, checkNotEmpty and saveJson without adding anything.
 */
package ue.core.biz.dao;

import ue.core.common.dao.BaseDao;

public class HandOverAccountsDao extends BaseDao {
}
