/*
 * Role with a numeric id and a string code, both null until set; with no equals, sets compare
 * roles by instance.
 */
package com.calnelor.tenant.security.token.domain;

public class TokenRole implements IRole {

  protected Long id;

  protected String code;

  public Long getId() {
    return id;
  }

  public String getCode() {
    return code;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setCode(String code) {
    this.code = code;
  }
}
