package com.renverix.health.doctor.util;

/**
 * The state enum used for the pull and refresh logic in the ListView.
 */
enum RefreshState {
    /**
     * Only PULL_TO_REFRESH lets item clicks and long clicks through to the registered listeners.
     */
    PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING;
}
