/*
 * Models the logged-in user's context: it extends the token user with four organisation sets
 * (companies, parent orgs, current orgs, related companies), which code outside this class fills
 * through the setters. The IAuthorizedUser defaults read them back through the getters to derive
 * further sets. Every set and setter carries the UserInfo JSON view, so Jackson reads and writes
 * these fields only when that view (or no view) is active. Unknown JSON properties are ignored on
 * input.
 */
package com.calnelor.tenant.security.core.domain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonView;
import com.calnelor.tenant.security.core.domain.view.UserView;
import com.calnelor.tenant.security.token.domain.TokenRole;
import com.calnelor.tenant.security.token.domain.TokenUser;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Set;

@ApiModel(description = "用户上下文信息")
@JsonIgnoreProperties(ignoreUnknown = true)
public class AuthorizedUser<O extends Org<O>, R extends TokenRole>
    extends TokenUser<R> implements IAuthorizedUser<O, R> {

  @ApiModelProperty("公司集合")
  @JsonView(UserView.UserInfo.class)
  protected Set<O> companies;

  @ApiModelProperty("上级组织集合")
  @JsonView(UserView.UserInfo.class)
  protected Set<O> parentOrgs;

  @ApiModelProperty("所在组织集合")
  @JsonView(UserView.UserInfo.class)
  protected Set<O> currentOrgs;

  @ApiModelProperty("所在组织是关联租户的公司组织集合")
  @JsonView(UserView.UserInfo.class)
  protected Set<O> relatedCompanies;

  @Override
  public Set<O> getCompanies() {
    return companies;
  }

  @Override
  public Set<O> getParentOrgs() {
    return parentOrgs;
  }

  @ApiModelProperty("所属以及下级组织集合")
  @Override
  @JsonView(UserView.UserInfo.class)
  public Set<O> getOrgs() {
    return currentOrgs;
  }

  @Override
  public Set<O> getCurrentOrgs() {
    return currentOrgs;
  }

  @Override
  public Set<O> getRelatedCompanies() {
    return relatedCompanies;
  }

  @Override
  public String toString() {
    // Builds the string by plain concatenation of the inherited token-user fields and this class's
    // org sets; null fields print as "null".
    return "AuthorizedUser{"
        + "id=" + id
        + ", loginId='" + loginId + '\''
        + ", tenantId=" + tenantId
        + ", tenantCode='" + tenantCode + '\''
        + ", tenantName='" + tenantName + '\''
        + ", accountId=" + accountId
        + ", username='" + username + '\''
        + ", mobile='" + mobile + '\''
        + ", email='" + email + '\''
        + ", userCode='" + userCode + '\''
        + ", tenantIds=" + tenantIds
        + ", companies=" + companies
        + ", roles=" + roles
        + ", parentOrgs=" + parentOrgs
        + ", resourceCodes=" + resourceCodes
        + ", currentOrgs=" + currentOrgs
        + ", token='" + token + '\''
        + '}';
  }

  @JsonView(UserView.UserInfo.class)
  public void setCompanies(Set<O> companies) {
    this.companies = companies;
  }

  @JsonView(UserView.UserInfo.class)
  public void setParentOrgs(Set<O> parentOrgs) {
    this.parentOrgs = parentOrgs;
  }

  @JsonView(UserView.UserInfo.class)
  public void setCurrentOrgs(Set<O> currentOrgs) {
    this.currentOrgs = currentOrgs;
  }

  @JsonView(UserView.UserInfo.class)
  public void setRelatedCompanies(Set<O> relatedCompanies) {
    this.relatedCompanies = relatedCompanies;
  }
}
