/*
 * Holds no members, and being final it cannot be subclassed.
 */
package com.renverix.health.doctor;

public final class AppConstants {
}
