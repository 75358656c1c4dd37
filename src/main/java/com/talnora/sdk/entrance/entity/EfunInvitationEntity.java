package com.talnora.sdk.entrance.entity;

/**
 * Invitation request that carries only the role fields and callback it inherits.
 */
public class EfunInvitationEntity extends EfunRoleEntity {
}
