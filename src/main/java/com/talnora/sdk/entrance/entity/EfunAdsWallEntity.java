package com.talnora.sdk.entrance.entity;

/**
 * Empty entity passed to efunAdsWall; it carries no fields and no callback.
 */
public class EfunAdsWallEntity {
}
