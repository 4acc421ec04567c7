/*
 * The status an AuthResult carries; SENT is its only value.
 */
package com.app.core.data.auth;

public enum AuthStatus {
    SENT
}
