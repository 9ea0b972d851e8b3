/*
 * Declares a BaseDao subclass with no members of its own.
 */
package ue.core.bas.dao;

import ue.core.common.dao.BaseDao;

public class SupplierDao extends BaseDao {
}
