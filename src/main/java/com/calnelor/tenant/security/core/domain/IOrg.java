/*
 * Read-only view of an org's type, code, parent ids, company id and host flag.
 */
package com.calnelor.tenant.security.core.domain;

public interface IOrg {

  OrgType getOrgType();

  String getOrgCode();

  String getParentIds();

  Long getCompanyId();

  Boolean getThisIsHost();
}
