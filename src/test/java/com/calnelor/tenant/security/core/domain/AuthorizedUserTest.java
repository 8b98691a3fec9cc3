/*
 * Pins the derived views of AuthorizedUser by setting raw org sets and comparing the results.
 * Fixture a is a host company, b a non-host company and d an untyped org that shares a's companyId
 * 1. Each test starts from an empty user, because JUnit builds a new test instance for every test
 * method.
 */
package com.calnelor.tenant.security.core.domain;

import static com.calnelor.tenant.security.Example.org;
import static com.calnelor.tenant.security.Example.set;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.calnelor.tenant.security.Example.X;
import com.calnelor.tenant.security.core.domain.view.UserView;
import com.calnelor.tenant.security.token.domain.TokenRole;

import org.junit.jupiter.api.Test;

class AuthorizedUserTest {

  private final X a = org(OrgType.COMPANY, "a", "/1/", 1L, true, "T1");

  private final X b = org(OrgType.COMPANY, "b", "/2/", 2L, false, "T2");

  private final X d = org(null, "d", "/1/3/", 1L, true, null);

  private final AuthorizedUser<X, TokenRole> user = new AuthorizedUser<>();

  @Test
  void parentCompanies() {
    // Unset parentOrgs give null; of a and d, only a, the COMPANY-typed org, is kept.
    assertNull(user.getParentCompanies());
    user.setParentOrgs(set(a, d));
    assertEquals(set(a), user.getParentCompanies());
  }

  @Test
  void hostCompanies() {
    // Unlike parentCompanies, this view is an empty set rather than null while unset; c matches a
    // on type and host flag but has companyId 0 and no tax number, and it is still expected to
    // drop out.
    assertEquals(set(), user.getHostCompanies());
    user.setCurrentOrgs(set(a, b, d, org(OrgType.COMPANY, "c", "/4/", 0L, true, null)));
    assertEquals(set(a), user.getHostCompanies());
  }

  @Test
  void filteredOrgs() {
    assertEquals(set(), user.getFilteredOrgs());
    user.setCurrentOrgs(set(a, b, d));
    assertEquals(set(a, b, d), user.getFilteredOrgs());
    // With modules "a", b with companyId 2 drops, while a and d, both with companyId 1, stay.
    user.setModules("a");
    assertEquals(set(a, d), user.getFilteredOrgs());
  }

  @Test
  void taxNums() {
    assertNull(user.getTaxNums());
    user.setCompanies(set(a, b));
    assertEquals(set("T1", "T2"), user.getTaxNums());
  }

  @Test
  void operaterName() {
    // The steps trace the expected precedence: a blank username gives an empty string, then email
    // is used, a set mobile wins over email, and a non-blank username wins over both.
    user.setUsername(" ");
    assertEquals("", user.getOperaterName());
    user.setEmail("ann@x.cn");
    assertEquals("ann@x.cn", user.getOperaterName());
    user.setMobile("139");
    assertEquals("139", user.getOperaterName());
    user.setUsername("ann");
    assertEquals("ann", user.getOperaterName());
  }

  @Test
  void toStringNamesEveryField() {
    user.setId(1L);
    user.setUsername("ann");
    user.setTenantIds(set(2L));
    user.setCompanies(set());
    // String fields print single-quoted even when null, while numbers and sets print bare.
    assertEquals("AuthorizedUser{id=1, loginId='null', tenantId=null, tenantCode='null', tenantName='null',"
        + " accountId=null, username='ann', mobile='null', email='null', userCode='null', tenantIds=[2],"
        + " companies=[], roles=null, parentOrgs=null, resourceCodes=null, currentOrgs=null, token='null'}",
        user.toString());
  }

  @Test
  void jsonUnderUserInfo() throws Exception {
    TokenRole role = new TokenRole();
    role.setCode("admin");
    user.setId(1L);
    user.setUsername("ann");
    user.setModules("a");
    user.setRoles(set(role));
    user.setCompanies(set(a, b));
    user.setParentOrgs(set(a));
    user.setCurrentOrgs(set(a, b, d));
    user.setRelatedCompanies(set(b));
    ObjectMapper mapper = new ObjectMapper();
    String json = mapper.writerWithView(UserView.UserInfo.class).writeValueAsString(user);
    String keys = "id,username,modules,roles,companies,parentOrgs,currentOrgs,relatedCompanies,"
        + "orgs,parentCompanies,hostCompanies,filteredOrgs";
    for (String key : keys.split(",")) {
      assertTrue(mapper.readTree(json).has(key), key);
    }
    // taxNums and operaterName are expected to stay out of the UserInfo view.
    assertTrue(!json.contains("taxNums") && !json.contains("operaterName"));
    // Prepending an unknown property checks that reading ignores it; substring(1) drops the
    // original opening brace so the text stays one object.
    AuthorizedUser<X, TokenRole> back = mapper.readerWithView(UserView.UserInfo.class)
        .forType(new TypeReference<AuthorizedUser<X, TokenRole>>() { })
        .readValue("{\"unknown\":0," + json.substring(1));
    assertEquals(set(a, b, d), back.getCurrentOrgs());
    // Writing the read-back user must reproduce the JSON text exactly.
    assertEquals(json, mapper.writerWithView(UserView.UserInfo.class).writeValueAsString(back));
  }
}
