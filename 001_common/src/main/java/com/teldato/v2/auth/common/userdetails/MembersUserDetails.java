package com.teldato.v2.auth.common.userdetails;

import com.teldato.v2.auth.common.dto.BranchDTO;

import java.util.Collection;
import java.util.Set;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.userdetails.UserDetails;

/**
 * The signed-in member. The user name is the Samsung Account guid; there is no password, and the
 * account is never expired, locked or disabled here.
 */
public class MembersUserDetails implements UserDetails {

  private static final long serialVersionUID = 2914380526014728823L;

  private final String membersId;

  private final String accountId;

  private final BranchDTO branch;

  private final Collection<GrantedAuthority> authorities;

  /**
   * Each authority name, e.g. "ROLE_PREVIEW", becomes a granted authority. No names give none.
   */
  public MembersUserDetails(String membersId, String accountId, BranchDTO branch,
      Set<String> authorities) {
    this.membersId = membersId;
    this.accountId = accountId;
    this.branch = branch;
    this.authorities = authorities == null ? AuthorityUtils.NO_AUTHORITIES
        : AuthorityUtils.createAuthorityList(authorities.toArray(new String[0]));
  }

  public String getMembersId() {
    return membersId;
  }

  public String getGuid() {
    return accountId;
  }

  @Override
  public Collection<GrantedAuthority> getAuthorities() {
    return authorities;
  }

  @Override
  public String getPassword() {
    return null;
  }

  @Override
  public String getUsername() {
    return accountId;
  }

  @Override
  public boolean isAccountNonExpired() {
    return true;
  }

  @Override
  public boolean isAccountNonLocked() {
    return true;
  }

  @Override
  public boolean isCredentialsNonExpired() {
    return true;
  }

  @Override
  public boolean isEnabled() {
    return true;
  }
}
