/*
 * Marker interface that bounds the role type of token users.
 */
package com.calnelor.tenant.security.token.domain;

public interface IRole {
}
