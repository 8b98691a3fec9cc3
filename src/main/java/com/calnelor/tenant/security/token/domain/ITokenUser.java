/*
 * Read contract for a user's name, mobile, email and modules string.
 */
package com.calnelor.tenant.security.token.domain;

public interface ITokenUser<R extends IRole> {

  String getUsername();

  String getMobile();

  String getEmail();

  String getModules();
}
