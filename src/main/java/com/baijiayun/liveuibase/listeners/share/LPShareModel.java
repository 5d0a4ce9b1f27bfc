package com.baijiayun.liveuibase.listeners.share;

/**
 * A share platform offered by the host through {@link LPShareListener#getSharePlatforms()}; the
 * host's subclasses carry what its platforms need.
 */
public class LPShareModel {
}
