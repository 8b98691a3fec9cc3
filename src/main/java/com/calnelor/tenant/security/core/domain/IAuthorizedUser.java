/*
 * Declares the authorised-user contract plus default methods that derive organisation views from
 * the stored sets. Parent companies come from the parent orgs, and host companies, the
 * module-filtered orgs and parent-id filtered orgs come from the current orgs. Tax numbers come
 * from the companies, and an operator display name comes from the contact fields. The defaults
 * differ on empty input: some return null, others an empty set. Callers must check which one they
 * use.
 */
package com.calnelor.tenant.security.core.domain;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonView;
import com.calnelor.tenant.security.core.domain.view.UserView;
import com.calnelor.tenant.security.token.domain.IRole;
import com.calnelor.tenant.security.token.domain.ITokenUser;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

@ApiModel(description = "用户上下文信息")
public interface IAuthorizedUser<O extends IOrg & ICompany, R extends IRole> extends ITokenUser<R> {

  @ApiModelProperty("公司集合")
  Set<O> getCompanies();

  @ApiModelProperty("上级组织集合")
  Set<O> getParentOrgs();

  @ApiModelProperty("最近的上一级公司集合")
  @JsonView(UserView.UserInfo.class)
  default Set<O> getParentCompanies() {
    Set<O> parentOrgs = getParentOrgs();
    if (parentOrgs == null || parentOrgs.isEmpty()) {
      return null;
    }
    return parentOrgs.stream().filter(o -> OrgType.COMPANY.equals(o.getOrgType())).collect(Collectors.toSet());
  }

  /**
   * No-op setter so a JSON payload carrying parentCompanies can bind without error; the value is
   * always recomputed from getParentOrgs.
   */
  default void setParentCompanies(Set<O> parentCompanies) {
    //do nothing.
  }

  @Deprecated
  @ApiModelProperty("下级组织集合")
  @JsonView(UserView.UserInfo.class)
  default Set<O> getOrgs() {
    return getCurrentOrgs();
  }

  @ApiModelProperty("所在组织集合")
  @JsonView(UserView.UserInfo.class)
  Set<O> getCurrentOrgs();

  @ApiModelProperty("所在组织是所属租户的公司组织集合")
  @JsonView(UserView.UserInfo.class)
  default Set<O> getHostCompanies() {
    final Set<O> currentOrgs = getCurrentOrgs();
    if (currentOrgs == null || currentOrgs.isEmpty()) {
      return Collections.emptySet();
    }
    return currentOrgs.stream().filter(o -> OrgType.COMPANY.equals(o.getOrgType())
        && o.getCompanyId() != null && o.getCompanyId() > 0L && (o.getThisIsHost() != null && o.getThisIsHost()))
        .collect(Collectors.toSet());
  }

  @ApiModelProperty("所在组织是关联租户的公司组织集合")
  @JsonView(UserView.UserInfo.class)
  Set<O> getRelatedCompanies();

  @ApiModelProperty("根据上下文中的模块过滤的所在组织集合")
  default Set<O> getFilteredOrgs() {
    final Set<O> currentOrgs = getCurrentOrgs();
    if (currentOrgs == null || currentOrgs.isEmpty()) {
      return Collections.emptySet();
    }
    if (StringUtils.isBlank(getModules())) {
      return getCurrentOrgs();
    }
    final String[] orgCodes = StringUtils.split(getModules(), ",");
    if (ArrayUtils.isEmpty(orgCodes)) {
      return getCurrentOrgs();
    }
    Set<String> orgCodeSet = Arrays.stream(orgCodes).collect(Collectors.toSet());
    return getOrgsByParentIds(currentOrgs, orgCodeSet);
  }

  @ApiModelProperty("根据parentIds过滤的所在组织集合")
  default Set<O> getOrgsByParentIds(Set<O> currentOrgs, Collection<String> orgCodes) {
    if (currentOrgs == null || currentOrgs.isEmpty()) {
      return Collections.emptySet();
    }
    if (orgCodes == null || orgCodes.isEmpty()) {
      return currentOrgs;
    }
    Set<String> filteringParentIdsSet = currentOrgs.stream()
        .filter(o -> orgCodes.stream().anyMatch(c -> c.equals(o.getOrgCode())))
        .map(IOrg::getParentIds)
        .collect(Collectors.toSet());
    return currentOrgs.stream()
        .filter(o -> filteringParentIdsSet.stream().anyMatch(filteringParentIds ->
            StringUtils.startsWith(o.getParentIds(), filteringParentIds)))
        .collect(Collectors.toSet());
  }

  @ApiModelProperty("公司税号集合")
  @JsonIgnore
  default Set<String> getTaxNums() {
    if (getCompanies() == null || getCompanies().isEmpty()) {
      return null;
    }
    Set<String> taxNums = new HashSet<>();
    for (ICompany company : getCompanies()) {
      taxNums.add(company.getTaxNum());
    }
    return taxNums;
  }

  @JsonIgnore
  default String getOperaterName() {
    if (StringUtils.isNotBlank(getUsername())) {
      return getUsername();
    } else if (StringUtils.isNotBlank(getMobile())) {
      return getMobile();
    } else if (StringUtils.isNotBlank(getEmail())) {
      return getEmail();
    }
    return "";
  }
}
