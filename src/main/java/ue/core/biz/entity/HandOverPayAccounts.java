package ue.core.biz.entity;

import java.io.Serializable;

/**
 * 交接收款账户。
 */
public class HandOverPayAccounts implements Serializable {
}
