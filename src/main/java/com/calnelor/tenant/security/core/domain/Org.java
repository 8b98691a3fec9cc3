/*
 * Mutable org record that also serves as a company through its tax number. Value equality compares
 * all six fields in a fixed order through values(), and hashCode hashes that same array, so the
 * two always agree.
 */
package com.calnelor.tenant.security.core.domain;

import java.util.Arrays;

/**
 * O is a self-bound type parameter that subclasses close, as Example.X does with Org<X>.
 */
public class Org<O extends Org<O>> implements IOrg, ICompany {

  protected OrgType orgType;

  protected String orgCode;

  protected String parentIds;

  protected Long companyId;

  protected Boolean thisIsHost;

  protected String taxNum;

  @Override
  public OrgType getOrgType() {
    return orgType;
  }

  @Override
  public String getOrgCode() {
    return orgCode;
  }

  @Override
  public String getParentIds() {
    return parentIds;
  }

  @Override
  public Long getCompanyId() {
    return companyId;
  }

  @Override
  public Boolean getThisIsHost() {
    return thisIsHost;
  }

  @Override
  public String getTaxNum() {
    return taxNum;
  }

  public void setOrgType(OrgType orgType) {
    this.orgType = orgType;
  }

  public void setOrgCode(String orgCode) {
    this.orgCode = orgCode;
  }

  public void setParentIds(String parentIds) {
    this.parentIds = parentIds;
  }

  public void setCompanyId(Long companyId) {
    this.companyId = companyId;
  }

  public void setThisIsHost(Boolean thisIsHost) {
    this.thisIsHost = thisIsHost;
  }

  public void setTaxNum(String taxNum) {
    this.taxNum = taxNum;
  }

  /**
   * Runtime classes must match exactly, so two different subclasses with equal fields are unequal;
   * a null field equals only a null field.
   */
  @Override
  public boolean equals(Object o) {
    return o != null && getClass() == o.getClass() && Arrays.equals(values(), ((Org<?>) o).values());
  }

  /**
   * The hash comes from mutable fields, so changing an org while it sits in a HashSet leaves it in
   * the wrong bucket.
   */
  @Override
  public int hashCode() {
    return Arrays.hashCode(values());
  }

  private Object[] values() {
    return new Object[] {orgType, orgCode, parentIds, companyId, thisIsHost, taxNum};
  }
}
