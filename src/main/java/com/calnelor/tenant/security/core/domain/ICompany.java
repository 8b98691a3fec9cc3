/*
 * Read access to a company's tax number; Org implements it.
 */
package com.calnelor.tenant.security.core.domain;

public interface ICompany {

  String getTaxNum();
}
