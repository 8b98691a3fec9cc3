/*
 * Mutable carrier of a user's identity, tenant scope, roles, resource codes, token and modules.
 * Each field starts null and changes only through its own setter, and no method derives one field
 * from another. The caller picks the role type R.
 */
package com.calnelor.tenant.security.token.domain;

import java.util.Set;

public class TokenUser<R extends IRole> implements ITokenUser<R> {

  protected Long id;

  protected String loginId;

  /**
   * The single tenant id is held apart from the tenantIds set, and nothing here keeps the two
   * consistent.
   */
  protected Long tenantId;

  protected String tenantCode;

  protected String tenantName;

  protected Long accountId;

  protected String username;

  protected String mobile;

  protected String email;

  protected String userCode;

  protected Set<Long> tenantIds;

  /**
   * Roles typed by R; with TokenRole, which has no equals, a set holds each role instance
   * separately.
   */
  protected Set<R> roles;

  protected Set<String> resourceCodes;

  protected String token;

  /**
   * A plain String, not a set; the AuthorizedUser tests show it narrowing filteredOrgs.
   */
  protected String modules;

  public Long getId() {
    return id;
  }

  public String getLoginId() {
    return loginId;
  }

  public Long getTenantId() {
    return tenantId;
  }

  public String getTenantCode() {
    return tenantCode;
  }

  public String getTenantName() {
    return tenantName;
  }

  public Long getAccountId() {
    return accountId;
  }

  @Override
  public String getUsername() {
    return username;
  }

  @Override
  public String getMobile() {
    return mobile;
  }

  @Override
  public String getEmail() {
    return email;
  }

  public String getUserCode() {
    return userCode;
  }

  public Set<Long> getTenantIds() {
    return tenantIds;
  }

  public Set<R> getRoles() {
    return roles;
  }

  public Set<String> getResourceCodes() {
    return resourceCodes;
  }

  public String getToken() {
    return token;
  }

  @Override
  public String getModules() {
    return modules;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setLoginId(String loginId) {
    this.loginId = loginId;
  }

  public void setTenantId(Long tenantId) {
    this.tenantId = tenantId;
  }

  public void setTenantCode(String tenantCode) {
    this.tenantCode = tenantCode;
  }

  public void setTenantName(String tenantName) {
    this.tenantName = tenantName;
  }

  public void setAccountId(Long accountId) {
    this.accountId = accountId;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setUserCode(String userCode) {
    this.userCode = userCode;
  }

  /**
   * Stores the given set itself rather than a copy, so later changes by the caller show through
   * getTenantIds; setRoles and setResourceCodes behave the same way.
   */
  public void setTenantIds(Set<Long> tenantIds) {
    this.tenantIds = tenantIds;
  }

  public void setRoles(Set<R> roles) {
    this.roles = roles;
  }

  public void setResourceCodes(Set<String> resourceCodes) {
    this.resourceCodes = resourceCodes;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public void setModules(String modules) {
    this.modules = modules;
  }
}
