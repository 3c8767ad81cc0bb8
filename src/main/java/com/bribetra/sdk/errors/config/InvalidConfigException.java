/*
 * A checked exception with no fields or constructors of its own, so callers must catch or declare
 * it.
 */
package com.bribetra.sdk.errors.config;

public class InvalidConfigException extends Exception {
}
