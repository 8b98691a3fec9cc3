/*
 * Holder of the UserInfo marker, which the tests pass to Jackson as a serialization view.
 */
package com.calnelor.tenant.security.core.domain.view;

public class UserView {

  public interface UserInfo {
  }
}
