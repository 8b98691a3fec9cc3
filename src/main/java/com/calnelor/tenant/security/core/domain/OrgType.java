/*
 * Kinds of org; COMPANY is the only constant.
 */
package com.calnelor.tenant.security.core.domain;

public enum OrgType {
  COMPANY
}
