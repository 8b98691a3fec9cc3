/*
 * Runnable demo that builds three orgs and one role, loads them into an AuthorizedUser and prints
 * its derived org sets, tax numbers, operator name, toString and its JSON under the UserInfo view.
 * AuthorizedUserTest reuses the static helpers org and set as fixtures.
 */
package com.calnelor.tenant.security;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.calnelor.tenant.security.core.domain.AuthorizedUser;
import com.calnelor.tenant.security.core.domain.Org;
import com.calnelor.tenant.security.core.domain.OrgType;
import com.calnelor.tenant.security.core.domain.view.UserView;
import com.calnelor.tenant.security.token.domain.TokenRole;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

public class Example {

  /**
   * Closes Org's self-bound type parameter so orgs can be built directly.
   */
  public static class X extends Org<X> {
  }

  public static X org(OrgType type, String code, String parentIds, Long companyId, Boolean host, String taxNum) {
    X org = new X();
    org.setOrgType(type);
    org.setOrgCode(code);
    org.setParentIds(parentIds);
    org.setCompanyId(companyId);
    org.setThisIsHost(host);
    org.setTaxNum(taxNum);
    return org;
  }

  /**
   * Collects into a HashSet, so items equal under Org.equals collapse to one and the iteration
   * order need not follow the argument order.
   */
  @SafeVarargs
  public static <T> Set<T> set(T... items) {
    return new HashSet<>(Arrays.asList(items));
  }

  /**
   * Passes null through instead of failing, so a null derived set prints as null rather than [].
   */
  static Set<String> codes(Set<X> orgs) {
    return orgs == null ? null : orgs.stream().map(X::getOrgCode).collect(Collectors.toSet());
  }

  public static void main(String[] args) throws Exception {
    X own = org(OrgType.COMPANY, "own", "/1/", 1L, true, "91310000OWN");
    X related = org(OrgType.COMPANY, "related", "/2/", 2L, false, "91310000REL");
    // sales has no type and shares companyId 1 with own, as org d does with a in the tests.
    X sales = org(null, "sales", "/1/3/", 1L, true, null);
    TokenRole role = new TokenRole();
    role.setCode("admin");
    AuthorizedUser<X, TokenRole> user = new AuthorizedUser<>();
    user.setId(7L);
    user.setUsername("ann");
    user.setRoles(set(role));
    user.setModules("own");
    user.setCompanies(set(own, related));
    user.setParentOrgs(set(own, related));
    user.setCurrentOrgs(set(own, related, sales));
    System.out.println("parentCompanies: " + codes(user.getParentCompanies()));
    System.out.println("hostCompanies: " + codes(user.getHostCompanies()));
    System.out.println("filteredOrgs: " + codes(user.getFilteredOrgs()));
    System.out.println("taxNums: " + user.getTaxNums());
    System.out.println("operaterName: " + user.getOperaterName());
    System.out.println("toString: " + user);
    System.out.println("JSON: " + new ObjectMapper().writerWithView(UserView.UserInfo.class).writeValueAsString(user));
  }
}
